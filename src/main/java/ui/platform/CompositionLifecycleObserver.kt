/*
 * Drives a composition from a view's lifecycle events. On create it starts a coroutine in scope;
 * on start it opens the holder's invalidation tracker and unpauses the composition; on stop it
 * pauses it; on destroy it cancels it. The paused flag is only read and written under
 * composition.lock.
 */
package ui.platform

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.onboarding.ActionContinuation
import app.scope.Theme
import app.sync.InvalidationTracker
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import ui.runtime.CompositionDriver

public class CompositionLifecycleObserver(
    private val scope: Theme,
    private val savedStateRegistryOwner: PendingHolder?,
    private val composition: CompositionDriver,
    private val firstRun: Ref.ObjectRef<Any?>,
    private val view: View
) : LifecycleEventObserver {
    public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // UNDISPATCHED makes the block start running on the calling thread at once, up to
                // its first suspension.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ActionContinuation(firstRun, composition, source, this, view, null, 1)
                )
            }

            Lifecycle.Event.ON_START -> {
                val holder = savedStateRegistryOwner
                if (holder != null) {
                    val tracker = holder.tracker as InvalidationTracker
                    // Opens the tracker once and resumes everything that was waiting on it.
                    synchronized(tracker.lock) {
                        val open = synchronized(tracker.lock) { tracker.isOpen }
                        if (!open) {
                            val awaiters = tracker.awaiters
                            // Swapping lets the old waiting list be resumed and cleared for reuse
                            // as the spare, while tracker.awaiters already points at the other
                            // list.
                            tracker.awaiters = tracker.spareList
                            tracker.spareList = awaiters
                            tracker.isOpen = true
                            for (i in 0 until awaiters.size) {
                                awaiters[i].resume(Unit)
                            }
                            awaiters.clear()
                        }
                    }
                }

                // The flag is cleared and the next awaiter is taken in one locked step, so a start
                // that finds the composition not paused resumes nothing.
                val continuation = synchronized(composition.lock) {
                    if (composition.paused) {
                        composition.paused = false
                        composition.nextAwaiter()
                    } else {
                        null
                    }
                }
                // Resuming after the lock is released keeps the resumed code from running while
                // composition.lock is held.
                continuation?.resume(Unit)
            }

            Lifecycle.Event.ON_STOP -> {
                synchronized(composition.lock) {
                    composition.paused = true
                }
            }

            Lifecycle.Event.ON_DESTROY -> composition.cancel()

            // These events leave both the tracker and the composition unchanged.
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_RESUME,
            Lifecycle.Event.ON_ANY -> {
            }
        }
    }
}
