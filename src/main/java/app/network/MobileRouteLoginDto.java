/*
 * Holds two login settings with defaults: termsRequired (true) and maxLoginAttempts (5). The
 * no-argument constructor gives both defaults, while the mask constructor keeps only values
 * flagged as present. equals and hashCode use both fields.
 */
package app.network;

import kotlinx.serialization.Serializable;

@Serializable
public final class MobileRouteLoginDto {
    public static final MobileRouteLoginDtoCompanion Companion = new MobileRouteLoginDtoCompanion();
    public final int maxLoginAttempts;
    public final boolean termsRequired;

    public MobileRouteLoginDto() {
        this.termsRequired = true;
        this.maxLoginAttempts = 5;
    }

    /**
     * Bit 0 of the mask marks termsRequired as present and bit 1 maxLoginAttempts; a clear bit
     * keeps the default. Example: mask 2 with i2 = 3 gives termsRequired true and maxLoginAttempts
     * 3.
     */
    public MobileRouteLoginDto(int i, int i2, boolean z) {
        if ((i & 1) == 0) {
            this.termsRequired = true;
        } else {
            this.termsRequired = z;
        }
        if ((i & 2) == 0) {
            this.maxLoginAttempts = 5;
        } else {
            this.maxLoginAttempts = i2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileRouteLoginDto)) {
            return false;
        }
        MobileRouteLoginDto mobileRouteLoginDto = (MobileRouteLoginDto) obj;
        if (this.termsRequired != mobileRouteLoginDto.termsRequired) {
            return false;
        }
        return this.maxLoginAttempts == mobileRouteLoginDto.maxLoginAttempts;
    }

    @Override
    public final int hashCode() {
        // With the defaults this is 5 + 1231 * 31 = 38166, since Boolean.hashCode(true) is 1231.
        return Integer.hashCode(this.maxLoginAttempts) + (Boolean.hashCode(this.termsRequired) * 31);
    }

    @Override
    public final String toString() {
        // The label printed for termsRequired is terms_required, not the field name.
        return "MobileRouteLoginDto(terms_required=" + this.termsRequired + ", maxLoginAttempts=" + this.maxLoginAttempts + ")";
    }
}
