/*
 * Declares the Login navigation route as a singleton with no state, which kotlinx.serialization
 * encodes as an object under its qualified route name. Equality depends only on the type, so any
 * Login equals INSTANCE.
 */
package app.route;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Login implements AppRoute {
    public static final Login INSTANCE = new Login();
    // Serializer is created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.Login", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Login;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant so it stays consistent with type-only equality: every Login
        // hashes alike.
        return -389369067;
    }

    @Override
    public final String toString() {
        return "Login";
    }

    /**
     * In PUBLICATION mode, threads racing on the first call may each build a serializer, yet all
     * receive the one that was stored.
     */
    public final KSerializer<Login> serializer() {
        return (KSerializer) ((kotlin.Lazy) cachedSerializer).getValue();
    }
}
