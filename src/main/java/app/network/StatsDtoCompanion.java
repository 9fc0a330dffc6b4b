/*
 * Gives callers the shared kotlinx serializer instance for MaintenanceStatusDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class StatsDtoCompanion {
    public final KSerializer<MaintenanceStatusDto> serializer() {
        return MaintenanceStatusDtoSerializer.INSTANCE;
    }
}
