/*
 * An immutable serializable holder for three settings: two long second counts and an int attempt
 * limit. The defaults are 300, 3 and 62. The mask constructor uses its bits in field order, not in
 * parameter order. equals, hashCode and toString each cover all three fields.
 */
package app.network;

import kotlinx.serialization.Serializable;
import app.ui2.ComposerUtils;

@Serializable
public final class MobileRuntimeOtpDto {

    public static final MobileRuntimeOtpDtoCompanion Companion = new MobileRuntimeOtpDtoCompanion();

    /**
     * Defaults to 300; governed by mask bit 1 even though it is the third constructor parameter.
     */
    public final long ttlSeconds;

    /**
     * Defaults to 3; governed by mask bit 2 even though it is the second constructor parameter.
     */
    public final int maxAttempts;

    /**
     * Defaults to 62; governed by mask bit 4.
     */
    public final long resendCooldownSeconds;

    
    public MobileRuntimeOtpDto() {
        this.ttlSeconds = 300L;
        this.maxAttempts = 3;
        this.resendCooldownSeconds = 62L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MobileRuntimeOtpDto)) return false;
        MobileRuntimeOtpDto o = (MobileRuntimeOtpDto) other;
        if (this.ttlSeconds != o.ttlSeconds) return false;
        if (this.maxAttempts != o.maxAttempts) return false;
        return this.resendCooldownSeconds == o.resendCooldownSeconds;
    }

    @Override
    public int hashCode() {
        // The hash starts from Long.hashCode(ttlSeconds), which for small values equals the value
        // itself (300), and multiplies it by 31. The helper then folds in maxAttempts, and
        // Long.hashCode(resendCooldownSeconds) is added last.
        int result = Long.hashCode(this.ttlSeconds) * 31;
        int combined = ComposerUtils.hashWithInt(this.maxAttempts, result, 31);
        return Long.hashCode(this.resendCooldownSeconds) + combined;
    }

    @Override
    public String toString() {
        // With the defaults this reads "MobileRuntimeOtpDto(ttlSeconds=300, maxAttempts=3,
        // resendCooldownSeconds=62)".
        return "MobileRuntimeOtpDto(ttlSeconds=" + this.ttlSeconds + ", maxAttempts=" + this.maxAttempts + ", resendCooldownSeconds=" + this.resendCooldownSeconds + ")";
    }

    // Deserialization constructor: a clear bit in seenMask falls back to the field's default.
    public MobileRuntimeOtpDto(int seenMask, int maxAttempts, long ttlSeconds, long resendCooldownSeconds) {
        // Example with seenMask 2: ttlSeconds is 300 and resendCooldownSeconds is 62, and only
        // maxAttempts takes its argument.
        this.ttlSeconds = (seenMask & 1) == 0 ? 300L : ttlSeconds;
        this.maxAttempts = (seenMask & 2) == 0 ? 3 : maxAttempts;
        if ((seenMask & 4) == 0) {
            this.resendCooldownSeconds = 62L;
            return;
        }
        this.resendCooldownSeconds = resendCooldownSeconds;
    }
}
