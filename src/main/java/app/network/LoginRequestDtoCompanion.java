/*
 * Forwards to LoginRequestDto.Companion.serializer() so callers reach that serializer here.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class LoginRequestDtoCompanion {
    public final KSerializer<LoginRequestDto> serializer() {
        return LoginRequestDto.Companion.serializer();
    }
}
