/*
 * Immutable latitude and longitude pair for Krutrim responses, serialized by
 * KrutrimLatLngSerializer via its Companion. Unlike GoogleLatLng, missing coordinates default to
 * 0.0, so an absent point can't be told apart from one at 0,0.
 */
package app.geo;

import kotlinx.serialization.Serializable;

@Serializable(with = KrutrimLatLngSerializer.class)
public final class KrutrimLatLng {
   public static final KrutrimLatLngSerializerProvider Companion = new KrutrimLatLngSerializerProvider();
   public final double lat;
   public final double lng;

   public KrutrimLatLng() {
      // Mask 3 marks both values present, so the no-argument form yields exactly (0.0, 0.0).
      this(0.0D, 0.0D, 3);
   }

   // Bit 0 and bit 1 of the mask tell whether lat and lng were given; missing ones become 0.0
   public KrutrimLatLng(double lat, double lng, int presentMask) {
      if ((presentMask & 1) == 0) {
         lat = 0.0D;
      }

      this.lat = lat;
      if ((presentMask & 2) == 0) {
         lng = 0.0D;
      }

      this.lng = lng;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KrutrimLatLng)) {
         return false;
      } else {
         KrutrimLatLng that = (KrutrimLatLng)other;
         // Double.compare treats 0.0 and -0.0 as different, so those two points are not equal.
         if (Double.compare(this.lat, that.lat) != 0) {
            return false;
         } else {
            return Double.compare(this.lng, that.lng) == 0;
         }
      }
   }

   public int hashCode() {
      return Double.hashCode(this.lat) * 31 + Double.hashCode(this.lng);
   }

   public String toString() {
      return "KrutrimLatLng(lat=" + this.lat + ", lng=" + this.lng + ")";
   }
}
