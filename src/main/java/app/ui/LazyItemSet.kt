/*
 * Serves a lazy list's per-item data. renderItem emits one item inside a restart group. getKey,
 * getContentType and getItemCount answer from the intervals' interval list, and getKey first tries
 * the slot cache's key window.
 */
package app.ui

import app.lambda.ComposableLambdaUtils
import app.runtime.Composer
import app.util.iter.DefaultKey
import app.util.iter.ItemHolder
import app.util.iter.SlotCache

class LazyItemSet(
    val itemProvider: ItemProvider,
    val intervals: LazyScope,
    val scope: ItemScope,
    val slotCache: SlotCache
) {
    fun renderItem(index: Int, key: Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-462424778)
        // Change flags for the index, the key and this item set.
        val dirty = (if (composer.changedInt(index)) 4 else 2) or changed or
            (if (composer.changedInstance(key)) 32 else 16) or
            (if (composer.changed(this)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
            // For dirty 146 the packed flags passed here are 2 | 0xc00 | 16 = 3090.
            ItemHolder.pinnableItem(
                key, index, itemProvider.pinnedItems,
                ComposableLambdaUtils.rememberLambda(-824725566, ItemContent(index, 0, this), composer), composer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            composer.skipToGroupEnd()
        }
        // A non-null state gets a RenderItemUpdate holding this set, the index, the key and the
        // caller's original changed flags, not dirty.
        val nextState = composer.endRestartGroup()
        if (nextState != null) {
            nextState.block = RenderItemUpdate(this, index, key, changed)
        }
    }

    fun getContentType(index: Int): Any? {
        val scope = intervals
        val entry = scope.intervalList.intervalAt(index)
        // For example, index 7 in an interval starting at 5 gives local index 2 for the
        // contentType function.
        val localIndex = index - entry.startIndex
        return (entry.value.contentType as Function1<Any?, Any?>).invoke(localIndex)
    }

    fun getItemCount(): Int {
        val scope = intervals
        return scope.intervalList.size
    }

    fun getKey(index: Int): Any {
        val cache = slotCache
        val entries = cache.keys as Array<Any?>
        // With firstIndex 10 and five cached keys, index 12 reads slot 2, while index 15 or 9
        // falls outside the window and goes to the interval lookup.
        val cacheIndex = index - cache.firstIndex
        var key = if (cacheIndex >= 0 && cacheIndex < entries.size) {
            entries[cacheIndex]
        } else {
            null
        }
        if (key == null) {
            val scope = intervals
            val entry = scope.intervalList.intervalAt(index)
            val localIndex = index - entry.startIndex
            val keyFactory = entry.value.key as Function1<Any?, Any?>?
            if (keyFactory != null) {
                val factoryKey = keyFactory.invoke(localIndex)
                if (factoryKey != null) {
                    return factoryKey
                }
            }
            // Reached when the interval has no key factory or its factory returns null.
            key = DefaultKey(index)
        }
        return key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemSet) {
            return false
        }
        val otherIntervals = other.intervals
        // Only intervals are compared, so itemProvider, scope and slotCache never affect equality.
        // hashCode uses the same field, so equal sets hash alike.
        return intervals == otherIntervals
    }

    override fun hashCode(): Int {
        val ownIntervals = intervals
        return ownIntervals.hashCode()
    }
}
