/*
 * Immutable latitude and longitude pair with value equality. Equals uses Double.compare on both
 * fields, so NaN matches NaN and 0.0 does not match -0.0, which keeps it consistent with hashCode.
 */
package app.network;

public final class LastSentLocation {
    public final double latitude;
    public final double longitude;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastSentLocation)) {
            return false;
        }
        LastSentLocation lastSentLocation = (LastSentLocation) other;
        return Double.compare(this.latitude, lastSentLocation.latitude) == 0 && Double.compare(this.longitude, lastSentLocation.longitude) == 0;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the latitude hash plus the longitude hash, the same scheme
        // GeoPointDto uses.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public String toString() {
        return "LastSentLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }

    public LastSentLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
