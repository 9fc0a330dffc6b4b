/*
 * Returns QuestionHintsDtoSerializer.INSTANCE as the serializer for QuestionHintsDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class QuestionHintsDtoCompanion {
    public final KSerializer<QuestionHintsDto> serializer() {
        return QuestionHintsDtoSerializer.INSTANCE;
    }
}
