package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Settings implements AppRoute {
    public static final Settings INSTANCE = new Settings();
    /**
     * Lazy so the serializer is built only when first requested; PUBLICATION allows racing
     * initialisers.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(24));

    public final KSerializer<Settings> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof Settings) ? false : true;
    }

    public int hashCode() {
        // A constant is enough, since all instances are equal.
        return 424757495;
    }

    @Override
    public String toString() {
        return "Settings";
    }
}
