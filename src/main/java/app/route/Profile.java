/*
 * Defines the Profile route as a stateless singleton for kotlinx.serialization. Equality goes by
 * class, the hash is constant and toString gives the route name.
 */
package app.route;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Profile implements AppRoute {
    public static final Profile INSTANCE = new Profile();
    // Serializer is created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.Profile", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Profile;
    }

    @Override
    public final int hashCode() {
        // A constant hash agrees with equality that ignores the instance.
        return -1173286315;
    }

    @Override
    public final String toString() {
        return "Profile";
    }

    public final KSerializer<Profile> serializer() {
        // Looks up the serializer through the shared lazy holder, and the resulting
        // ObjectSerializer decodes to INSTANCE.
        return (KSerializer) ((kotlin.Lazy) cachedSerializer).getValue();
    }
}
