/*
 * Holds a question's details as decoded from JSON. SerialName maps the snake_case keys, and the
 * defaults fill in fields that are absent from the payload.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionDetailDto(
    val id: String,
    val body: String = "",
    val views: Int = 0,
    val tags: List<String> = emptyList(),
    @Serializable(with = GeoPointDtoSerializer::class) val location: GeoPointDto? = null,
    @SerialName("location_label") val locationLabel: String? = null,
    @SerialName("radius_km") val radiusKm: Float = 0f,
    @SerialName("user_name") val userName: String = "",
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("money_amount") val moneyAmount: Int? = null,
    @SerialName("money_currency") val moneyCurrency: String? = null,
    val attachments: List<String> = emptyList(),
    @SerialName("attachment_urls") val attachmentUrls: List<String> = emptyList(),
    @SerialName("distance_km") val distanceKm: Double = 0.0,
) {
    /**
     * Flattens the optional location into a LocationDto, using 0.0 coordinates and an empty label
     * when location or its label is null.
     */
    val toLocation: LocationDto
        get() = LocationDto(lat = location?.lat ?: 0.0, lon = location?.lon ?: 0.0, label = locationLabel ?: "")
}
