/*
 * Immutable latitude and longitude pair from Google place responses, serialized by
 * GoogleLatLngSerializer through the Companion provider. Absent coordinates are held as NaN, and
 * equality goes through Double.compare, so two NaN values match.
 */
package app.geo;

import kotlinx.serialization.Serializable;

@Serializable(with = GoogleLatLngSerializer.class)
public final class GoogleLatLng {
   public static final CoordinateSerializerProvider Companion = new CoordinateSerializerProvider();
   public final double lat;
   public final double lng;

   // Bit 0 and bit 1 of the mask tell whether lat and lng were given; missing ones become NaN
   public GoogleLatLng(double lat, double lng, int presentMask) {
      // E.g. mask 1 with (12.9, 77.6) keeps lat 12.9 and sets lng to NaN.
      if ((presentMask & 1) == 0) {
         lat = Double.NaN;
      }

      this.lat = lat;
      if ((presentMask & 2) == 0) {
         lng = Double.NaN;
      }

      this.lng = lng;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GoogleLatLng)) {
         return false;
      } else {
         GoogleLatLng that = (GoogleLatLng)other;
         if (Double.compare(this.lat, that.lat) != 0) {
            return false;
         } else {
            return Double.compare(this.lng, that.lng) == 0;
         }
      }
   }

   public int hashCode() {
      // Double.hashCode agrees with Double.compare, so objects equal under equals hash alike, NaN
      // included.
      return Double.hashCode(this.lat) * 31 + Double.hashCode(this.lng);
   }

   public String toString() {
      return "GoogleLatLng(lat=" + this.lat + ", lng=" + this.lng + ")";
   }
}
