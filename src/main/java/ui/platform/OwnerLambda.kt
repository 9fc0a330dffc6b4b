package ui.platform

import android.view.accessibility.AccessibilityEvent
import ui.tasks.SnapshotTask

// Kind 0 forwards accessibility events to the parent view; any other kind
// re-observes reads for an item that is still registered.
class OwnerLambda(
	private val owner: ChatActions,
	private val kind: Int,
) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				// Throws ClassCastException if kind 0 receives anything other than an
				// AccessibilityEvent.
				val event = p1 as AccessibilityEvent
				return owner.view.parent.requestSendAccessibilityEvent(owner.view, event)
			}
			else -> {
				val config = p1 as TimeoutConfig
				// Skips configs no longer in activeItems, so removed items are never observed
				// again.
				if (config.activeItems.contains(config)) {
					val snapshotObserver = owner.view.snapshotObserver
					val observer = owner.scopeObserver
					snapshotObserver.stateObserver.observeReads(config, observer, SnapshotTask(6, config, owner))
				}
				// Kind 0 returns the parent's result; every other kind returns Unit.
				return Unit
			}
		}
	}
}
