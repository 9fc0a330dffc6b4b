/*
 * Holds the notification topic name, which defaults to service_updates when absent.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = MobileRouteNotificationsDtoSerializer::class)
data class MobileRouteNotificationsDto(
    val serviceReadyTopic: String = "service_updates",
)
