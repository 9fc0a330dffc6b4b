/*
 * Represents the privacy route as a singleton with no fields. Its serial form is an empty object
 * tagged with its qualified route name.
 */
package app.route;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Privacy implements AppRoute {
    public static final Privacy INSTANCE = new Privacy();
    // Serializer is created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.Privacy", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is decided by the type check alone, so a separately constructed Privacy still
        // equals INSTANCE.
        return obj instanceof Privacy;
    }

    @Override
    public final int hashCode() {
        return -1178358732;
    }

    @Override
    public final String toString() {
        return "Privacy";
    }

    public final KSerializer<Privacy> serializer() {
        // Once the lazy value is set, every call returns the same serializer.
        return (KSerializer) ((kotlin.Lazy) cachedSerializer).getValue();
    }
}
