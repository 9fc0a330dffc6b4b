/*
 * Serializable latitude and longitude pair compared by value. Equals uses Double.compare, so NaN
 * matches NaN and 0.0 does not match -0.0. HashCode combines the same two fields, so equal points
 * always hash alike.
 */
package app.network;

import kotlinx.serialization.Serializable;

@Serializable
public final class GeoPointDto {
    public static final GeoPointDtoCompanion Companion = new GeoPointDtoCompanion();
    public final double lat;
    public final double lon;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoPointDto)) {
            return false;
        }
        GeoPointDto geoPointDto = (GeoPointDto) other;
        return Double.compare(this.lat, geoPointDto.lat) == 0 && Double.compare(this.lon, geoPointDto.lon) == 0;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the latitude hash plus the longitude hash, so swapping lat and lon
        // usually changes it.
        return Double.hashCode(this.lon) + (Double.hashCode(this.lat) * 31);
    }

    @Override
    public String toString() {
        return "GeoPointDto(lat=" + this.lat + ", lon=" + this.lon + ")";
    }

    // Bits of mask mark which properties were given; missing ones fall back to 0.0.
    public GeoPointDto(double lat, double lon, int mask) {
        if ((mask & 1) == 0) {
            this.lat = 0.0d;
        } else {
            this.lat = lat;
        }
        if ((mask & 2) == 0) {
            this.lon = 0.0d;
        } else {
            this.lon = lon;
        }
    }
}
