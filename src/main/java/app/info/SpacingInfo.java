/*
 * Seven fixed spacing values with value-style equality, hashing and a GetInfoSpacing(...) string.
 * The no-argument constructor is the only one, so every instance carries the same numbers: 0, 4,
 * 8, 16, 24, 32 and a screen padding of 20.
 */
package app.info;

import j3.f_2;

public final class SpacingInfo {

    public final float defaultSpacing;

    public final float extraSmall;

    public final float small;

    public final float medium;

    public final float large;

    public final float extraLarge;

    public final float screenPadding;

    public SpacingInfo() {
        this.defaultSpacing = 0;
        this.extraSmall = 4;
        this.small = 8;
        this.medium = 16;
        this.large = 24;
        this.extraLarge = 32;
        // At 20, screenPadding falls between medium and large rather than above extraLarge.
        this.screenPadding = 20;
    }

    public final String toString() {
        // defaultSpacing is printed under the key default, while the other fields keep their
        // names.
        return "GetInfoSpacing" +
                "(" +
                "default=" + f_2.c(this.defaultSpacing) +
                ", extraSmall=" + f_2.c(this.extraSmall) +
                ", small=" + f_2.c(this.small) +
                ", medium=" + f_2.c(this.medium) +
                ", large=" + f_2.c(this.large) +
                ", extraLarge=" + f_2.c(this.extraLarge) +
                ", screenPadding=" + f_2.c(this.screenPadding) +
                ")";
    }

    public final boolean equals(Object other) {
        // Fields are compared through f_2.b in declaration order, stopping at the first mismatch.
        return this == other ||
                other instanceof SpacingInfo &&
                        f_2.b(this.defaultSpacing, ((SpacingInfo) other).defaultSpacing) &&
                        f_2.b(this.extraSmall, ((SpacingInfo) other).extraSmall) &&
                        f_2.b(this.small, ((SpacingInfo) other).small) &&
                        f_2.b(this.medium, ((SpacingInfo) other).medium) &&
                        f_2.b(this.large, ((SpacingInfo) other).large) &&
                        f_2.b(this.extraLarge, ((SpacingInfo) other).extraLarge) &&
                        f_2.b(this.screenPadding, ((SpacingInfo) other).screenPadding);
    }

    public final int hashCode() {
        // The seven fields fold with multiplier 31 in declaration order, so defaultSpacing is
        // multiplied six times and screenPadding not at all.
        return (((((Float.hashCode(this.defaultSpacing) * 31 + Float.hashCode(this.extraSmall)) * 31
                + Float.hashCode(this.small)) * 31 + Float.hashCode(this.medium)) * 31
                + Float.hashCode(this.large)) * 31 + Float.hashCode(this.extraLarge)) * 31
                + Float.hashCode(this.screenPadding);
    }
}
