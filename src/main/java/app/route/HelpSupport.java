/*
 * Singleton navigation route serialized as an object through a serializer built lazily on first
 * use, which decodes to INSTANCE. Equality checks only the type, and the hash code is fixed.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class HelpSupport implements AppRoute {
    public static final HelpSupport INSTANCE = new HelpSupport();
    /**
     * With PUBLICATION mode the factory can run more than once under contention, but every caller
     * receives the first stored serializer.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.HelpSupport", INSTANCE));

    public final KSerializer<HelpSupport> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        boolean check = other instanceof HelpSupport;

        if (this == other) {
            check = true;
        }

        return !check ? false : true;
    }

    public int hashCode() {
        return 325459962;
    }

    @Override
    public String toString() {
        return "HelpSupport";
    }
}
