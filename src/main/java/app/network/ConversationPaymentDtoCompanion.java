/*
 * Returns the single ConversationPaymentSerializer.INSTANCE as the KSerializer used for
 * ConversationPaymentDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ConversationPaymentDtoCompanion {

    public final KSerializer<ConversationPaymentDto> serializer() {
        return ConversationPaymentSerializer.INSTANCE;
    }
}
