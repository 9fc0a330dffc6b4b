/*
 * Handles the boolean result of a permission request. When it is granted, the stored launcher is
 * launched with a null input. When it is denied, a denial message is written into the shared
 * status state. Kinds 0 and 1 behave the same, and any other kind differs only in its
 * launch-failure message. The status is written only on denial or on a failed launch, so a
 * successful launch leaves any earlier message in place.
 */
package app.ask;

public final class CameraPermissionHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the branch in invoke. Any value other than 0 or 1 takes the default branch.
     */
    public final int $kind;
    public final androidx.activity.result.ActivityResultLauncher camera;
    public final androidx.compose.runtime.MutableState status;

    public CameraPermissionHandler(androidx.activity.result.ActivityResultLauncher launcher, androidx.compose.runtime.MutableState statusState, int i) {
        // Constructor arguments come in the order launcher, state, kind, which is not the field
        // order.
        this.$kind = i;
        this.camera = launcher;
        this.status = statusState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($kind) {
            case 0: {
                androidx.activity.result.ActivityResultLauncher launcher = this.camera;
                // The unboxing cast throws if obj is null or is not a Boolean, before the launcher
                // or the state is touched.
                boolean granted = (Boolean) obj;
                androidx.compose.runtime.MutableState statusState = this.status;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                if (granted) {
                    Throwable result = null;
                    // Any Throwable from launcher.launch, Errors included, is caught here and is not
                    // rethrown. On success result stays null.
                    try {
                        launcher.launch(null);
                    } catch (Throwable th) {
                        result = th;
                    }
                    // A caught failure sets the unavailable message. On success the status is left
                    // as it was.
                    if (result != null) {
                        statusState.setValue("Camera unavailable.");
                    }
                } else {
                    statusState.setValue("Camera permission denied.");
                }
                // Every branch returns Unit. The outcome reaches callers only through the status
                // state.
                return unit;
            }
            // Matches kind 0 step for step, with the same two messages.
            case 1: {
                androidx.activity.result.ActivityResultLauncher launcher2 = this.camera;
                boolean granted2 = (Boolean) obj;
                androidx.compose.runtime.MutableState statusState2 = this.status;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                if (granted2) {
                    Throwable result2 = null;
                    try {
                        launcher2.launch(null);
                    } catch (Throwable th2) {
                        result2 = th2;
                    }
                    if (result2 != null) {
                        statusState2.setValue("Camera unavailable.");
                    }
                } else {
                    statusState2.setValue("Camera permission denied.");
                }
                return unit2;
            }
            // Reached for any kind other than 0 and 1. Only the failure text differs from the
            // other branches.
            default: {
                androidx.activity.result.ActivityResultLauncher launcher3 = this.camera;
                boolean granted3 = (Boolean) obj;
                androidx.compose.runtime.MutableState statusState3 = this.status;
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                if (granted3) {
                    Throwable result3 = null;
                    try {
                        launcher3.launch(null);
                    } catch (Throwable th3) {
                        result3 = th3;
                    }
                    if (result3 != null) {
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
