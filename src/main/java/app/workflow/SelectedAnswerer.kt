package app.workflow

import kotlinx.serialization.Serializable

/**
 * The answerer picked for the pending question; encoded by [SelectedAnswererSerializer].
 */
@Serializable(with = SelectedAnswererSerializer::class)
data class SelectedAnswerer(
    val userId: String,
    val answerId: String? = null,
    val displayName: String,
    val distanceKm: Double,
    val isExpert: Boolean,
    val reputation: Int = 0,
    val rating: Float = 0f,
)
