/*
 * Returns the AccountStatus serializer by resolving the Lazy in AccountStatus.serializerLazy,
 * computed on first access.
 */
package app.network;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class AccountStatusCompanion {
    public final KSerializer<AccountStatus> serializer() {
        Lazy lazySerializer = (Lazy) AccountStatus.serializerLazy;
        return (KSerializer) lazySerializer.getValue();
    }
}
