/*
 * Returns SubscriptionStatusDtoSerializer.INSTANCE as the serializer for SubscriptionStatusDto
 * values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class SubscriptionStatusDtoCompanion {
    public final KSerializer<SubscriptionStatusDto> serializer() {
        return SubscriptionStatusDtoSerializer.INSTANCE;
    }
}
