/*
 * Returns the shared ConversationMessageDtoSerializer as the kotlinx serializer for
 * ConversationMessageDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ConversationMessageDtoCompanion {
    public final KSerializer<ConversationMessageDto> serializer() {
        return ConversationMessageDtoSerializer.INSTANCE;
    }
}
