package app.network

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a request can carry any subset of the five fields.
 */
@Serializable
public class UpdateProfileRequestDto(
  public val fullName: String? = null,
  public val bio: String? = null,
  public val tagSlugs: List<String>? = null,
  public val countryCode: String? = null,
  public val currencyCode: String? = null,
) {
  /**
   * All five fields take part. Two nulls are equal, and tagSlugs is compared by content.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UpdateProfileRequestDto) {
      return false
    }
    if (this.fullName != other.fullName) {
      return false
    }
    if (this.bio != other.bio) {
      return false
    }
    if (this.tagSlugs != other.tagSlugs) {
      return false
    }
    if (this.countryCode != other.countryCode) {
      return false
    }
    if (this.currencyCode != other.currencyCode) {
      return false
    }
    return true
  }

  /**
   * A null field contributes 0 before the next multiply by 31. The fields match those in equals,
   * keeping hashes consistent with equality.
   */
  public override fun hashCode(): Int  = run {
    var result = (this.fullName?.hashCode() ?: 0)
    result = result * 31 + (this.bio?.hashCode() ?: 0)
    result = result * 31 + (this.tagSlugs?.hashCode() ?: 0)
    result = result * 31 + (this.countryCode?.hashCode() ?: 0)
    result = result * 31 + (this.currencyCode?.hashCode() ?: 0)
    result
  }

  public override fun toString(): String  = "UpdateProfileRequestDto(fullName=${this.fullName}, bio=${this.bio}, tagSlugs=${this.tagSlugs}, countryCode=${this.countryCode}, currencyCode=${this.currencyCode})"
}
