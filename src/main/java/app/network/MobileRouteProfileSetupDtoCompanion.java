/*
 * Forwards to MobileRouteProfileSetupDto.Companion.serializer() so callers reach that serializer
 * here.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteProfileSetupDtoCompanion {
    public final KSerializer<MobileRouteProfileSetupDto> serializer() {
        return MobileRouteProfileSetupDto.Companion.serializer();
    }
}
