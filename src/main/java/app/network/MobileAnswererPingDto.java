/*
 * An immutable serializable holder of three int settings, defaultCount, min and max. The no-arg
 * constructor gives 2, 3 and 25. The mask constructor keeps a passed value only when its bit is
 * set. equals, hashCode and toString each use all three fields in declaration order.
 */
package app.network;

import kotlinx.serialization.Serializable;
import app.helper.RequestHelper;
import app.ui2.ComposerUtils;

@Serializable
public final class MobileAnswererPingDto {

    /**
     * Defaults to 2 both in the no-arg constructor and when mask bit 1 is clear.
     */
    public final int defaultCount;

    /**
     * Defaults to 3; mask bit 2 decides whether the passed value is kept.
     */
    public final int min;

    /**
     * Defaults to 25; mask bit 4 decides whether the passed value is kept.
     */
    public final int max;

    
    public MobileAnswererPingDto() {
        this.defaultCount = 2;
        this.min = 3;
        this.max = 25;
    }
    
    public static final MobileAnswererPingDtoCompanion Companion = new MobileAnswererPingDtoCompanion();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MobileAnswererPingDto)) return false;
        MobileAnswererPingDto o = (MobileAnswererPingDto) other;
        if (this.defaultCount != o.defaultCount) return false;
        if (this.min != o.min) return false;
        return this.max == o.max;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals compares them, multiplying by 31 at each
        // step, so instances that are equal always hash alike.
        int result = Integer.hashCode(this.defaultCount) * 31;
        int combined = ComposerUtils.hashWithInt(this.min, result, 31);
        return Integer.hashCode(this.max) + combined;
    }

    @Override
    public String toString() {
        // For the defaults this produces "MobileAnswererPingDto(defaultCount=2, min=3, max=25)".
        StringBuilder builder = RequestHelper.builderOf("MobileAnswererPingDto(defaultCount=", this.defaultCount, ", min=", this.min, ", max=");
        return ComposerUtils.appendAndClose(this.max, ")", builder);
    }

    // Deserialization constructor: a clear bit in seenMask falls back to the field's default.
    public MobileAnswererPingDto(int seenMask, int defaultCount, int min, int max) {
        // Bit 1 covers defaultCount, bit 2 min and bit 4 max. With seenMask 6, defaultCount is 2
        // whatever is passed, while min and max take the arguments.
        this.defaultCount = (seenMask & 1) == 0 ? 2 : defaultCount;
        if ((seenMask & 2) == 0) {
            this.min = 3;
        } else {
            this.min = min;
        }
        if ((seenMask & 4) == 0) {
            this.max = 25;
            return;
        }
        this.max = max;
    }
}
