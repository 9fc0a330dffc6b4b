/*
 * Gives callers the one shared kotlinx serializer instance used to encode and decode
 * ConversationListResponseDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ReactionDtoCompanion {
    public final KSerializer<ConversationListResponseDto> serializer() {
        // Returns ConversationListResponseDtoSerializer, typed for ConversationListResponseDto.
        return ConversationListResponseDtoSerializer.INSTANCE;
    }
}
