/*
 * Singleton navigation route serialized as an object through a serializer created on first
 * request, which resolves to INSTANCE. Any two instances compare equal and share one fixed hash
 * code.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class VideoCall implements AppRoute {
    public static final VideoCall INSTANCE = new VideoCall();
    /**
     * PUBLICATION mode lets the factory run concurrently, but every caller receives the first
     * serializer that is stored.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.VideoCall", INSTANCE));

    public final KSerializer<VideoCall> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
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
