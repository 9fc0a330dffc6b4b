/*
 * Holds route question limits, length and count bounds with nested radius and media settings, plus
 * a constructor that builds it from a decoder's mask of read elements.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * In the mask constructor 0x3F means all six elements were read; the check runs before radius!!
 * and media!! can fail.
 */
@Serializable
data class MobileRouteAskQuestionConfig(
    val maxQuestionLength: Int,
    val minQuestionLength: Int,
    val maxQuestionAmount: Int,
    val minQuestionAmount: Int,
    val radius: RadiusConfig,
    val media: MobileMediaConfig,
) {
    companion object {}

    /** Called by [MobileRouteAskQuestionConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int, maxQuestionLength: Int, minQuestionLength: Int, maxQuestionAmount: Int, minQuestionAmount: Int,
        radius: RadiusConfig?, media: MobileMediaConfig?,
    ) : this(
        maxQuestionLength.also { if (seen and 0x3F != 0x3F) throwMissingFieldException(seen, 0x3F, MobileRouteAskQuestionConfigSerializer.descriptor) },
        minQuestionLength, maxQuestionAmount, minQuestionAmount, radius!!, media!!,
    )
}
