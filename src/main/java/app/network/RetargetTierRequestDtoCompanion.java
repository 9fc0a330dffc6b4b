/*
 * Returns the RetargetTierRequestDtoSerializer singleton as the KSerializer for
 * RetargetTierRequestDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class RetargetTierRequestDtoCompanion {
    public final KSerializer<RetargetTierRequestDto> serializer() {
        return RetargetTierRequestDtoSerializer.INSTANCE;
    }
}
