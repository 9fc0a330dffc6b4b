/*
 * A Function0 holding a TagSelectionViewModel and a kind number. For every kind value, invoke
 * makes exactly one reload call on that view model and returns Unit.
 */
package onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Retry of the tag selection step: reloads the step's view model. */
public final class RetryAction implements Function0<Object> {
    public final int kind;
    public final TagSelectionViewModel target;

    /**
     * Arguments come as target then kind.
     */
    public RetryAction(TagSelectionViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.reload();
                return Unit.INSTANCE;
            default:
                this.target.reload();
                return Unit.INSTANCE;
        }
    }
}
