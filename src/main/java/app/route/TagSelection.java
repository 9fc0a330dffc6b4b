package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TagSelection implements AppRoute {
    public static final TagSelection INSTANCE = new TagSelection();
    /**
     * Lazily created serializer; PUBLICATION mode keeps one published value across threads.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(26));

    public final KSerializer<TagSelection> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        // The type test alone decides equality, so any two instances are equal, matching the
        // constant hashCode.
        boolean check = other instanceof TagSelection;

        if (this == other) {
            check = true;
        }

        return !check ? false : true;
    }

    public int hashCode() {
        return 791790054;
    }

    @Override
    public String toString() {
        return "TagSelection";
    }
}
