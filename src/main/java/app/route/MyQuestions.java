/*
 * Provides the MyQuestions navigation destination as one shared object with no fields.
 * kotlinx.serialization encodes it as an object tagged with its fully qualified route name.
 */
package app.route;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class MyQuestions implements AppRoute {
    public static final MyQuestions INSTANCE = new MyQuestions();
    // Serializer is created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.MyQuestions", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MyQuestions;
    }

    @Override
    public final int hashCode() {
        // The value is fixed because instances carry no state to mix into a hash.
        return 717506477;
    }

    @Override
    public final String toString() {
        return "MyQuestions";
    }

    public final KSerializer<MyQuestions> serializer() {
        // Reuses the single lazily held ObjectSerializer, whose decoding returns INSTANCE rather
        // than a new object.
        return (KSerializer) ((kotlin.Lazy) cachedSerializer).getValue();
    }
}
