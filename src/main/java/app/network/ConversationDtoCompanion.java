/*
 * Gives callers the shared kotlinx serializer instance for QuotaDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ConversationDtoCompanion {
    public final KSerializer<QuotaDto> serializer() {
        return QuotaDtoSerializer.INSTANCE;
    }
}
