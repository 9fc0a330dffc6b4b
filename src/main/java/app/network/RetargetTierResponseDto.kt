/*
 * Result of retargeting a tier; missing fields decode as a non-empty tier with zero notified.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RetargetTierResponseDto(
    @SerialName("empty_tier") val emptyTier: Boolean = false,
    @SerialName("notified_count") val notifiedCount: Int = 0,
)
