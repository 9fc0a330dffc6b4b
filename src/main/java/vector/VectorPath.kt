/*
 * Describes a named path with start and end coordinates, its owning group, fill colour, fill type
 * and visibility. Each instance also takes a sequential id from a counter shared across all
 * instances and guarded by countLock.
 */
package vector

import app.ui2.ComposerUtils
import concurrency.LockObject
import graphics.ColorValue
import l6.RequestHelper
import units.Dimensions

internal class VectorPath(
    val name: String,
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val endY: Float,
    val group: VectorGroup,
    val fillColor: Long,
    val fillType: Int,
    val visible: Boolean,
) {
    /**
     * Post-increment makes the first instance's id 0. The id is left out of equals and hashCode,
     * so two equal paths can carry different ids.
     */
    val id: Int = synchronized(countLock) {
        instanceCount++
    }

    companion object {
        private var instanceCount: Int = 0
        val countLock = LockObject()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorPath) return false
        // Start coordinates go through Dimensions.equal, but end coordinates use plain float ==,
        // and fillColor goes through ColorValue.equal.
        return name == other.name &&
            Dimensions.equal(startX, other.startX) &&
            Dimensions.equal(startY, other.startY) &&
            endX == other.endX &&
            endY == other.endY &&
            group == other.group &&
            ColorValue.equal(fillColor, other.fillColor) &&
            fillType == other.fillType &&
            visible == other.visible
    }

    override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = RequestHelper.hashFloat(startX, result, 31)
        result = RequestHelper.hashFloat(startY, result, 31)
        result = RequestHelper.hashFloat(endX, result, 31)
        result = RequestHelper.hashFloat(endY, result, 31)
        // The group's hash is added and then multiplied by 31 inline, matching the step the
        // helpers apply to the other fields.
        result = (group.hashCode() + result) * 31
        val colorHash = ColorValue.seed
        result = RequestHelper.hashLong(fillColor, result, 31)
        result = ComposerUtils.hashInt(fillType, result, 31)
        // Visibility is added last with no further multiply, the same closing step as
        // VectorGroup.hashCode uses.
        return java.lang.Boolean.hashCode(visible) + result
    }
}
