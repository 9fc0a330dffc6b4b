package app.config

import kotlinx.serialization.Serializable

/**
 * Input without serviceReadyTopic decodes to "service_updates" instead of failing.
 */
@Serializable
data class MobileNotificationsConfig(
    val serviceReadyTopic: String = "service_updates",
) {
    /** Called by [MobileNotificationsConfigSerializer]: an unread topic keeps its default. */
    constructor(seen: Int, serviceReadyTopic: String?) : this(if (seen and 1 == 0) "service_updates" else serviceReadyTopic!!)
}
