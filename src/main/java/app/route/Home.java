package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Home implements AppRoute {
    public static final Home INSTANCE = new Home();
    /**
     * Serializer created lazily; PUBLICATION lets threads race and keeps a single result.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(15));

    public final KSerializer<Home> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        // Only the type is checked, so all instances are equal, matching the constant hash.
        boolean check = other instanceof Home;

        if (this == other) {
            check = true;
        }

        return !check ? false : true;
    }

    public int hashCode() {
        return 1095699379;
    }

    @Override
    public String toString() {
        return "Home";
    }
}
