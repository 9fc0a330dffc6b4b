/*
 * Suspend lambda that runs a single Geocoder lookup for a fixed latitude and longitude and returns
 * its address list. create copies the coordinates into a fresh lambda bound to the completion, and
 * invoke builds one and runs it at once.
 */
package ask;

import android.location.Geocoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReverseGeocodeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Geocoder geocoder;
    public final double latitude;
    public final double longitude;

    public ReverseGeocodeLambda(Geocoder geocoder, double latitude, double longitude, Continuation continuation) {
        super(2, continuation);
        this.geocoder = geocoder;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is ignored; only the stored geocoder and coordinates are carried over.
        return new ReverseGeocodeLambda(geocoder, latitude, longitude, completion);
    }

    @Override
    public final Object invoke(Object firstValue, Object continuation) {
        return ((ReverseGeocodeLambda) create((CoroutineScope) firstValue, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume value is rethrown here before any lookup happens.
            ResultKt.throwOnFailure($result);
            // A limit of 1 returns at most one address; Android throws IOException when the lookup
            // fails and IllegalArgumentException when a coordinate is out of range.
            return this.geocoder.getFromLocation(this.latitude, this.longitude, 1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
