/*
 * Holds one answerer's earnings split in paise with probation and graduated share variants, each
 * in both paise and credits, and the hard-accept progress that decides which variant applies.
 */
package app.network

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through the named serializer instead of a plugin-generated one.
 */
@Serializable(with = AnswererEarningsBreakdownSerializer::class)
data class AnswererEarningsBreakdown(
    val basePaise: Long,
    val platformFeePaise: Long,
    val gstComponentPaise: Long,
    val askerPaysPaise: Long,
    val answererGrossPaise: Long,
    val tdsPaise: Long,
    val probationShareBps: Int,
    val probationPayoutPaise: Long,
    val probationPayoutCredits: Double,
    val probationPlatformChargePaise: Long,
    val probationPlatformChargeCredits: Double,
    val graduatedShareBps: Int,
    val graduatedPayoutPaise: Long,
    val graduatedPayoutCredits: Double,
    val graduatedPlatformChargePaise: Long,
    val graduatedPlatformChargeCredits: Double,
    val paisePerCredit: Long,
    val isProbationComplete: Boolean,
    val hardAcceptedCount: Int,
    val hardAcceptThreshold: Int,
    val answersUntilGraduation: Int? = null
)
