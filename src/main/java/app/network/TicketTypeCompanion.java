/*
 * Returns the TicketType serializer by resolving the Lazy in TicketType.serializerLazy, computed
 * on its first access.
 */
package app.network;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class TicketTypeCompanion {
    public final KSerializer<TicketType> serializer() {
        Lazy lazySerializer = (Lazy) TicketType.serializerLazy;
        return (KSerializer) lazySerializer.getValue();
    }
}
