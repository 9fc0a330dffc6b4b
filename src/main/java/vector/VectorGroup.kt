/*
 * An immutable group node holding a transform (rotation about a pivot, scale, translation), clip
 * path data and children. It is compared by value across all ten fields, and iterating it goes
 * through GroupIterator.
 */
package vector

import app.ui2.ComposerUtils
import iteration.GroupIterator
import l6.RequestHelper

internal class VectorGroup(
    val name: String,
    val rotation: Float,
    val pivotX: Float,
    val pivotY: Float,
    val scaleX: Float,
    val scaleY: Float,
    val translateX: Float,
    val translateY: Float,
    val clipPathData: List<Any?>,
    val children: List<Any?>,
) : VectorNode(), Iterable<Any?> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is VectorGroup) return false
        if (name != other.name) return false
        if (rotation != other.rotation) return false
        // Floats use ==, so 0f equals -0f and a NaN field never matches. A group holding NaN
        // therefore equals only itself, through the identity check above.
        return pivotX == other.pivotX && pivotY == other.pivotY &&
            scaleX == other.scaleX && scaleY == other.scaleY &&
            translateX == other.translateX && translateY == other.translateY &&
            clipPathData == other.clipPathData &&
            children == other.children
    }

    /**
     * Folds name and then each float, in the same order equals checks them, through
     * RequestHelper.hashFloat with multiplier 31. The clip data is folded next, and the children
     * hash is added last without a further multiply.
     */
    override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = RequestHelper.hashFloat(rotation, result, 31)
        result = RequestHelper.hashFloat(pivotX, result, 31)
        result = RequestHelper.hashFloat(pivotY, result, 31)
        result = RequestHelper.hashFloat(scaleX, result, 31)
        result = RequestHelper.hashFloat(scaleY, result, 31)
        result = RequestHelper.hashFloat(translateX, result, 31)
        result = RequestHelper.hashFloat(translateY, result, 31)
        result = ComposerUtils.hashObject(clipPathData, result, 31)
        return children.hashCode() + result
    }

    /**
     * The iterator is typed as VectorNode even though the Iterable is declared over Any?.
     */
    override fun iterator(): Iterator<VectorNode> = GroupIterator(this)
}
