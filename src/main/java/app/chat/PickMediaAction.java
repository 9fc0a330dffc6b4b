package app.chat;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the picker with a MIME filter chosen by variant. Variant 1 and any value outside 0 to 6
 * ask for video, 3 and 4 accept any type, and the rest ask for images.
 */
public final class PickMediaAction implements Function0 {
    public final int variant;
    public final ManagedActivityResultLauncher launcher;

    public PickMediaAction(ManagedActivityResultLauncher launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.launcher.launch("image/*");
                break;
            case 1:
                this.launcher.launch("video/*");
                break;
            case 2:
                this.launcher.launch("image/*");
                break;
            case 3:
                this.launcher.launch("*/*");
                break;
            case 4:
                this.launcher.launch("*/*");
                break;
            case 5:
                this.launcher.launch("image/*");
                break;
            case 6:
                this.launcher.launch("image/*");
                break;
            default:
                this.launcher.launch("video/*");
                break;
        }
        return Unit.INSTANCE;
    }
}
