package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class QuotaExhausted implements AppRoute {
    public static final QuotaExhausted INSTANCE = new QuotaExhausted();
    /**
     * Created on first use; under PUBLICATION concurrent callers may each build one, and one
     * stored value wins.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(23));

    public final KSerializer<QuotaExhausted> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof QuotaExhausted) ? false : true;
    }

    public int hashCode() {
        // Fixed hash, consistent with equals accepting any instance of this type.
        return -866777723;
    }

    @Override
    public String toString() {
        return "QuotaExhausted";
    }
}
