package app.config

import kotlinx.serialization.Serializable

@Serializable
data class MobileRuntimeQuestionAmountConfig(
    val minAmount: Int,
    val maxAmount: Int,
    val currency: String,
    val expiryOptionsHours: List<Int>
)
