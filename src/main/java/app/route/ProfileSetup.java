/*
 * Declares the profile-setup route as a stateless singleton serialized as an object by
 * kotlinx.serialization. Identity rests on the type alone, so equals, hashCode and toString ignore
 * the instance.
 */
package app.route;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ProfileSetup implements AppRoute {
    public static final ProfileSetup INSTANCE = new ProfileSetup();
    // Serializer is created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.ProfileSetup", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProfileSetup;
    }

    @Override
    public final int hashCode() {
        // The hash is fixed so that all ProfileSetup values hash the same, as equality requires.
        return 899114280;
    }

    @Override
    public final String toString() {
        return "ProfileSetup";
    }

    public final KSerializer<ProfileSetup> serializer() {
        // Returns the one lazily held serializer rather than creating a new one per call.
        return (KSerializer) ((kotlin.Lazy) cachedSerializer).getValue();
    }
}
