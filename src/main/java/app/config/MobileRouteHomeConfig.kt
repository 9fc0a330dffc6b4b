/*
 * Serializable home feed settings; liveQuestionInboxTtlSeconds falls back to 300 when the input
 * omits it, while every other field is required.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.example.get_info.config.MobileRouteHomeConfig")
data class MobileRouteHomeConfig(
    val feedRefreshIntervalSeconds: Int,
    val maxFeedItems: Int,
    val showTrending: Boolean,
    val showNearby: Boolean,
    val liveQuestionInboxTtlSeconds: Int = 300
)
