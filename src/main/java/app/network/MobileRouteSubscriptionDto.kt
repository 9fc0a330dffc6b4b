/*
 * Holds the free question quota from JSON; a missing key decodes as 5.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileRouteSubscriptionDto(
    @SerialName("free_quota_questions") val freeQuotaQuestions: Int = 5,
)
