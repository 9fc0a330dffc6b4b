/*
 * Wraps a notification item list that is empty when absent. Its list serializer is created lazily;
 * concurrent first uses may each build one, but only one is kept.
 */
package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class NotificationResponseDto(
  public val notifications: List<NotificationItemDto> = emptyList(),
) {
  public companion object {
    @JvmField
    public val lazySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.builtins.ListSerializer(NotificationItemDtoSerializer) })
  }
}
