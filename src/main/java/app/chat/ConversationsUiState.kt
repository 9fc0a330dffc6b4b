/*
 * Holds the inbox's conversations, search query, loading flag and error, and filters the list by
 * the query.
 */
package app.chat

import app.network.ConversationSummaryDto

internal data class ConversationsUiState(
    val all: List<ConversationSummaryDto>,
    val query: String,
    val isLoading: Boolean,
    val error: String?,
) {
    fun filteredConversations(): List<ConversationSummaryDto> {
        if (query.isBlank()) {
            return all
        }

        // Case-insensitive substring match on the other user's name or the question title, so
        // "TAX" matches a title containing "tax".
        return all.filter { conversation ->
            conversation.otherUserName.contains(query, ignoreCase = true) ||
                conversation.questionTitle.contains(query, ignoreCase = true)
        }
    }
}
