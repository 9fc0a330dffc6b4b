/*
 * Returns the shared UserProfileDtoSerializer.INSTANCE as the KSerializer for UserProfileDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class UserProfileDtoCompanion {

    public final KSerializer<UserProfileDto> serializer() {
        return UserProfileDtoSerializer.INSTANCE;
    }
}
