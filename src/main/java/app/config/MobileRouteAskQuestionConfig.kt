package app.config

import kotlinx.serialization.Serializable

@Serializable
data class MobileRouteAskQuestionConfig(
    val maxQuestionLength: Int,
    val minQuestionLength: Int,
    val maxQuestionAmount: Int,
    val minQuestionAmount: Int,
    val radius: RadiusConfig,
    val media: MobileMediaConfig,
) {
    /**
     * Empty companion so extension members can be attached to the type.
     */
    companion object {}
}
