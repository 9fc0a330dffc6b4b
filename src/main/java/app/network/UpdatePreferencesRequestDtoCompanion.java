/*
 * Returns the UpdatePreferencesRequestDtoSerializer singleton as the KSerializer for
 * UpdatePreferencesRequestDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class UpdatePreferencesRequestDtoCompanion {
    public final KSerializer<UpdatePreferencesRequestDto> serializer() {
        return UpdatePreferencesRequestDtoSerializer.INSTANCE;
    }
}
