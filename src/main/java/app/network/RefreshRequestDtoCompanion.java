/*
 * Returns the shared RefreshRequestDtoSerializer.INSTANCE as the KSerializer for RefreshRequestDto
 * values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class RefreshRequestDtoCompanion {

    public final KSerializer<RefreshRequestDto> serializer() {
        return RefreshRequestDtoSerializer.INSTANCE;
    }
}
