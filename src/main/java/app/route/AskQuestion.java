/*
 * Singleton navigation route whose object serializer is created lazily the first time serializer
 * is called and always decodes to INSTANCE. Equality depends only on the type, and the hash code
 * is a constant that stays consistent with that.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AskQuestion implements AppRoute {

    public static final AskQuestion INSTANCE = new AskQuestion();
    /**
     * Under PUBLICATION mode racing first calls may each run the factory, yet only the first
     * stored serializer is returned.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.AskQuestion", INSTANCE));

    public final KSerializer<AskQuestion> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        boolean check = other instanceof AskQuestion;

        if (this == other) {
            check = true;
        }

        return !check ? false : true;
    }

    public int hashCode() {
        return 538108971;
    }

    @Override
    public String toString() {
        return "AskQuestion";
    }
}
