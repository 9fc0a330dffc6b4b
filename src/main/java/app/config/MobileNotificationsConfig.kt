package app.config

import kotlinx.serialization.Serializable

/**
 * Input without serviceReadyTopic decodes to "service_updates" instead of failing.
 */
@Serializable
data class MobileNotificationsConfig(
    val serviceReadyTopic: String = "service_updates",
)
