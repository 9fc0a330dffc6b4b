package app.network

import kotlinx.serialization.Serializable

/**
 * Request body carrying an optional target tier.
 */
@Serializable
data class RetargetTierRequestDto(
    val tier: Int? = null
)
