/*
 * Four fixed elevation values, 0, 2, 4 and 8, with field-by-field equality, hashing and a
 * GetInfoElevations(...) string.
 */
package app.info;

import j3.f_2;

public final class ElevationInfo {

    public final float none;

    public final float small;

    public final float medium;

    public final float large;

    public ElevationInfo() {
        this.none = 0;
        this.small = 2;
        this.medium = 4;
        this.large = 8;
    }

    @Override
    public String toString() {
        return "GetInfoElevations" +
                "(" +
                "none=" + f_2.c(this.none) +
                ", small=" + f_2.c(this.small) +
                ", medium=" + f_2.c(this.medium) +
                ", large=" + f_2.c(this.large) +
                ")";
    }

    @Override
    public boolean equals(Object obj) {
        // Compares none, small, medium and large in that order through f_2.b, stopping at the
        // first mismatch.
        return this == obj ||
                obj instanceof ElevationInfo &&
                        f_2.b(this.none, ((ElevationInfo) obj).none) &&
                        f_2.b(this.small, ((ElevationInfo) obj).small) &&
                        f_2.b(this.medium, ((ElevationInfo) obj).medium) &&
                        f_2.b(this.large, ((ElevationInfo) obj).large);
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order with multiplier 31: none is multiplied three times and
        // large enters unmultiplied, so reordering changes the hash.
        return ((Float.hashCode(this.none) * 31 + Float.hashCode(this.small)) * 31
                + Float.hashCode(this.medium)) * 31 + Float.hashCode(this.large);
    }
}
