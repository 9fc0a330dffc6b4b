package app.chat;

/**
 * Opens the picker with a MIME filter chosen by variant. Variant 1 and any value outside 0 to 6
 * ask for video, 3 and 4 accept any type, and the rest ask for images.
 */
public final class PickMediaAction implements yb.a_2 {
    public final int variant;
    public final c.o_2 launcher;

    public PickMediaAction(c.o_2 launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.launcher.M("image/*");
                break;
            case 1:
                this.launcher.M("video/*");
                break;
            case 2:
                this.launcher.M("image/*");
                break;
            case 3:
                this.launcher.M("*/*");
                break;
            case 4:
                this.launcher.M("*/*");
                break;
            case 5:
                this.launcher.M("image/*");
                break;
            case 6:
                this.launcher.M("image/*");
                break;
            default:
                this.launcher.M("video/*");
                break;
        }
        return ib.i0_2.a;
    }
}
