/*
 * Serializable holder of a single search timeout in seconds. The timeout is 300 from the
 * no-argument constructor, and also when the mask bit is clear. Equality and hashing use only that
 * number.
 */
package app.network;

import app.ui2.ComposerUtils;

import kotlinx.serialization.Serializable;

@Serializable
public final class MobileRouteAnswererSelectionDto {
    public static final MobileRouteAnswererSelectionDtoCompanion Companion = new MobileRouteAnswererSelectionDtoCompanion();
    public final int searchTimeoutSeconds;

    public MobileRouteAnswererSelectionDto() {
        this.searchTimeoutSeconds = 300;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof MobileRouteAnswererSelectionDto) && this.searchTimeoutSeconds == ((MobileRouteAnswererSelectionDto) other).searchTimeoutSeconds;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash equals the timeout; for example
        // 300 hashes to 300.
        return Integer.hashCode(this.searchTimeoutSeconds);
    }

    @Override
    public String toString() {
        return ComposerUtils.describe(this.searchTimeoutSeconds, "MobileRouteAnswererSelectionDto(searchTimeoutSeconds=", ")");
    }

    // Bit 0 of mask marks whether the timeout was given; otherwise it defaults to 300.
    public MobileRouteAnswererSelectionDto(int mask, int searchTimeoutSeconds) {
        // For example, mask 0 with 45 gives 300, while mask 1 with 45 keeps 45. Higher mask bits
        // are not read.
        if ((mask & 1) == 0) {
            this.searchTimeoutSeconds = 300;
        } else {
            this.searchTimeoutSeconds = searchTimeoutSeconds;
        }
    }
}
