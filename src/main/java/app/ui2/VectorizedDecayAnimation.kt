/*
 * Computes a fling-style decay animation over vector values. The constructor converts the start
 * value to a vector and uses the spline fling calculator to estimate each component's resting
 * point and duration. It caches the target value, the longest component duration and an end
 * velocity clamped to zero. Value and velocity queries then read the spline at a given play time
 * until the animation counts as finished, and after that they return the cached target and end
 * velocity. The work vectors live on animationState, are created once through
 * initialValueVector.newVector and are overwritten on each use.
 */
package app.ui2

import decay.VectorizedDecaySpec
import fling.SplineDecaySpec
import physics.DecelerationConstants
import physics.FlingCalculator
import physics.FlingSpline

class VectorizedDecayAnimation(
    decaySpec: DecayAnimationSpec,
    override val converter: VectorConverter,
    val initialValue: Any?,
    initialVelocity: AnimationVector,
) : Animation {
    /**
     * Holds the reusable target, velocity and value vectors together with the float decay spec
     * they are computed from.
     */
    val animationState = VectorizedDecaySpec(decaySpec.floatDecaySpec)
    val initialValueVector: AnimationVector = converter.convertToVector.invoke(initialValue) as AnimationVector
    val initialVelocityVector: AnimationVector = copyVector(initialVelocity)

    override val isInfinite: Boolean
        get() = false

    override val targetValue: Any?

    override val durationNanos: Long

    /**
     * Velocity reached at the end of the animation, clamped to zero.
     */
    val endVelocity: AnimationVector

    init {
        val vectorConverter = converter.convertFromVector
        if (animationState.targetVector == null) {
            animationState.targetVector = initialValueVector.newVector()
        }
        val targetVector = animationState.targetVector
            ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
        // Each component rests at its start value plus the estimated fling distance in the
        // direction of its velocity. Example: start 10, velocity -500 and an estimated distance of
        // 80 give a target of -70.
        for (i in 0 until targetVector.size()) {
            val target = animationState.targetVector
                ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
            val animationSpec = animationState.floatDecaySpec as SplineDecaySpec
            val initialV = initialValueVector.get(i)
            val initialVel = initialVelocity.get(i)
            val calculator = animationSpec.flingCalculator as FlingCalculator
            val deceleration = calculator.splineDeceleration(initialVel)
            val rate = DecelerationConstants.RATE
            val coefficient = calculator.friction * calculator.physicalCoefficient
            // The estimated distance is exp(rate / (rate - 1) × deceleration), multiplied by
            // friction times the physical coefficient.
            val displacementEstimate = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
            target.set(i, Math.signum(initialVel) * displacementEstimate + initialV)
        }
        val targetVector2 = animationState.targetVector
            ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
        targetValue = vectorConverter.invoke(targetVector2)

        val spec = animationState
        val valueVector = initialValueVector
        if (spec.velocityVector == null) {
            spec.velocityVector = valueVector.newVector()
        }
        val velocityVector = spec.velocityVector
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        var maxDurationNanos = 0L
        // The animation lasts as long as its slowest component. An empty vector leaves the
        // duration at 0.
        for (i in 0 until velocityVector.size()) {
            val animationSpec = spec.floatDecaySpec as SplineDecaySpec
            val initialVel = initialVelocity.get(i)
            val deceleration = (animationSpec.flingCalculator as FlingCalculator).splineDeceleration(initialVel)
            // A duration is exp(deceleration / (rate - 1)) seconds, cut to whole milliseconds by
            // toLong before being scaled to nanoseconds. Example: a factor of 0.2537 gives 253 ms,
            // which is 253,000,000 ns.
            val playTimeNanos =
                (Math.exp(deceleration / (DecelerationConstants.RATE - 1.0)) * 1000.0).toLong() * 1000000L
            maxDurationNanos = Math.max(maxDurationNanos, playTimeNanos)
        }
        durationNanos = maxDurationNanos
        // The end velocity is sampled at the full duration from the original start value and
        // velocity.
        endVelocity = copyVector(animationState.velocityFromNanos(durationNanos, initialValueVector, initialVelocity))
        // Reset velocity to 0 when the animation ends.
        for (i in 0 until endVelocity.size()) {
            endVelocity.set(i, endVelocity.get(i).coerceIn(-0.0f, 0.0f))
        }
    }

    /**
     * Before the end, velocity comes live from the spline using the initial value and velocity
     * vectors. After the end, the cached, zero-clamped endVelocity is returned.
     */
    override fun velocityVectorFromNanos(playTimeNanos: Long): AnimationVector {
        if (!isFinishedFromNanos(playTimeNanos)) {
            return animationState.velocityFromNanos(playTimeNanos, initialValueVector, initialVelocityVector)
        }
        return endVelocity
    }

    /**
     * Before the end, each component follows the spline. Play time in whole milliseconds divided
     * by the fling duration gives a fraction, and the spline's distance coefficient at that
     * fraction scales the fling distance. A zero fling duration uses fraction 1. The same
     * valueVector is refilled on every call before conversion.
     */
    override fun valueFromNanos(playTimeNanos: Long): Any? {
        if (!isFinishedFromNanos(playTimeNanos)) {
            val vectorConverter = converter.convertFromVector
            val spec = animationState
            if (spec.valueVector == null) {
                spec.valueVector = initialValueVector.newVector()
            }
            val valueVector = spec.valueVector
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            for (i in 0 until valueVector.size()) {
                val target = spec.valueVector
                    ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
                val animationSpec = spec.floatDecaySpec as SplineDecaySpec
                val initialV = initialValueVector.get(i)
                val initialVel = initialVelocityVector.get(i)
                // Example: 120,000,000 ns becomes 120 ms, and with a 480 ms fling the fraction is
                // 0.25.
                val playTime = playTimeNanos / 1000000L
                val flingInfo = (animationSpec.flingCalculator as FlingCalculator).flingInfo(initialVel)
                val duration = flingInfo.duration
                val fraction = if (duration > 0L) playTime.toFloat() / duration else 1.0f
                val distance = flingInfo.distance
                target.set(
                    i,
                    Math.signum(flingInfo.initialVelocity) * distance *
                        FlingSpline.evaluate(fraction).distanceCoefficient + initialV
                )
            }
            val result = spec.valueVector
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            return vectorConverter.invoke(result)
        }
        return targetValue
    }
}
