package ask;

import android.location.Geocoder;

public final class ReverseGeocodeLambda extends ob.i implements yb.e_2 {
    public final Geocoder geocoder;
    public final double latitude;
    public final double longitude;

    public ReverseGeocodeLambda(Geocoder geocoder, double latitude, double longitude, mb.c_2 continuation) {
        super(2, continuation);
        this.geocoder = geocoder;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final mb.c_2 create(Object value, mb.c_2 completion) {
        // value is dropped; only geocoder, coordinates and the new completion carry over.
        return new ReverseGeocodeLambda(geocoder, latitude, longitude, completion);
    }

    @Override
    public final Object invoke(Object firstValue, Object continuation) {
        return ((ReverseGeocodeLambda) create((kc.d0_2) firstValue, (mb.c_2) continuation)).invokeSuspend(ib.i0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            nb.a_2 coroutineSingletons = nb.a_2.COROUTINE_SUSPENDED;
            fc.a0_2.R($result);
            // Asks for at most one address; coordinates outside -90..90 or -180..180 throw
            // IllegalArgumentException, and lookup failures throw IOException.
            return this.geocoder.getFromLocation(this.latitude, this.longitude, 1);
        } catch (Throwable thrown) {
            // Checked exceptions escape as they are, not wrapped in a RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
