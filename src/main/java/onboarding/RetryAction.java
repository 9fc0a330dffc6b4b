package onboarding;

import ib.i0_2;

public final class RetryAction implements yb.a_2 {
    public final int kind;
    public final ProfileSetupViewModel target;

    public RetryAction(ProfileSetupViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Both kinds call reload, so kind has no effect on behaviour.
        switch (this.kind) {
            case 0:
                this.target.reload();
                return i0_2.a;
            default:
                this.target.reload();
                return i0_2.a;
        }
    }
}
