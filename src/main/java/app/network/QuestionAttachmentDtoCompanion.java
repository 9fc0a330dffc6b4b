/*
 * Returns the shared QuestionAttachmentSerializer.INSTANCE as the KSerializer for
 * QuestionAttachmentDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class QuestionAttachmentDtoCompanion {

    public final KSerializer<QuestionAttachmentDto> serializer() {
        return QuestionAttachmentSerializer.INSTANCE;
    }
}
