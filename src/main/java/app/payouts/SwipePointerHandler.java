/*
 * Wires a swipe gesture to shared swipe state. On each pointer input session it hands
 * detectGestures four handlers built from the same dismissed flag, offset and coroutine scope, so
 * they all act on one state. The settle handler is a SwipeSettleAction that receives every field
 * of this class, including both thresholds, the anchors, the drag list and the two callbacks.
 */
package app.payouts;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import core.Unit;

import java.util.Set;

import snapshots.MutableList;

import app.async.CoroutineScope;

import app.compose.lambdas.StateUpdateLambda;

import gestures.PointerInputKt;

import app.functions.Function1;

import app.ui.DispatchLambda;

import animation.OffsetState;

import viewmodel.PointerDefaults;
import viewmodel.PointerEventLambda;

import drag.DragLambda;

import input.Session;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

import runtime.MutableState;

public final class SwipePointerHandler implements PointerInputEventHandler {
    public final MutableState dismissed;
    public final OffsetState offsetState;
    public final float threshold;
    public final boolean reversed;
    public final CoroutineScope scope;
    public final MutableList dragState;
    public final Function1 onSettled;
    public final float velocityThreshold;
    public final Set anchors;
    public final Function1 onDismiss;

    /**
     * The parameter order matches SwipeSettleAction's constructor, and invoke forwards the fields
     * in that order; reordering one side alone would swap same-typed values such as the two floats
     * or the two callbacks.
     */
    public SwipePointerHandler(float threshold, float velocityThreshold, Set anchors, MutableList dragState, CoroutineScope scope,
                               OffsetState offsetState, MutableState dismissed, Function1 onSettled,
                               Function1 onDismiss, boolean reversed) {
        this.dismissed = dismissed;
        this.offsetState = offsetState;
        this.threshold = threshold;
        this.reversed = reversed;
        this.scope = scope;
        this.dragState = dragState;
        this.onSettled = onSettled;
        this.velocityThreshold = velocityThreshold;
        this.anchors = anchors;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Session session, Continuation continuation) {
        float dragThreshold = PointerDefaults.dragThreshold;
        // A fresh set of handlers is built for each session, and each one captures the current
        // field values.
        Object result = PointerInputKt.detectGestures(session, new PointerEventLambda(new StateUpdateLambda(this.dismissed, 5), new DragLambda(11, this.scope, this.offsetState), new SwipeSettleAction(this.threshold, this.velocityThreshold, this.anchors, this.dragState, this.scope, this.offsetState, this.dismissed, this.onSettled, this.onDismiss, reversed), new DispatchLambda(this.scope, this.dismissed, this.offsetState, 6), null), continuation);
        // A COROUTINE_SUSPENDED result is returned as is, so the coroutine machinery can resume
        // this call; any other result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
