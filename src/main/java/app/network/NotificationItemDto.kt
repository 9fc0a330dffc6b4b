/*
 * Holds one notification record, read and written by NotificationItemDtoSerializer, with equality,
 * hashing and text form spelled out over all eight properties. Only the two money fields may be
 * null, and both default to null when left out of the constructor.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = NotificationItemDtoSerializer::class)
public data class NotificationItemDto(
  public val id: String,
  public val type: String,
  public val title: String,
  public val message: String,
  public val createdAt: String,
  public val read: Boolean,
  public val moneyAmount: Int? = null,
  public val moneyCurrency: String? = null,
) {
  /**
   * The empty companion gives functions declared as extensions on NotificationItemDto.Companion a
   * receiver.
   */
  public companion object;

  public override operator fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is NotificationItemDto) return false
    if(id != other.id) return false
    if(type != other.type) return false
    if(title != other.title) return false
    if(message != other.message) return false
    if(createdAt != other.createdAt) return false
    if(read != other.read) return false
    // Nullable fields are compared with !=, so two nulls count as equal and a null never equals a
    // value.
    if(moneyAmount != other.moneyAmount) return false
    if(moneyCurrency != other.moneyCurrency) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + read.hashCode()
    // A null money field contributes 0. Every property folded in here is also compared in equals,
    // so equal objects hash alike.
    result = 31 * result + (moneyAmount?.hashCode() ?: 0)
    result = 31 * result + (moneyCurrency?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "NotificationItemDto(id=$id, type=$type, title=$title, message=$message, createdAt=$createdAt, read=$read, moneyAmount=$moneyAmount, moneyCurrency=$moneyCurrency)"
}
