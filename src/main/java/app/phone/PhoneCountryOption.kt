package app.phone

/** One entry on the country-code picker. */
data class PhoneCountryOption(
    val isoCode: String,
    val displayName:String,
    val dialCode: String,
    val stdCode: String,
    val flagEmoji: String,
    val localNumberLength: Int,
)
