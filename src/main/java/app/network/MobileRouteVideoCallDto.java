/*
 * Holds the video-call settings: a maximum call length in minutes and whether audio-only calls are
 * enabled. Both constructors default to 60 and true. The mask constructor takes a value only when
 * its bit is set. equals and hashCode use both fields.
 */
package app.network;

import kotlinx.serialization.Serializable;

@Serializable
public final class MobileRouteVideoCallDto {
    public static final MobileRouteVideoCallDtoCompanion Companion = new MobileRouteVideoCallDtoCompanion();
    public final boolean audioOnlyEnabled;
    public final int maxDurationMinutes;

    public MobileRouteVideoCallDto() {
        this.maxDurationMinutes = 60;
        this.audioOnlyEnabled = true;
    }

    /**
     * Mask bit 0 covers maxDurationMinutes and bit 1 audioOnlyEnabled. Example: mask 1 with i2 =
     * 30 gives 30 minutes, with audioOnlyEnabled left at true.
     */
    public MobileRouteVideoCallDto(int i, int i2, boolean z) {
        if ((i & 1) == 0) {
            this.maxDurationMinutes = 60;
        } else {
            this.maxDurationMinutes = i2;
        }
        if ((i & 2) == 0) {
            this.audioOnlyEnabled = true;
        } else {
            this.audioOnlyEnabled = z;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileRouteVideoCallDto)) {
            return false;
        }
        MobileRouteVideoCallDto mobileRouteVideoCallDto = (MobileRouteVideoCallDto) obj;
        if (this.maxDurationMinutes != mobileRouteVideoCallDto.maxDurationMinutes) {
            return false;
        }
        return this.audioOnlyEnabled == mobileRouteVideoCallDto.audioOnlyEnabled;
    }

    @Override
    public final int hashCode() {
        // For the defaults this is 1231 + 60 * 31 = 3091, because Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(this.audioOnlyEnabled) + (Integer.hashCode(this.maxDurationMinutes) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MobileRouteVideoCallDto(maxDurationMinutes=");
        sb.append(this.maxDurationMinutes);
        sb.append(", audioOnlyEnabled=");
        sb.append(this.audioOnlyEnabled);
        sb.append(")");
        return sb.toString();
    }
}
