/*
 * Supplies the shared EngagementEventBatchRequestDtoSerializer instance as the kotlinx serializer
 * for EngagementEventBatchRequestDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class EngagementEventBatchRequestDtoCompanion {
    public final KSerializer<EngagementEventBatchRequestDto> serializer() {
        return EngagementEventBatchRequestDtoSerializer.INSTANCE;
    }
}
