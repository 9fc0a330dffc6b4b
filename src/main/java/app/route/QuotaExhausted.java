/*
 * Singleton navigation route with an object serializer created lazily on first request and
 * resolving to INSTANCE. Instances are equal whenever the other object has the same type, and
 * every instance gets one hash code.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class QuotaExhausted implements AppRoute {
    public static final QuotaExhausted INSTANCE = new QuotaExhausted();
    /**
     * PUBLICATION mode allows the factory to run more than once under contention, while callers
     * all get the first stored serializer.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.QuotaExhausted", INSTANCE));

    public final KSerializer<QuotaExhausted> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof QuotaExhausted) ? false : true;
    }

    public int hashCode() {
        return -866777723;
    }

    @Override
    public String toString() {
        return "QuotaExhausted";
    }
}
