/*
 * Composable content lambda: invoking it with a composer draws LocationPicker from the four values
 * captured at construction, and every later invocation draws from those same values.
 */
package app.location.ui;

import kotlin.jvm.functions.Function1;
import app.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import y0.q_2;

/**
 * Forwards the captured location, elevation, callback and modifier to LocationPicker; flags is
 * not stored.
 */
public final class LocationHeader implements Function2 {
    public final MapLocation currentLocation;
    public final float elevation;
    public final Function1 onLocationSelected;
    /**
     * Modifier handed unchanged to LocationPicker as its fourth argument.
     */
    public final Modifier pulsateDuration;

    public LocationHeader(MapLocation location, float elevation, Function1 onLocationSelected, Modifier pulsateDuration,
            int flags) {
        this.currentLocation = location;
        this.elevation = elevation;
        this.onLocationSelected = onLocationSelected;
        this.pulsateDuration = pulsateDuration;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        Composer composer2 = (Composer) composer;
        ((Integer) arg).intValue();
        // arg must be a boxed Integer or the unboxing above throws, and its value is not used; the
        // changed mask comes from q_2.J on a fixed constant instead.
        int changed = q_2.J(199681);
        LocationPickerKt.LocationPicker(this.currentLocation, this.elevation, this.onLocationSelected,
                this.pulsateDuration, composer2, changed);
        return Unit.INSTANCE;
    }
}
