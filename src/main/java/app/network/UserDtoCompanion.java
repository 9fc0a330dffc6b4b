/*
 * Gives callers the shared kotlinx serializer instance for WsChatSendRequest values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class UserDtoCompanion {
    public final KSerializer<WsChatSendRequest> serializer() {
        return WsChatSendRequestSerializer.INSTANCE;
    }
}
