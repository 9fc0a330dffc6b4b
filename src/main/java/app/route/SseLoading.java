/*
 * Singleton navigation route serialized as an object through a lazily created serializer that
 * resolves to INSTANCE. Every instance equals every other, and all share a fixed hash code.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SseLoading implements AppRoute {
    public static final SseLoading INSTANCE = new SseLoading();
    /**
     * PUBLICATION mode tolerates racing initialisation and keeps only the first serializer stored.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.SseLoading", INSTANCE));

    public final KSerializer<SseLoading> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Only the type is checked, so this agrees with the constant hashCode.
        return !(other instanceof SseLoading) ? false : true;
    }

    public int hashCode() {
        return -717585589;
    }

    @Override
    public String toString() {
        return "SseLoading";
    }
}
