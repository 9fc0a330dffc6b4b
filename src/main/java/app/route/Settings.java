/*
 * Singleton navigation route whose object serializer is built lazily on first request and decodes
 * to INSTANCE. equals accepts any instance of the type, and hashCode is one constant.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Settings implements AppRoute {
    public static final Settings INSTANCE = new Settings();
    /**
     * Under PUBLICATION mode concurrent first calls may each create a serializer, but the first
     * stored is the one returned.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.Settings", INSTANCE));

    public final KSerializer<Settings> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof Settings) ? false : true;
    }

    public int hashCode() {
        return 424757495;
    }

    @Override
    public String toString() {
        return "Settings";
    }
}
