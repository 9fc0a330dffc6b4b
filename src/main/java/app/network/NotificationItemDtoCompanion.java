/*
 * Returns NotificationItemDtoSerializer.INSTANCE as the serializer for NotificationItemDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class NotificationItemDtoCompanion {
    public final KSerializer<NotificationItemDto> serializer() {
        return NotificationItemDtoSerializer.INSTANCE;
    }
}
