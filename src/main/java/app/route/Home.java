/*
 * Singleton navigation route whose object serializer is created on first request and resolves to
 * INSTANCE. All instances are equal by type, and hashCode returns one constant to match.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Home implements AppRoute {
    public static final Home INSTANCE = new Home();
    /**
     * PUBLICATION mode tolerates concurrent initialisation and publishes only the first serializer
     * stored.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.Home", INSTANCE));

    public final KSerializer<Home> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        boolean check = other instanceof Home;

        if (this == other) {
            check = true;
        }

        return !check ? false : true;
    }

    public int hashCode() {
        return 1095699379;
    }

    @Override
    public String toString() {
        return "Home";
    }
}
