package app.workflow

/**
 * Kind of a [QuestionAttachment]: an image, or an attachment included with the question.
 */
enum class QuestionAttachmentType {
    Image,
    INCLUDED,
}
