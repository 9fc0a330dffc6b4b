package app.ask;

/**
 * obj is the permission result. Kinds 0 and 1 behave identically, and the default kind differs
 * only in the wording of the unavailable message. A denial always sets "Camera permission denied."
 */
public final class CameraPermissionHandler implements yb.c_2 {
    public final int $kind;
    public final c.o_2 camera;
    public final y0.t0 status;

    public CameraPermissionHandler(c.o_2 launcher, y0.t0 statusState, int i) {
        this.$kind = i;
        this.camera = launcher;
        this.status = statusState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($kind) {
            case 0: {
                c.o_2 launcher = this.camera;
                boolean granted = (Boolean) obj;
                y0.t0 statusState = this.status;
                ib.i0_2 unit = ib.i0_2.a;
                if (granted) {
                    Object result;
                    // Any Throwable from launcher.M, Errors included, is caught and wrapped by
                    // fc.a0_2.l and is not rethrown here. On success the result is unit.
                    try {
                        launcher.M(null);
                        result = unit;
                    } catch (Throwable th) {
                        result = fc.a0_2.l(th);
                    }
                    // ib.p_2.a on the result decides whether the unavailable message is set. On
                    // success the status is left as it was.
                    if (ib.p_2.a(result) != null) {
                        statusState.setValue("Camera unavailable.");
                    }
                } else {
                    statusState.setValue("Camera permission denied.");
                }
                return unit;
            }
            case 1: {
                c.o_2 launcher2 = this.camera;
                boolean granted2 = (Boolean) obj;
                y0.t0 statusState2 = this.status;
                ib.i0_2 unit2 = ib.i0_2.a;
                if (granted2) {
                    Object result2;
                    try {
                        launcher2.M(null);
                        result2 = unit2;
                    } catch (Throwable th2) {
                        result2 = fc.a0_2.l(th2);
                    }
                    if (ib.p_2.a(result2) != null) {
                        statusState2.setValue("Camera unavailable.");
                    }
                } else {
                    statusState2.setValue("Camera permission denied.");
                }
                return unit2;
            }
            default: {
                c.o_2 launcher3 = this.camera;
                boolean granted3 = (Boolean) obj;
                y0.t0 statusState3 = this.status;
                ib.i0_2 unit3 = ib.i0_2.a;
                if (granted3) {
                    Object result3;
                    try {
                        launcher3.M(null);
                        result3 = unit3;
                    } catch (Throwable th3) {
                        result3 = fc.a0_2.l(th3);
                    }
                    if (ib.p_2.a(result3) != null) {
                        statusState3.setValue("Camera unavailable on this device/emulator.");
                    }
                } else {
                    statusState3.setValue("Camera permission denied.");
                }
                return unit3;
            }
        }
    }
}
