/*
 * Serializable wrapper for a response holding a list of conversation summaries.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class ConversationListResponseDto(val conversations: List<ConversationSummaryDto>) {
    companion object {
        @JvmField
        internal val childSerializers = childSerializersOf(1) { serializer() }
    }
}
