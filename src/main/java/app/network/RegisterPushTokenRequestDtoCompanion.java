/*
 * Obtains the RegisterPushTokenRequestDto serializer from the static Companion declared on that
 * class.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class RegisterPushTokenRequestDtoCompanion {
    public final KSerializer<RegisterPushTokenRequestDto> serializer() {
        return RegisterPushTokenRequestDto.Companion.serializer();
    }
}
