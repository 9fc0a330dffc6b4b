/*
 * Returns the single AssetVersionsDtoSerializer instance as the KSerializer for AssetVersionsDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class AssetVersionsDtoCompanion {
    public final KSerializer<AssetVersionsDto> serializer() {
        return AssetVersionsDtoSerializer.INSTANCE;
    }
}
