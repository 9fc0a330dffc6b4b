/*
 * Singleton navigation route with a lazily built object serializer that maps back to INSTANCE. Any
 * two instances are equal and hash the same, because equals checks only the type.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Chat implements AppRoute {
    public static final Chat INSTANCE = new Chat();
    /**
     * PUBLICATION mode may run the factory more than once under contention, but all callers see
     * one stored result.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.Chat", INSTANCE));

    public final KSerializer<Chat> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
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
