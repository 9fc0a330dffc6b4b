package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class QuestionMatchSummary implements AppRoute {
    public static final QuestionMatchSummary INSTANCE = new QuestionMatchSummary();
    /**
     * Built lazily on first serializer() call; PUBLICATION mode lets threads race, but only one
     * result is kept.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(22));

    public final KSerializer<QuestionMatchSummary> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof QuestionMatchSummary) ? false : true;
    }

    public int hashCode() {
        // Constant hash matches equals, which treats every instance as equal.
        return 426091515;
    }

    @Override
    public String toString() {
        return "QuestionMatchSummary";
    }
}
