/*
 * A serializable question awaiting an answer, with location label, attachments and an optional
 * amount and currency.
 */
package app.workflow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.example.get_info.workflow.PendingQuestion")
data class PendingQuestion(
    val questionId: String,
    val questionText: String,
    val locationLabel: String,
    val askerAttachments: List<QuestionAttachment>,
    val moneyAmount: Int? = null,
    val moneyCurrency: String? = null
) {
    /**
     * Id and text only: empty label, no attachments, null amount and currency.
     */
    constructor(questionId: String, questionText: String) : this(
        questionId = questionId,
        questionText = questionText,
        locationLabel = "",
        askerAttachments = emptyList()
    )
}
