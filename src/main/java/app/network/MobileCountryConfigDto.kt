/*
 * Describes one country's dialing data, mapped from snake_case keys. Every field has a default, so
 * a missing key yields an empty string or a local number length of 10.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileCountryConfigDto(
    @SerialName("iso_code") val isoCode: String = "",
    @SerialName("display_name") val displayName: String = "",
    @SerialName("dial_code") val dialCode: String = "",
    @SerialName("std_code") val stdCode: String = "",
    @SerialName("flag_emoji") val flagEmoji: String = "",
    @SerialName("local_number_length") val localNumberLength: Int = 10
)
