package app.route;

import app.lambda.LazyFactory;
import app.base.LazySerializer;
import app.base.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class VideoCall implements AppRoute {
    public static final VideoCall INSTANCE = new VideoCall();
    /**
     * Serializer is created on first use; PUBLICATION lets threads race and keeps one result.
     */
    public static final Object serializerDelegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new io.ktor.http.c_2(28));

    public final KSerializer<VideoCall> serializer() {
        return (KSerializer) ((LazySerializer) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by type alone, so all instances match, agreeing with the constant hash.
        boolean check = other instanceof VideoCall;

        if (this == other) {
            check = true;
        }

        return !check ? false : true;
    }

    public int hashCode() {
        return 91118373;
    }

    @Override
    public String toString() {
        return "VideoCall";
    }
}
