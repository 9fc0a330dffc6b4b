/*
 * Decides where a released swipe goes by clearing the dismissed flag, reading the current offset
 * and comparing it with a threshold applied on both sides. Past the positive side it launches
 * AnimateScaleLambda in mode 1, or in mode 2 after reporting the last drag item. Past the negative
 * side it launches an ItemExitAnimator with the velocity threshold, anchors and dismiss callback,
 * and inside the band it launches mode 3. Each animation is a coroutine launched in the shared
 * scope, so invoke returns before it finishes.
 */
package app.payouts;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import app.onboarding.AnimateScaleLambda;

public final class SwipeSettleAction implements Function0 {
    public final Animatable offsetState;
    public final float threshold;
    public final boolean reversed;
    public final CoroutineScope scope;
    public final SnapshotStateList dragState;
    public final Function1 onSettled;
    public final MutableState dismissed;
    public final float velocityThreshold;
    public final Set anchors;
    public final Function1 onDismiss;

    public SwipeSettleAction(float threshold, float velocityThreshold, Set anchors, SnapshotStateList dragState, CoroutineScope scope,
                             Animatable offsetState, MutableState dismissed, Function1 onSettled,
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
        // Cleared before any branch runs, so the flag is false even when the offset stays inside
        // the band.
        this.dismissed.setValue(valueOf);
        Animatable offsetState = this.offsetState;
        float floatValue = ((Number) offsetState.getValue()).floatValue();
        CoroutineScope scope = this.scope;
        SnapshotStateList dragState = this.dragState;
        // The comparisons are strict: with threshold 100, an offset of 150 lands here, -150 takes
        // the exit branch, and exactly 100 or -100 falls to the last branch.
        if (floatValue > this.threshold) {
            // Swiped past the positive threshold: report the last item unless reversed
            if(reversed) {
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateScaleLambda(offsetState, null, 1));
            } else {
                // lastOrNull returns null for an empty list, so no callback fires; a null element
                // at the end is skipped the same way.
                Object lastItem = CollectionsKt.lastOrNull(dragState);
                if (lastItem != null) {
                    // Runs synchronously, before the animation below is launched.
                    this.onSettled.invoke(lastItem);
                }
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateScaleLambda(offsetState, null, 2));
            }
        } else if (floatValue < -this.threshold) {
            // reversed is not consulted here, so both orientations start the same exit animation
            // for an offset below minus the threshold.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemExitAnimator(offsetState, this.velocityThreshold, dragState, this.anchors, this.onDismiss));
        } else {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateScaleLambda(offsetState, null, 3));
        }
        return Unit.INSTANCE;
    }
}
