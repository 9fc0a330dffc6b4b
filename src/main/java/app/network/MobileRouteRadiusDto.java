/*
 * Serializable radius range holding a minimum, a maximum and a default. These are 1, 10 and 3 from
 * the no-argument constructor, and for any field whose mask bit is clear. Equals compares all
 * three numbers, and hashCode and toString use all three as well.
 */
package app.network;

import app.ui2.ComposerUtils;

import kotlinx.serialization.Serializable;

import app.network.errors.ApiErrors;

@Serializable
public final class MobileRouteRadiusDto {
    public static final MobileRouteRadiusDtoCompanion Companion = new MobileRouteRadiusDtoCompanion();
    public final int defaultRadius;
    public final int max;
    public final int min;

    public MobileRouteRadiusDto() {
        this.min = 1;
        this.max = 10;
        this.defaultRadius = 3;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileRouteRadiusDto)) {
            return false;
        }
        MobileRouteRadiusDto mobileRouteRadiusDto = (MobileRouteRadiusDto) other;
        return this.min == mobileRouteRadiusDto.min && this.max == mobileRouteRadiusDto.max && this.defaultRadius == mobileRouteRadiusDto.defaultRadius;
    }

    @Override
    public int hashCode() {
        // Starts from 31 times the min hash, folds in max through combineHash, then adds the
        // default hash, so all three fields count toward the result.
        return Integer.hashCode(this.defaultRadius) + ComposerUtils.combineHash(this.max, Integer.hashCode(this.min) * 31, 31);
    }

    @Override
    public String toString() {
        // The printed text labels the defaultRadius field as default, not defaultRadius.
        StringBuilder startBuilder = ApiErrors.startBuilder("MobileRouteRadiusDto(min=", this.min, ", max=", this.max, ", default=");
        return ComposerUtils.appendEnd(this.defaultRadius, ")", startBuilder);
    }

    // Bits of mask mark which properties were given; missing ones take the defaults 1, 10 and 3.
    public MobileRouteRadiusDto(int mask, int min, int max, int defaultRadius) {
        // For example, mask 5 has the 1 and 4 bits set, so min and defaultRadius come from the
        // arguments while max falls back to 10.
        if ((mask & 1) == 0) {
            this.min = 1;
        } else {
            this.min = min;
        }
        if ((mask & 2) == 0) {
            this.max = 10;
        } else {
            this.max = max;
        }
        if ((mask & 4) == 0) {
            this.defaultRadius = 3;
        } else {
            this.defaultRadius = defaultRadius;
        }
    }
}
