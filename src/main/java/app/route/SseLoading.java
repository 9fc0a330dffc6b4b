package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SseLoading implements AppRoute {
    public static final SseLoading INSTANCE = new SseLoading();
    /**
     * Serializer built lazily; with PUBLICATION several threads may initialise it, and all see one
     * stored value.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(25));

    public final KSerializer<SseLoading> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof SseLoading) ? false : true;
    }

    public int hashCode() {
        // Same value for every instance, as equals requires.
        return -717585589;
    }

    @Override
    public String toString() {
        return "SseLoading";
    }
}
