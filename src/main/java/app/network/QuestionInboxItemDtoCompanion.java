/*
 * Returns QuestionInboxItemDtoSerializer.INSTANCE as the serializer for QuestionInboxItemDto
 * values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class QuestionInboxItemDtoCompanion {
    public final KSerializer<QuestionInboxItemDto> serializer() {
        return QuestionInboxItemDtoSerializer.INSTANCE;
    }
}
