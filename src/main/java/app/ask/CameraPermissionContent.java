/*
 * Turns a composer-and-integer call into a call to QuestionComposables.submitRatingButton, passing
 * on the two stored flags, the callback and the composer.
 */
package app.ask;

public final class CameraPermissionContent implements yb.e_2 {
    public final boolean withFlash;
    public final boolean withHaptics;
    public final yb.a_2 onDone;

    /**
     * The last int parameter is ignored.
     */
    public CameraPermissionContent(boolean withFlash, boolean withHaptics, yb.a_2 onDone, int i) {
        this.withFlash = withFlash;
        this.withHaptics = withHaptics;
        this.onDone = onDone;
    }

    /**
     * The integer argument is only cast and null-checked by getClass(). Its value is never passed
     * on; the result of y0.q_2.J(1) is passed instead.
     */
    @Override
    public final Object invoke(Object composer2, Object integer) {
        y0.p_2 composer = (y0.p_2) composer2;
        ((Integer) integer).getClass();
        int changed = y0.q_2.J(1);
        QuestionComposables.submitRatingButton(withFlash, withHaptics, this.onDone, composer, changed);
        return ib.i0_2.a;
    }
}
