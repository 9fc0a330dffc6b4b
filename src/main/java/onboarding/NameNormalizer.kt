package onboarding

/** Client-side name normalization */
object NameNormalizer {
    /** Letter-only words separated by whitespace */
    val validNamePattern = Regex("^\\p{L}+(?:\\s+\\p{L}+)*$")

    /** Normalize: trim + collapse internal spaces, capitalize each word */
    fun normalizeName(raw: String): String {
        // Example: "  ada   lovelace " becomes "Ada Lovelace"; blank input gives an empty string.
        return raw.trim()
            .split("\\s+".toRegex())
            .filter { !it.isBlank() }
            .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
    }

}
