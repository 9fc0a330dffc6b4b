/*
 * Returns the shared UserPreferencesDtoSerializer as the kotlinx serializer for
 * UserPreferencesDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class UserPreferencesDtoCompanion {
    public final KSerializer<UserPreferencesDto> serializer() {
        return UserPreferencesDtoSerializer.INSTANCE;
    }
}
