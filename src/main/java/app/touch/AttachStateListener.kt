/*
 * Reacts to view attach and detach events according to kind. For the watcher kind, attaching
 * registers component callbacks on the application context and detaching unregisters them, with a
 * shared flag keeping each step to once. The two popup kinds drop their global layout listener and
 * then remove this listener. The pooled kind disposes the composition unless an ancestor is a
 * pooling container. The job kind removes this listener and cancels the job.
 */
package app.touch

import android.view.View
import config.ConfigurationWatcher
import hosting.ComposeHostView
import jobs.WorkHandle
import org.telnelia.get_info.R

class AttachStateListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            // Kinds 0 to 3 ignore attach. Any other kind value is treated as the watcher kind, so
            // target must then be a ConfigurationWatcher.
            KIND_NESTED_POPUP, KIND_SINGLE_POPUP, KIND_POOLED_VIEW, KIND_CANCEL_JOB -> {}
            else -> {
                val watcher = target as ConfigurationWatcher
                val context = v.context
                // The registered flag stops repeated attaches from registering the callbacks
                // twice.
                if (!watcher.registered) {
                    // Both paths use the application context, so unregistering reaches the same
                    // registration.
                    context.applicationContext.registerComponentCallbacks(watcher.callbacks)
                    watcher.registered = true
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            KIND_NESTED_POPUP -> {
                val popup = target as NestedMenuPopup
                val viewTreeObserver = popup.treeObserver
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws on listener removal, so a
                    // live one is fetched from the view first.
                    if (!viewTreeObserver.isAlive) {
                        popup.treeObserver = v.viewTreeObserver
                    }
                    popup.treeObserver!!.removeGlobalOnLayoutListener(popup.globalLayoutListener)
                }
                // Removing this listener keeps the detach work from running again.
                v.removeOnAttachStateChangeListener(this@AttachStateListener)
            }
            KIND_SINGLE_POPUP -> {
                val popup = target as SingleMenuPopup
                val viewTreeObserver = popup.treeObserver
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive) {
                        popup.treeObserver = v.viewTreeObserver
                    }
                    popup.treeObserver!!.removeGlobalOnLayoutListener(popup.globalLayoutListener)
                }
                v.removeOnAttachStateChangeListener(this@AttachStateListener)
            }
            KIND_POOLED_VIEW -> {
                val hostView = target as ComposeHostView
                // The composition is kept while any ancestor view is marked as a pooling container.
                val isPooled = generateSequence(hostView.parent) { it.parent }
                    .mapNotNull { it as? View }
                    .mapNotNull { it.getTag(R.id.is_pooling_container_tag) as? Boolean }
                    .any { it }
                if (!isPooled) {
                    hostView.disposeComposition()
                }
            }
            KIND_CANCEL_JOB -> {
                // The listener removes itself before cancelling, so it does not outlive the job.
                v.removeOnAttachStateChangeListener(this)
                (target as WorkHandle).cancel(null)
            }
            else -> {
                val watcher = target as ConfigurationWatcher
                val context = v.context
                // The flag guard skips unregistering callbacks that were never registered or were
                // already removed.
                if (watcher.registered) {
                    context.applicationContext.unregisterComponentCallbacks(watcher.callbacks)
                    watcher.registered = false
                }
            }
        }
    }

    private fun onAttachStarted(v: View) {}
    private fun onAttachFinished(v: View) {}
    private fun onDetachStarted(v: View) {}
    private fun onDetachFinished(v: View) {}

    /**
     * These are the kind values. Any value outside 0 to 3 selects the watcher behaviour.
     */
    companion object {
        internal const val KIND_NESTED_POPUP = 0
        internal const val KIND_SINGLE_POPUP = 1
        internal const val KIND_POOLED_VIEW = 2
        internal const val KIND_CANCEL_JOB = 3
    }
}
