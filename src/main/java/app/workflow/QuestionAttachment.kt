/*
 * A serializable attachment reference on a question; the two-argument constructor defaults its
 * type to Image.
 */
package app.workflow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.example.get_info.workflow.QuestionAttachment")
data class QuestionAttachment(val id: String, val label: String, val type: QuestionAttachmentType) {
    constructor(id: String, label: String) : this(id, label, QuestionAttachmentType.Image)
}
