/*
 * Runs one of two suspend actions on a seekable transition, chosen by kind. The first public
 * constructor runs a scoped block over the state, value and target. The second moves the state
 * straight to a new target value. Both end by calling target.onTransitionEnd.
 */
package app.ui2

import kotlinx.coroutines.coroutineScope
import tasks.ScopeBlock

class SuspendActionLambda private constructor(
    val kind: Int,
    val state: SeekableTransitionState,
    val value: Any,
    val target: Transition,
) : suspend () -> Unit {

    constructor(
        target: Transition,
        state: SeekableTransitionState,
        value: Any,
    ) : this(0, state, value, target)

    constructor(
        state: SeekableTransitionState,
        value: Any,
        target: Transition,
    ) : this(1, state, value, target)

    override suspend fun invoke() {
        runAction()
    }

    private suspend fun runAction() {
        if (kind == 0) {
            coroutineScope(ScopeBlock(state, value, target, null, 14))
            target.onTransitionEnd()
            return
        }
        // Clears running animations, the last frame time and the fraction before the state is
        // retargeted.
        state.endAllAnimations()
        val currentState = state.currentStateHolder
        state.lastFrameTimeNanos = Long.MIN_VALUE
        state.setFraction(0f)
        val targetState = state.targetStateHolder.value
        val targetValue = value
        // Marker telling the transition whether the new target is the old target, the current state, or neither.
        val velocity = if (targetValue == targetState) {
            -4f
        } else if (targetValue == currentState.value) {
            -5f
        } else {
            -3f
        }
        target.setTargetState(targetValue)
        target.setPlayTimeNanos(0L)
        currentState.value = targetValue
        state.setFraction(0f)
        state.setTargetState(targetValue)
        target.updateFraction(velocity)
        // Only the -3 case, where the value is neither the old target nor the current state,
        // starts animateToTarget. The other two cases stop after the fraction update.
        if (velocity == -3f) {
            SeekableTransitionState.animateToTarget(state)
        }
        target.onTransitionEnd()
    }
}
