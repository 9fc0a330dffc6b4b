package app.network

import kotlinx.serialization.Serializable

/**
 * Every field but id has a default, so sparse payloads still decode; missing coordinates become
 * 0.0.
 */
@Serializable
data class MyQuestionDto(
    val id: String,
    val body: String = "",
    val tags: List<String> = emptyList(),
    val locationLabel: String? = null,
    val locationLat: Double = 0.0,
    val locationLon: Double = 0.0,
    val radiusKm: Float = 0f,
    val moneyAmount: Int? = null,
    val moneyCurrency: String? = null,
    val createdAt: String = "",
    val answersCount: Int = 0,
    val isResolved: Boolean = false
)
