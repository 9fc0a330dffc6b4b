/*
 * Gives callers the shared kotlinx serializer instance for NotificationResponseDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ReportDtoCompanion {
    public final KSerializer<NotificationResponseDto> serializer() {
        return NotificationResponseDtoSerializer.INSTANCE;
    }
}
