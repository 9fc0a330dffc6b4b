/*
 * Holds a required phone and an optional referralSource that defaults to null.
 */
package app.network

@kotlinx.serialization.Serializable(with = WaitlistSignupRequestDtoSerializer::class)
data class WaitlistSignupRequestDto(
    val phone: kotlin.String,
    val referralSource: kotlin.String? = null,
)
