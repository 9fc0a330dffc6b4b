package profile

import onboarding.NameNormalizer

/** The full name's rules: the name step checks the sanitized name against PATTERN before it goes on. */
object FullNameRules {
    /** Letter-only words separated by whitespace. */
    @JvmField
    val PATTERN: Regex = NameNormalizer.validNamePattern

    /** The name as typed, trimmed, with each run of whitespace made one space. */
    @JvmStatic
    fun sanitize(raw: String): String = raw.trim().replace(Regex("\\s+"), " ")
}
