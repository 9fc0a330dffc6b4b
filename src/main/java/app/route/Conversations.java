package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Conversations implements AppRoute {
    public static final Conversations INSTANCE = new Conversations();
    /**
     * Lazily created; under PUBLICATION concurrent callers may build it, but one result is stored.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(13));
    public final KSerializer<Conversations> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof Conversations) ? false : true;
    }

    public int hashCode() {
        // Constant hash, consistent with equals accepting any instance of this type.
        return 348785660;
    }

    @Override
    public String toString() {
        return "Conversations";
    }
}
