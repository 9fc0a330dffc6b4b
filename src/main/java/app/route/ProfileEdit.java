/*
 * Models the profile-editing route as a field-free singleton that kotlinx.serialization handles as
 * an object. Two ProfileEdit values are always equal and always share one hash.
 */
package app.route;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ProfileEdit implements AppRoute {
    public static final ProfileEdit INSTANCE = new ProfileEdit();
    // Serializer is created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.ProfileEdit", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Class membership is enough for equality, because no instance state exists to compare.
        return obj instanceof ProfileEdit;
    }

    @Override
    public final int hashCode() {
        return 1275511295;
    }

    @Override
    public final String toString() {
        return "ProfileEdit";
    }

    public final KSerializer<ProfileEdit> serializer() {
        // The unchecked cast is needed because the lazy holder is typed as Object; its value is
        // the ObjectSerializer built for INSTANCE.
        return (KSerializer) ((kotlin.Lazy) cachedSerializer).getValue();
    }
}
