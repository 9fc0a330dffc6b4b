/*
 * Holds a phone, an optional std and a role, and is compared, hashed and printed over all three
 * fields. Callers outside the class reach it only through the two-argument constructor, since the
 * primary one with its null defaults is private.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
public class OtpRequestDto private constructor(
    public val phone: String,
    public val std: String? = null,
    public val role: String? = null
) {
    // Requests built in the app always carry the customer role; decoded ones without a role keep null.
    public constructor(phone: String, std: String?) : this(phone, std, "customer")

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpRequestDto) return false
        if (phone != other.phone) return false
        if (std != other.std) return false
        if (role != other.role) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = phone.hashCode()
        // Null fields add 0, so with std and role both null the hash is 961 times
        // phone.hashCode().
        result = 31 * result + (std?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "OtpRequestDto(phone=$phone, std=$std, role=$role)"
}
