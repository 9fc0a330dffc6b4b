/*
 * Holds a subscription status in which only tier is required; the other five fields default to
 * null.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = SubscriptionStatusDtoSerializer::class)
data class SubscriptionStatusDto(
    val tier: String,
    val planId: String? = null,
    val planName: String? = null,
    val expiresAt: String? = null,
    val activeDiscountLabel: String? = null,
    val themeKey: String? = null,
)
