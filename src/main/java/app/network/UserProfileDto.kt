/*
 * Holds a user profile as received over JSON, mapping snake_case keys through SerialName. Defaults
 * apply to any field absent from the payload, and firstName is computed from fullName.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileDto(
    val id: String,
    val username: String,
    val email: String? = null,
    val phone: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    val bio: String? = null,
    @SerialName("country_code") val countryCode: String = "IN",
    @SerialName("currency_code") val currencyCode: String = "INR",
    @SerialName("subscription_tier") val subscriptionTier: String = "free",
    val permissions: List<String> = emptyList(),
    @SerialName("user_status") val userStatus: AccountStatus = AccountStatus.Pending,
    @SerialName("avatar_key") val avatarKey: String? = null,
) {
    /**
     * Trims fullName and takes the text before the first space. For example, "  A B  " gives "A".
     * A name made only of spaces gives an empty string, and the result is null only when fullName
     * is null.
     */
    val firstName: String?
        get() = fullName?.trim()?.split(" ")?.firstOrNull()

    companion object {
        @JvmField
        internal val childSerializers = childSerializersOf(12) { serializer() }
    }
}
