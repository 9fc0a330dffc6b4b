/*
 * Gives callers the shared kotlinx serializer instance for WaitlistSignupResponseDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class StatusDtoCompanion {
    public final KSerializer<WaitlistSignupResponseDto> serializer() {
        return WaitlistSignupResponseDtoSerializer.INSTANCE;
    }
}
