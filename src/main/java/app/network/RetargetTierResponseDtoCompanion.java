/*
 * Forwards to RetargetTierResponseDto.Companion.serializer() so callers reach that serializer
 * here.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class RetargetTierResponseDtoCompanion {
    public final KSerializer<RetargetTierResponseDto> serializer() {
        return RetargetTierResponseDto.Companion.serializer();
    }
}
