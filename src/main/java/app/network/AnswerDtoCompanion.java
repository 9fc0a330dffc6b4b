/*
 * Hands out the one shared kotlinx serializer instance that encodes and decodes AnswerDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class AnswerDtoCompanion {

    public final KSerializer<AnswerDto> serializer() {
        return AnswerDtoSerializer.INSTANCE;
    }
}
