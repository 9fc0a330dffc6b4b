package app.ask;

import kotlinx.serialization.KSerializer;

public final class Serializers {
    /**
     * Always returns the single LocalQuestionHintsDtoSerializer.INSTANCE rather than a new object.
     */
    public final KSerializer<LocalQuestionHintsDto> serializer() {
        return LocalQuestionHintsDtoSerializer.INSTANCE;
    }
}
