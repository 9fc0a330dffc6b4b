/*
 * phone and otp have no defaults, so decoding requires them; std and role default to null.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class OtpVerifyRequestDto(
    val phone: String,
    val std: String? = null,
    val otp: String,
    val role: String? = null,
)
