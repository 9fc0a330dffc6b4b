/*
 * Holds KYC details to submit; every field is optional and defaults to null.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = KycSubmitRequestSerializer::class)
data class KycSubmitRequest(
    val legalName: String? = null,
    val panNumber: String? = null,
    val bankAccountNumber: String? = null,
    val ifscCode: String? = null,
)
