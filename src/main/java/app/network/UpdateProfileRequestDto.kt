/*
 * Serializable body for a profile update in which every field defaults to null, so callers set
 * only what they change, and the multi-word fields use snake_case JSON names.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.example.get_info.network.backend.UpdateProfileRequestDto")
data class UpdateProfileRequestDto(
    @SerialName("full_name")      val fullName: String?      = null,
    val bio: String?                           = null,
    @SerialName("tag_slugs")      val tagSlugs: List<String>? = null,
    @SerialName("country_code")   val countryCode: String?   = null,
    @SerialName("currency_code")  val currencyCode: String?  = null,
)
