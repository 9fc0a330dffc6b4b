package app.payouts;

import core.Unit;

import java.util.Set;

import snapshots.MutableList;

import app.async.CoroutineScope;
import app.async.CoroutineScopeUtils;

import app.lambda.CollectionUtils;

import app.onboarding.AnimateScaleLambda;

import animation.OffsetState;

import runtime.MutableState;

import app.functions.Function0;
import app.functions.Function1;

/**
 * Runs with no arguments and chooses one of three outcomes by comparing the current offset with
 * plus or minus threshold. It carries the same ten values as SwipePointerHandler, which creates
 * it.
 */
public final class SwipeSettleAction implements Function0 {
    public final OffsetState offsetState;
    public final float threshold;
    public final boolean reversed;
    public final CoroutineScope scope;
    public final MutableList dragState;
    public final Function1 onSettled;
    public final MutableState dismissed;
    public final float velocityThreshold;
    public final Set anchors;
    public final Function1 onDismiss;

    public SwipeSettleAction(float threshold, float velocityThreshold, Set anchors, MutableList dragState, CoroutineScope scope,
                             OffsetState offsetState, MutableState dismissed, Function1 onSettled,
                             Function1 onDismiss, boolean reversed) {
        this.offsetState = offsetState;
        this.threshold = threshold;
        this.reversed = reversed;
        this.scope = scope;
        this.dragState = dragState;
        this.onSettled = onSettled;
        this.dismissed = dismissed;
        this.velocityThreshold = velocityThreshold;
        this.anchors = anchors;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        Boolean valueOf = false;
        // Cleared before any branching, so every path starts with dismissed set to false.
        this.dismissed.setValue(valueOf);
        OffsetState offsetState = this.offsetState;
        float floatValue = ((Number) offsetState.getValue()).floatValue();
        CoroutineScope scope = this.scope;
        MutableList dragState = this.dragState;
        // Both comparisons are strict. With threshold 100, an offset of 100 or -100 takes the last
        // branch, 101 takes this one, and -101 takes the exit animator.
        if (floatValue > this.threshold) {
            // Swiped past the positive threshold: report the last item unless reversed
            if(reversed) {
                // Reversed reports no item and launches mode 1 instead of mode 2.
                CoroutineScopeUtils.launch(scope, null, null, new AnimateScaleLambda(offsetState, null, 1), 3);
            } else {
                // An empty dragState gives null. In that case onSettled is skipped, but the mode 2
                // animation still launches.
                Object lastItem = CollectionUtils.lastOrNull(dragState);
                if (lastItem != null) {
                    this.onSettled.invoke(lastItem);
                }
                CoroutineScopeUtils.launch(scope, null, null, new AnimateScaleLambda(offsetState, null, 2), 3);
            }
        } else if (floatValue < -this.threshold) {
            // The negative side ignores reversed. Only this path uses velocityThreshold, anchors
            // and onDismiss.
            CoroutineScopeUtils.launch(scope, null, null, new ItemExitAnimator(offsetState, this.velocityThreshold, dragState, this.anchors, this.onDismiss, null), 3);
        } else {
            CoroutineScopeUtils.launch(scope, null, null, new AnimateScaleLambda(offsetState, null, 3), 3);
        }
        return Unit.INSTANCE;
    }
}
