/*
 * Singleton navigation route whose serializer is an object serializer for INSTANCE, created on
 * first request. equals accepts any instance of the type, and hashCode returns one constant.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Conversations implements AppRoute {
    public static final Conversations INSTANCE = new Conversations();
    /**
     * Racing first requests may each build a serializer under PUBLICATION mode; the first one
     * stored is the one kept.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.Conversations", INSTANCE));
    public final KSerializer<Conversations> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Any other instance of this type is equal too, which matches the constant hash code.
        return !(other instanceof Conversations) ? false : true;
    }

    public int hashCode() {
        return 348785660;
    }

    @Override
    public String toString() {
        return "Conversations";
    }
}
