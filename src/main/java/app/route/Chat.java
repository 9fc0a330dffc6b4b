package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Chat implements AppRoute {
    public static final Chat INSTANCE = new Chat();
    /**
     * Serializer built on first use; PUBLICATION lets threads race, but one value is kept.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(12));

    public final KSerializer<Chat> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        // Type check alone decides equality, so every instance matches and the fixed hash holds.
        boolean check = other instanceof Chat;

        if (this == other) {
            check = true;
        }

        return !check ? false : true;
    }

    public int hashCode() {
        return 1095543340;
    }

    @Override
    public String toString() {
        return "Chat";
    }
}
