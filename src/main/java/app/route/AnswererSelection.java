package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AnswererSelection implements AppRoute {
    public static final AnswererSelection INSTANCE = new AnswererSelection();
    /**
     * Lazily built serializer; under PUBLICATION racing threads all end up with one stored value.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(10));

    public final KSerializer<AnswererSelection> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        // Only the type matters, so every instance is equal and the fixed hashCode stays
        // consistent.
        boolean check = other instanceof AnswererSelection;

        if (this == other) {
            check = true;
        }

        return !check ? false : true;
    }

    public int hashCode() {
        return 305870477;
    }

    @Override
    public String toString() {
        return "AnswererSelection";
    }
}
