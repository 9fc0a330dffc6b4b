/*
 * Holds the serviceCheckEnabled flag for kotlinx serialization, which defaults to false. The
 * decoder calls the bitmask constructor, and the no-argument constructor gives the same default.
 * equals, hashCode and toString use only this flag.
 */
package app.network;

import kotlinx.serialization.Serializable;

@Serializable
public final class MobileRouteServiceCheckDto {
    /**
     * The companion has the type SettingsDtoCompanion and is created when the class is
     * initialized.
     */
    public static final SettingsDtoCompanion Companion = new SettingsDtoCompanion();
    public final boolean serviceCheckEnabled;

    public MobileRouteServiceCheckDto(int seen, boolean serviceCheckEnabled) {
        super();
        // Bit 0 of seen shows whether the field was in the input: with seen 0 the result is false
        // even if true is passed, while seen 1 keeps the value given.
        if ((seen & 0x1) == 0) {
            this.serviceCheckEnabled = false;
        } else {
            this.serviceCheckEnabled = serviceCheckEnabled;
        }
    }

    /**
     * Gives the same object as decoding with the field absent, so the two compare equal.
     */
    public MobileRouteServiceCheckDto() {
        super();
        this.serviceCheckEnabled = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MobileRouteServiceCheckDto)) {
            return false;
        }
        MobileRouteServiceCheckDto other = (MobileRouteServiceCheckDto) o;
        if (this.serviceCheckEnabled != other.serviceCheckEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.serviceCheckEnabled);
    }

    @Override
    public final String toString() {
        return "MobileRouteServiceCheckDto(serviceCheckEnabled=" + this.serviceCheckEnabled + ")";
    }
}
