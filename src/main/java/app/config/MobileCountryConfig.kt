package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Country object.
 */
@Serializable
@SerialName("org.sampledev.get_info.config.MobileCountryConfig")
data class MobileCountryConfig(
    @SerialName("iso_code")           val isoCode: String,
    @SerialName("display_name")       val displayName: String,
    @SerialName("dial_code")          val dialCode: String,
    @SerialName("std_code")           val stdCode: String,
    @SerialName("flag_emoji")         val flagEmoji: String,
    @SerialName("local_number_length") val localNumberLength: Int
)
