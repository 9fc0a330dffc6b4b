/*
 * Returns the Decision serializer by resolving the Lazy in Decision.serializerLazy, computed on
 * its first access.
 */
package app.network;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class DecisionCompanion {
    public final KSerializer<Decision> serializer() {
        Lazy lazySerializer = (Lazy) Decision.serializerLazy;
        return (KSerializer) lazySerializer.getValue();
    }
}
