/*
 * Holds the duration settings and a float spring spec used for animation, with hand-written
 * equals, hashCode and toString, so two instances built from the same arguments compare equal and
 * hash alike. Equality on the spring depends on SpringSpec's own equals.
 */
package app.info

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

class GetInfoAnimations(
    val fastDuration: Int = 200,
    val mediumDuration: Int = 400,
    val slowDuration: Int = 800,
    val spring: SpringSpec<Float> = spring(dampingRatio = 0.75f, stiffness = 200f)
) {
    /**
     * Compares all four constructor values. The identity check is a shortcut, and any object that
     * is not a GetInfoAnimations is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetInfoAnimations) return false
        return fastDuration == other.fastDuration &&
            mediumDuration == other.mediumDuration &&
            slowDuration == other.slowDuration &&
            spring == other.spring
    }

    /**
     * Folds the same four fields with the multiply-by-31 scheme, so instances that equals treats
     * as equal always get the same hash.
     */
    override fun hashCode(): Int {
        var result = fastDuration.hashCode()
        result = 31 * result + mediumDuration.hashCode()
        result = 31 * result + slowDuration.hashCode()
        result = 31 * result + spring.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetInfoAnimations(fast=$fastDuration, medium=$mediumDuration, slow=$slowDuration, spring=$spring)"
    }
}
