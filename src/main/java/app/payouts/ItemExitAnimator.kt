/*
 * Dismisses the front item of a list: animates the swipe offset to minus distance, records and
 * removes the item, resets the offset and then notifies the caller with the removed item.
 */
package app.payouts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal class ItemExitAnimator<T>(
        private val swipeState: Animatable<Float, AnimationVector1D>,
        private val distance: Float,
        private val items: SnapshotStateList<T>,
        private val dismissed: MutableSet<T>,
        private val onDismissed: (T) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Slide the top item out before dropping it from the list.
        swipeState.animateTo(-distance, tween(250))
        // If the list emptied during the 250 ms slide, the call returns with the offset left at
        // minus distance.
        val item = items.firstOrNull() ?: return
        dismissed.add(item)
        items.removeAt(0)
        // The offset is reset only after removal, so the next front item starts from zero.
        swipeState.snapTo(0f)
        onDismissed(item)
    }
}
