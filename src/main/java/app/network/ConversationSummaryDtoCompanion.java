/*
 * Obtains the KSerializer for ConversationSummaryDto from the static Companion declared on that
 * class.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ConversationSummaryDtoCompanion {
    public final KSerializer<ConversationSummaryDto> serializer() {
        return ConversationSummaryDto.Companion.serializer();
    }
}
