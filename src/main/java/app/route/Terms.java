/*
 * Singleton navigation route with a lazily built object serializer that maps back to INSTANCE.
 * equals checks only the type, and hashCode returns one constant to match.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Terms implements AppRoute {
    public static final Terms INSTANCE = new Terms();
    /**
     * Racing first calls may each build a serializer under PUBLICATION mode; the first one stored
     * is kept.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.Terms", INSTANCE));

    public final KSerializer<Terms> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof Terms) ? false : true;
    }

    public int hashCode() {
        return -382268109;
    }

    @Override
    public String toString() {
        return "Terms";
    }
}
