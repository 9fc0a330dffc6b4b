/*
 * Data class holding the figures for settling an accepted answer: gross, fee and payout amounts
 * with a currency, each side's tier and plan, unlock counts and a payout-released flag, all
 * encoded through AnswerAcceptanceSettlementSerializer.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = AnswerAcceptanceSettlementSerializer::class)
data class AnswerAcceptanceSettlementDto(
    val grossAmount: Int = 0,
    val platformFeeAmount: Int = 0,
    val answererPayoutAmount: Int = 0,
    val currency: String = "INR",
    val askerTier: String = "free",
    val answererTier: String = "free",
    val askerPlanId: String? = null,
    val answererPlanId: String? = null,
    val answererUnlockAcceptedRequired: Int = 0,
    val answererQualifyingAnswersCount: Int = 0,
    val payoutReleased: Boolean = false,
)
