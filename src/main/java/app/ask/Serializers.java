package app.ask;

import kotlinx.serialization.KSerializer;

public final class Serializers {
    /**
     * Always returns the single serializer generated for LocalQuestionHintsDto rather than a new object.
     */
    public final KSerializer<LocalQuestionHintsDto> serializer() {
        return LocalQuestionHintsDto.Companion.serializer();
    }
}
