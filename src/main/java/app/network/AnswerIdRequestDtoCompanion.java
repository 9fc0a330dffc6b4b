/*
 * Hands out the shared AnswerIdRequestDtoSerializer.INSTANCE as the KSerializer for
 * AnswerIdRequestDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class AnswerIdRequestDtoCompanion {

    public final KSerializer<AnswerIdRequestDto> serializer() {
        return AnswerIdRequestDtoSerializer.INSTANCE;
    }
}
