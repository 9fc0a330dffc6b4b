/*
 * Singleton navigation route whose object serializer is created the first time serializer is
 * called and decodes back to INSTANCE. Equality depends only on the type, and the hash code is a
 * fixed constant consistent with that.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TagSelection implements AppRoute {
    public static final TagSelection INSTANCE = new TagSelection();
    /**
     * PUBLICATION mode may run the factory more than once under contention, but all callers get
     * the first stored serializer.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.TagSelection", INSTANCE));

    public final KSerializer<TagSelection> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        boolean check = other instanceof TagSelection;

        if (this == other) {
            check = true;
        }

        return !check ? false : true;
    }

    public int hashCode() {
        return 791790054;
    }

    @Override
    public String toString() {
        return "TagSelection";
    }
}
