package app.network

import kotlinx.serialization.Serializable

/**
 * Only id through answers must be present when decoding. The flags, questionType and the money
 * fields fall back to their defaults when absent.
 */
@Serializable
data class FeedItemDto(
    val id: String,
    val userName: String,
    val timeAgo: String,
    val context: String,
    val question: String,
    val location: String,
    val answers: Int,
    val hasMap: Boolean = false,
    val isBeFirst: Boolean = false,
    val isTrending: Boolean = false,
    val questionType: String = "local",
    val moneyAmount: Int? = null,
    val moneyCurrency: String? = null,
) {
    // Builds an item with the default user name, no time label and no answers yet
    constructor(id: String, context: String, question: String, location: String, questionType: String) : this(
        id = id,
        userName = "User",
        timeAgo = "",
        context = context,
        question = question,
        location = location,
        answers = 0,
        questionType = questionType,
    )
}
