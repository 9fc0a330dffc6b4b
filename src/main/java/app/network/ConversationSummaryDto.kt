/*
 * Maps one conversation summary from snake_case JSON keys to camelCase properties; every field is
 * required, so a missing key fails decoding.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConversationSummaryDto(
    val id: String,
    @SerialName("question_id") val questionId: String,
    @SerialName("question_title") val questionTitle: String,
    @SerialName("other_user_id") val otherUserId: String,
    @SerialName("other_user_name") val otherUserName: String,
    @SerialName("role") val role: String,
    @SerialName("updated_at") val updatedAt: String
)
