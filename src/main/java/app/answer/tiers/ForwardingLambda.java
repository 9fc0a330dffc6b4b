/*
 * A Function2 whose behavior is fixed at construction. Kind 0 calls
 * StatusScreensKt.GetInfoRetryError with the stored Function1 and the Composer taken from the
 * first argument. Kind 1 hands the first argument to the stored Function1. Both kinds return Unit.
 */
package app.answer.tiers;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import y0.q_2;

public final class ForwardingLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 target;

    /**
     * This constructor always selects kind 0, whatever int it receives.
     */
    public ForwardingLambda(int ignored, kotlin.jvm.functions.Function1 target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                int changed = q_2.J(1);
                StatusScreensKt.GetInfoRetryError(this.target, composer, changed);
                return Unit.INSTANCE;
            // Kind 1, set by the one-argument constructor, lands here; only the first argument is
            // passed to target.
            default:
                this.target.invoke(first);
                return Unit.INSTANCE;
        }
    }

    public ForwardingLambda(kotlin.jvm.functions.Function1 target) {
        this.kind = 1;
        this.target = target;
    }
}
