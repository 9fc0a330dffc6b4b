/*
 * Returns the shared MobileRuntimeFeedDtoSerializer as the kotlinx serializer for
 * MobileRuntimeFeedDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRuntimeFeedDtoCompanion {
    public final KSerializer<MobileRuntimeFeedDto> serializer() {
        return MobileRuntimeFeedDtoSerializer.INSTANCE;
    }
}
