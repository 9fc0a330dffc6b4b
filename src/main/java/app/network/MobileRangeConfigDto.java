/*
 * A serializable range setting with min, max and a default value, which falls back to 50, 50000
 * and 100 for any field that is absent. The no-argument constructor builds the all-default
 * instance, and the mask constructor fills only the fields the decoder marked.
 */
package app.network;

import kotlinx.serialization.Serializable;

@Serializable
public final class MobileRangeConfigDto {

    public static final MobileRangeConfigCompanion Companion = new MobileRangeConfigCompanion();

    public final double defaultValue;

    public final double max;

    public final double min;

    /**
     * These are the same fallbacks the mask constructor uses for absent fields.
     */
    public MobileRangeConfigDto() {
        this.min = 50.0d;
        this.max = 50000.0d;
        this.defaultValue = 100.0d;
    }

    @Override
    public final String toString() {
        return "MobileRangeConfigDto(min=" + this.min + ", max=" + this.max + ", default=" + this.defaultValue + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the hashes of min, max and default in that order, with 31 as the multiplier.
        return (((Double.hashCode(this.min) * 31) + Double.hashCode(this.max)) * 31) + Double.hashCode(this.defaultValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileRangeConfigDto)) {
            return false;
        }
        MobileRangeConfigDto mobileRangeConfigDto = (MobileRangeConfigDto) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which stays
        // consistent with Double.hashCode.
        return Double.compare(this.min, mobileRangeConfigDto.min) == 0 && Double.compare(this.max, mobileRangeConfigDto.max) == 0 && Double.compare(this.defaultValue, mobileRangeConfigDto.defaultValue) == 0;
    }

    // Used by the generated serializer: each bit of the mask marks a field that was present.
    public MobileRangeConfigDto(int i, double d, double d2, double d3) {
        // Example: mask 5 (bits 0 and 2) keeps d for min and d3 for default, while max falls back
        // to 50000.
        if ((i & 1) == 0) {
            this.min = 50.0d;
        } else {
            this.min = d;
        }
        if ((i & 2) == 0) {
            this.max = 50000.0d;
        } else {
            this.max = d2;
        }
        if ((i & 4) == 0) {
            this.defaultValue = 100.0d;
        } else {
            this.defaultValue = d3;
        }
    }
}
