/*
 * Gives callers the shared kotlinx serializer instance for CreatedAnswerDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class SessionDtoCompanion {
    public final KSerializer<CreatedAnswerDto> serializer() {
        return CreatedAnswerDtoSerializer.INSTANCE;
    }
}
