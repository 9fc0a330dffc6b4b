package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AskQuestion implements AppRoute {

    public static final AskQuestion INSTANCE = new AskQuestion();
    /**
     * Created lazily on first serializer() call; PUBLICATION mode keeps a single published value.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(11));

    public final KSerializer<AskQuestion> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        // Any instance of this type is equal, which the constant hashCode relies on.
        boolean check = other instanceof AskQuestion;

        if (this == other) {
            check = true;
        }

        return !check ? false : true;
    }

    public int hashCode() {
        return 538108971;
    }

    @Override
    public String toString() {
        return "AskQuestion";
    }
}
