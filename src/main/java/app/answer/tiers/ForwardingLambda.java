package app.answer.tiers;

import ib.i0_2;

import y0.p_2;
import y0.q_2;

public final class ForwardingLambda implements yb.e_2 {
    public final int kind;
    public final yb.c_2 target;

    /**
     * The int argument is unused; this constructor always makes kind 0, which renders
     * GetInfoRetryError.
     */
    public ForwardingLambda(int ignored, yb.c_2 target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) first;
                ((Number) second).intValue();
                int changed = q_2.J(1);
                StatusScreensKt.GetInfoRetryError(this.target, composer, changed);
                return i0_2.a;
            // Kind 1, from the single-argument constructor, passes the first argument to target
            // and drops the second.
            default:
                this.target.invoke(first);
                return i0_2.a;
        }
    }

    public ForwardingLambda(yb.c_2 target) {
        this.kind = 1;
        this.target = target;
    }
}
