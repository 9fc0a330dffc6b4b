/*
 * Holds used, limit and resetAt values, none of which has a default.
 */
package app.network

@kotlinx.serialization.Serializable(with = QuotaDtoSerializer::class)
data class QuotaDto(
    val used: kotlin.Int,
    val limit: kotlin.Int,
    val resetAt: kotlin.String,
)
