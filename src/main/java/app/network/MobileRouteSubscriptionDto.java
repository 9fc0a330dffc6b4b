/*
 * An immutable serializable holder for one int, freeQuotaQuestions. It defaults to 5, both from
 * the no-arg constructor and when mask bit 1 is clear. Equality and hashing depend on that value
 * alone.
 */
package app.network;

import kotlinx.serialization.Serializable;
import app.ui2.ComposerUtils;

@Serializable
public final class MobileRouteSubscriptionDto {

    /**
     * Defaults to 5; governed by mask bit 1.
     */
    public final int freeQuotaQuestions;

    
    public MobileRouteSubscriptionDto() {
        this.freeQuotaQuestions = 5;
    }
    
    public static final MobileRouteSubscriptionDtoCompanion Companion = new MobileRouteSubscriptionDtoCompanion();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MobileRouteSubscriptionDto)) return false;
        MobileRouteSubscriptionDto o = (MobileRouteSubscriptionDto) other;
        // Because this is the only field, any two instances with the same quota are equal.
        return this.freeQuotaQuestions == o.freeQuotaQuestions;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int unchanged, so the default instance hashes to 5.
        return Integer.hashCode(this.freeQuotaQuestions);
    }

    @Override
    public String toString() {
        return ComposerUtils.surround(this.freeQuotaQuestions, "MobileRouteSubscriptionDto(freeQuotaQuestions=", ")");
    }

    // Deserialization constructor: a clear bit in seenMask falls back to the field's default.
    public MobileRouteSubscriptionDto(int seenMask, int freeQuotaQuestions) {
        // With seenMask 0 the result is 5 regardless of the argument. With seenMask 1 and an
        // argument of 0, the quota is 0.
        if ((seenMask & 1) == 0) {
            this.freeQuotaQuestions = 5;
            return;
        }
        this.freeQuotaQuestions = freeQuotaQuestions;
    }
}
