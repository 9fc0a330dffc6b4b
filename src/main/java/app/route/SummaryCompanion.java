/*
 * Returns the shared ServerErrorSerializer instance as the ServerError serializer.
 */
package app.route;

import kotlinx.serialization.KSerializer;

public final class SummaryCompanion {
    public final KSerializer<ServerError> serializer() {
        return ServerErrorSerializer.INSTANCE;
    }
}
