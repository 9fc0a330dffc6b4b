package app.network

import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present or decoding fails.
 */
@Serializable
data class ConversationSummaryDto(
    val id: String,
    val questionId: String,
    val questionTitle: String,
    val otherUserId: String,
    val otherUserName: String,
    val role: String,
    val updatedAt: String
)
