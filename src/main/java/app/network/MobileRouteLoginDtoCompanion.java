/*
 * Obtains the MobileRouteLoginDto serializer from the Companion on MobileRouteLoginDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteLoginDtoCompanion {
    public final KSerializer<MobileRouteLoginDto> serializer() {
        return MobileRouteLoginDto.Companion.serializer();
    }
}
