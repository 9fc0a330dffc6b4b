package app.network

import kotlinx.serialization.Serializable

// ---------------------------------------------------------------------------
// WebSocket frames
// ---------------------------------------------------------------------------

@Serializable
public class WsPresenceMessage(
  public val type: String,
  public val online: Boolean = false,
) {
  /**
   * A message sent without online reads as false, so it equals one with online explicitly false.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is WsPresenceMessage) {
      return false
    }
    if (this.type != other.type) {
      return false
    }
    if (this.online != other.online) {
      return false
    }
    return true
  }

  /**
   * Uses the same two fields as equals, so equal messages share a hash.
   */
  public override fun hashCode(): Int  = run {
    var result = this.type.hashCode()
    result = result * 31 + (this.online.hashCode())
    result
  }

  public override fun toString(): String  = "WsPresenceMessage(type=${this.type}, online=${this.online})"
}
