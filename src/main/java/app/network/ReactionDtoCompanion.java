package app.network;

import kotlinx.serialization.KSerializer;

public final class ReactionDtoCompanion {
    public final KSerializer<ConversationListResponse> serializer() {
        // Returns ConversationListResponseDtoSerializer, typed for ConversationListResponse.
        return ConversationListResponseDtoSerializer.INSTANCE;
    }
}
