/*
 * Singleton navigation route that is serialized as an object: the serializer is built lazily on
 * the first call and decodes back to INSTANCE. equals checks the type alone, and hashCode gives a
 * fixed constant.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class QuestionMatchSummary implements AppRoute {
    public static final QuestionMatchSummary INSTANCE = new QuestionMatchSummary();
    /**
     * Concurrent first calls may each build a serializer under PUBLICATION mode, but the first
     * value stored is shared.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.QuestionMatchSummary", INSTANCE));

    public final KSerializer<QuestionMatchSummary> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Any instance of this type counts as equal, which is consistent with the constant hash
        // code.
        return !(other instanceof QuestionMatchSummary) ? false : true;
    }

    public int hashCode() {
        return 426091515;
    }

    @Override
    public String toString() {
        return "QuestionMatchSummary";
    }
}
