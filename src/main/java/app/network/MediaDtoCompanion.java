package app.network;

import kotlinx.serialization.KSerializer;

public final class MediaDtoCompanion {
    public final KSerializer<CreatedQuestion> serializer() {
        // Returns CreatedQuestionDtoSerializer, typed for CreatedQuestion.
        return CreatedQuestionDtoSerializer.INSTANCE;
    }
}
