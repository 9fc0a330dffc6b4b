/*
 * A serializable flag that says whether a profile is required. It is true unless a decoded payload
 * supplies false, and equality and hashing use only this flag.
 */
package app.network;

import kotlinx.serialization.Serializable;

@Serializable
public final class MobileRouteProfileSetupDto {

    public static final MobileRouteProfileSetupDtoCompanion Companion = new MobileRouteProfileSetupDtoCompanion();
    public final boolean profileRequired;

    /**
     * This is the all-default instance, equal to a decoded one whose field was absent.
     */
    public MobileRouteProfileSetupDto() {
        this.profileRequired = true;
    }

    @Override
    public final String toString() {
        return "MobileRouteProfileSetupDto(profileRequired=" + this.profileRequired + ")";
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.profileRequired);
    }

    @Override
    public final boolean equals(Object obj) {
        // True for the same reference, or for another instance with the same flag.
        return this == obj || ((obj instanceof MobileRouteProfileSetupDto) && this.profileRequired == ((MobileRouteProfileSetupDto) obj).profileRequired);
    }

    // Used by the generated serializer; a missing field defaults to true.
    public MobileRouteProfileSetupDto(int i, boolean z) {
        // With mask 0, z is ignored and the flag stays true; with mask 1, z is taken as given.
        if ((i & 1) == 0) {
            this.profileRequired = true;
        } else {
            this.profileRequired = z;
        }
    }
}
