/*
 * Describes one question the user asked, with its body, tags, location, search radius, optional
 * payment and answer status, read from snake_case JSON keys.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; an absent location decodes as 0.0, 0.0 rather than null, while payment
 * amount and currency stay null.
 */
@Serializable
data class MyQuestionDto(
    val id: String,
    val body: String = "",
    val tags: List<String> = emptyList(),
    @SerialName("location_label") val locationLabel: String? = null,
    @SerialName("location_lat") val locationLat: Double = 0.0,
    @SerialName("location_lon") val locationLon: Double = 0.0,
    @SerialName("radius_km") val radiusKm: Float = 0f,
    @SerialName("payment_amount") val moneyAmount: Int? = null,
    @SerialName("payment_currency") val moneyCurrency: String? = null,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("answers_count") val answersCount: Int = 0,
    @SerialName("is_resolved") val isResolved: Boolean = false,
)
