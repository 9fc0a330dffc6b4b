package app.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend block that moves animatable according to variant. Variant 0 snaps to 0.85, then springs
 * back to 1.0. Variants 1 to 4 spring to 0, and 5 springs to 1. Any other value animates to 0 with
 * the default spec.
 */
class AnimateScaleLambda(
    val animatable: Animatable<Float, AnimationVector1D>,
    continuation: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Resume point. It is set before each suspending call, so a later resume continues after that
     * call.
     */
    var step: Int = 0

    /**
     * Each run gets a fresh instance, so step starts at 0 and runs never share progress.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AnimateScaleLambda(animatable, completion as Continuation<Any?>, variant)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as AnimateScaleLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                // Snap down, then spring back to full size
                when (step) {
                    0 -> {
                        // Rethrows a failure delivered on resume, such as the cancellation an
                        // interrupting animation produces.
                        ResultKt.throwOnFailure(result)
                        step = 1
                        if (animatable.snapTo(0.85f, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    // Reached once snapTo has resumed; execution continues to the spring below.
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                step = 2
                // A damping ratio of 1.0 with stiffness 400 brings the value back to 1.0 without
                // overshoot.
                if (animatable.animateTo(1.0f, spring(1.0f, 400.0f), this) === coroutine_suspended) {
                    return coroutine_suspended
                }
                return Unit
            }
            1, 2, 3, 4, 5 -> {
                when (step) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        step = 1
                        // Only variant 5 grows toward full size; the others shrink to 0.
                        val target = if (variant == 5) 1.0f else 0.0f
                        // A damping ratio of 0.5 lets the value overshoot and oscillate before
                        // settling, and stiffness 1500 keeps the motion quick.
                        if (animatable.animateTo(target, spring(0.5f, 1500.0f), this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (step) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        step = 1
                        if (animatable.animateTo(0.0f, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
