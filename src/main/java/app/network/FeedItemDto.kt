/*
 * Models one feed entry decoded from snake_case JSON, where the three flags, question type
 * ("local") and payment fields fall back to defaults when their keys are absent.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without payment keys both money fields decode to null independently of each other; the secondary
 * constructor also leaves them null and all three flags false.
 */
@Serializable
data class FeedItemDto(
    @SerialName("id") val itemId: String,
    @SerialName("user_name") val userName: String,
    @SerialName("time_ago") val timeAgo: String,
    val context: String,
    val question: String,
    val location: String,
    val answers: Int,
    @SerialName("has_map") val hasMap: Boolean = false,
    @SerialName("is_be_first") val isBeFirst: Boolean = false,
    @SerialName("is_trending") val isTrending: Boolean = false,
    @SerialName("question_type") val questionType: String = "local",
    @SerialName("payment_amount") val moneyAmount: Int? = null,
    @SerialName("payment_currency") val moneyCurrency: String? = null
) {
    // Builds an item with the default user name, no time label and no answers yet
    constructor(id: String, context: String, question: String, location: String, questionType: String) : this(
        itemId = id,
        userName = "User",
        timeAgo = "",
        context = context,
        question = question,
        location = location,
        answers = 0,
        questionType = questionType,
    )
}
