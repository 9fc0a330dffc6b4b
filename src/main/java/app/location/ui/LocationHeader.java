package app.location.ui;

import app.functions.Function1;
import app.functions.Function2;

import ib.i0_2;

import m1.r_2;

import y0.q_2;

/**
 * Forwards the captured location, elevation, callback and modifier to MapLocationPicker; flags is
 * not stored.
 */
public final class LocationHeader implements Function2 {
    public final MapLocation currentLocation;
    public final float elevation;
    public final Function1 onLocationSelected;
    public final r_2 pulsateDuration;

    public LocationHeader(MapLocation location, float elevation, Function1 onLocationSelected, r_2 pulsateDuration,
            int flags) {
        this.currentLocation = location;
        this.elevation = elevation;
        this.onLocationSelected = onLocationSelected;
        this.pulsateDuration = pulsateDuration;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        y0.p_2 composer2 = (y0.p_2) composer;
        ((Integer) arg).intValue();
        // arg is unboxed but ignored, so a null arg throws. J(199681) supplies the change bits
        // passed on.
        int changed = q_2.J(199681);
        LocationPickerKt.MapLocationPicker(this.currentLocation, this.elevation, this.onLocationSelected,
                this.pulsateDuration, composer2, changed);
        return i0_2.a;
    }
}
