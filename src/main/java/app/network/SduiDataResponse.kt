/*
 * Holds a layout id, a data version and a map of string variables. Its equals, hashCode and
 * toString are written out over exactly those three properties.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Server-driven UI data for a layout. */
@Serializable
public class SduiDataResponse(
  @SerialName("layout_id") public val layoutId: String,
  @SerialName("data_version") public val dataVersion: Int,
  public val variables: Map<String, String> = emptyMap(),
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SduiDataResponse) {
      return false
    }
    if (this.layoutId != other.layoutId) {
      return false
    }
    if (this.dataVersion != other.dataVersion) {
      return false
    }
    if (this.variables != other.variables) {
      return false
    }
    return true
  }

  /**
   * Combines the three hashes with factor 31 in Int arithmetic that wraps on overflow. For version
   * 2 and an empty map (hash 0) the result is (layoutId.hashCode() * 31 + 2) * 31.
   */
  public override fun hashCode(): Int  = run {
    var result = this.layoutId.hashCode()
    result = result * 31 + this.dataVersion
    result = result * 31 + this.variables.hashCode()
    result
  }

  public override fun toString(): String  = "SduiDataResponse(layoutId=${this.layoutId}, dataVersion=${this.dataVersion}, variables=${this.variables})"
}
