/*
 * Singleton navigation route whose serializer is an object serializer for INSTANCE, built lazily
 * on first use. All instances are equal by type, and hashCode is constant.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Wallet implements AppRoute {
    public static final Wallet INSTANCE = new Wallet();
    /**
     * With PUBLICATION mode concurrent initialisation is allowed, and only the first serializer
     * stored is published.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.Wallet", INSTANCE));

    public final KSerializer<Wallet> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof Wallet) ? false : true;
    }

    public int hashCode() {
        return 1116603853;
    }

    @Override
    public String toString() {
        return "Wallet";
    }
}
