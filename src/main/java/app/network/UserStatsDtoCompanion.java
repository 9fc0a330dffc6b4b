/*
 * Returns the shared UserStatsDtoSerializer.INSTANCE as the KSerializer for UserStatsDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class UserStatsDtoCompanion {

    public final KSerializer<UserStatsDto> serializer() {
        return UserStatsDtoSerializer.INSTANCE;
    }
}
