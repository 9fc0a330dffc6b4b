package app.route;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Privacy implements AppRoute {
    public static final Privacy INSTANCE = new Privacy();
    // Serializer is created lazily on first use.
    public static final Object cachedSerializer = jb.l_2.e0(ib.k_2.PUBLICATION, new io.ktor.http.c_2(18));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality checks the type, not the reference, so every Privacy object is interchangeable
        // with INSTANCE.
        return obj instanceof Privacy;
    }

    @Override
    public final int hashCode() {
        // Fixed hash keeps equal Privacy objects in the same hash bucket.
        return -1178358732;
    }

    @Override
    public final String toString() {
        return "Privacy";
    }

    public final KSerializer<Privacy> serializer() {
        return (KSerializer) ((ib.j_2) cachedSerializer).getValue();
    }
}
