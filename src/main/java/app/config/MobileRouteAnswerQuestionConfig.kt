/*
 * Holds the limits for answering a question on a mobile route (answer length bounds, a timeout in
 * minutes and media settings) as a serializable value.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The mask constructor needs bits 0 to 3 (0b1111) all set, so every property is required and a
 * partial read throws.
 */
@Serializable
data class MobileRouteAnswerQuestionConfig(
    val maxAnswerLength: Int,
    val minAnswerLength: Int,
    val answerTimeoutMinutes: Int,
    val media: MobileMediaConfig,
) {
    /** Called by [MobileRouteAnswerQuestionConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    constructor(mask: Int, maxAnswerLength: Int, minAnswerLength: Int, answerTimeoutMinutes: Int, media: MobileMediaConfig?) : this(
        maxAnswerLength.also { if (mask and 0b1111 != 0b1111) throwMissingFieldException(mask, 0b1111, MobileRouteAnswerQuestionConfigSerializer.descriptor) },
        minAnswerLength, answerTimeoutMinutes, media!!,
    )
}
