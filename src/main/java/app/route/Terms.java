package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Terms implements AppRoute {
    public static final Terms INSTANCE = new Terms();
    /**
     * Built on first request; PUBLICATION permits concurrent builds but publishes a single
     * instance.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(27));

    public final KSerializer<Terms> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof Terms) ? false : true;
    }

    public int hashCode() {
        // Constant hash is valid because every instance compares equal.
        return -382268109;
    }

    @Override
    public String toString() {
        return "Terms";
    }
}
