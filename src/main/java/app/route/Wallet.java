package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Wallet implements AppRoute {
    public static final Wallet INSTANCE = new Wallet();
    /**
     * Lazy serializer; PUBLICATION allows concurrent initialisation and keeps one stored result.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(29));

    public final KSerializer<Wallet> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof Wallet) ? false : true;
    }

    public int hashCode() {
        // Fixed value, consistent with equals treating all instances as equal.
        return 1116603853;
    }

    @Override
    public String toString() {
        return "Wallet";
    }
}
