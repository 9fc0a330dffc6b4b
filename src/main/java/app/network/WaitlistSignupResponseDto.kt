/*
 * Holds the waitlist signup reply; status has no default, so JSON without it fails to decode.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class WaitlistSignupResponseDto(
    val status: String
)
