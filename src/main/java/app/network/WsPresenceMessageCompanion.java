/*
 * Forwards to WsPresenceMessage.Companion.serializer() so callers reach that serializer here.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class WsPresenceMessageCompanion {
    public final KSerializer<WsPresenceMessage> serializer() {
        return WsPresenceMessage.Companion.serializer();
    }
}
