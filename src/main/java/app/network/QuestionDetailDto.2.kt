package app.network

import kotlinx.serialization.Serializable

/**
 * Only id is required; every other field takes its default when missing.
 */
@Serializable
data class QuestionDetailDto(
    val id: String,
    val body: String = "",
    val views: Int = 0,
    val tags: List<String> = emptyList(),
    val location: GeoPointDto? = null,
    val locationLabel: String? = null,
    val radiusKm: Float = 0f,
    val userName: String = "",
    val createdAt: String = "",
    val moneyAmount: Int? = null,
    val moneyCurrency: String? = null,
    val attachments: List<String> = emptyList(),
    val attachmentUrls: List<String> = emptyList(),
    val distanceKm: Double = 0.0,
) {
    /**
     * A missing location becomes (0.0, 0.0) with an empty label, so it looks the same as a real
     * point at 0, 0.
     */
    val toLocation: Location2
        get() = Location2(location?.lat ?: 0.0, location?.lon ?: 0.0, locationLabel ?: "")
}
