package app.menu

import android.os.Looper
import android.view.ActionMode
import app.network.ApiClientConfigurator
import app.network.AttachmentPaths
import app.network.BackendApi
import collectors.ValueCollector
import handlers.NodeBlock
import input.InputNode
import input.InputScopes
import input.NodeCallback
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.IOException
import kotlin.jvm.internal.Ref
import markers.FlowMarkers
import results.ResultUtils
import runners.HostRunnable
import runners.TargetedRunnable
import toolbar.PendingToolbar
import toolbar.ToolbarRequest
import toolbar.ToolbarState
import work.WorkFailure
import work.WorkResult
import work.WorkRunner

/** Suspending tasks; [kind] selects which one [invoke] runs with [receiver] and [argument]. */
class ViewActionCoroutine(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) {

    /**
     * For kinds that use no receiver.
     */
    constructor(argument: Any?, kind: Int) : this(null, argument, kind)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? =
        when (kind) {
            0 -> showToolbar(receiver as TextToolbarHost, argument as ToolbarRequest)
            1 -> holdActive(receiver as ToolbarState, argument as PendingToolbar)
            2 -> downloadAttachment(argument as String)
            3 -> runWork(argument as WorkRunner)
            4 -> emitPending(receiver as ValueCollector, argument as Ref.ObjectRef<Any?>)
            else -> runWithNode(receiver as InputNode, argument as Function3<*, *, *, *>)
        }

    /** Shows the floating toolbar for [request] and keeps it until its session signals closing. */
    private suspend fun showToolbar(host: TextToolbarHost, request: ToolbarRequest) {
        val observer = host.snapshotObserver
        val view = host.view
        val session = ToolbarSession()
        var populator = MenuPopulator(session, MenuSupplier(host, request, 0), MenuSupplier(host, request, 1), view)
        // A null transform result keeps the default populator.
        val transformed = host.callbackTransform?.invoke(populator)
        if (transformed != null) {
            populator = transformed
        }
        // A detached view has no handler, so it also takes the post path.
        if (Looper.myLooper() !== view.handler?.looper) {
            // Not on the view's thread: start the action mode from there.
            val show = host.showRunnable ?: TargetedRunnable(host, populator, session, 1).also { host.showRunnable = it }
            view.post(show)
        } else {
            // If no action mode starts, return without waiting for a close signal.
            host.actionMode = view.startActionMode(FloatingMenuCallback(populator), ActionMode.TYPE_FLOATING) ?: return
        }
        try {
            // Suspends until the session closes; cancellation also ends here and runs the cleanup.
            session.closeSignal.receive()
        } finally {
            // Stops read tracking so data or position changes no longer trigger updates.
            observer.clear()
            if (Looper.myLooper() !== view.handler?.looper) {
                val hide = host.hideRunnable ?: HostRunnable(host, 8).also { host.hideRunnable = it }
                view.post(hide)
            } else {
                host.actionMode?.finish()
            }
            // Drops a show that has not yet run, so the toolbar cannot open after this ends.
            host.showRunnable?.let { view.removeCallbacks(it) }
            host.actionMode = null
        }
    }

    /** Publishes [pending] as the active request until its close signal arrives. */
    private suspend fun holdActive(state: ToolbarState, pending: PendingToolbar) {
        try {
            // The finally block resets the request to null even on cancellation.
            state.activeRequest.value = pending
            pending.closeSignal.receive()
        } finally {
            state.activeRequest.value = null
        }
    }

    /** Downloads the attachment for [key]; a failed response is reported with its status and body text. */
    private suspend fun downloadAttachment(key: String): ByteArray {
        val response = BackendApi.client.get(BackendApi.buildUrl(ResultUtils.wrap(AttachmentPaths.attachment), true)) {
            parameter("key", key)
            timeout(ApiClientConfigurator(13))
        }
        if (response.status.isSuccess()) {
            return response.body()
        }
        // If the body cannot be read, the error text is empty but the status is still reported.
        val errorText = runCatching { response.bodyAsText() }.getOrDefault("")
        throw IOException("GET attachment failed (${response.status.value}): $errorText")
    }

    /** Runs [runner]; a failure is turned into a result carrying the runner's exit code. */
    private suspend fun runWork(runner: WorkRunner): Pair<WorkResult, Boolean> {
        val result: WorkResult = try {
            WorkRunner.execute(runner, true)
        } catch (error: Throwable) {
            // Any Throwable, cancellation included, becomes a WorkFailure with the runner's exit
            // code.
            WorkFailure(runner.exitCodes().await(), error)
        }
        // The second value is always true.
        return Pair(result, true)
    }

    /** Emits the pending value, mapping the null marker back to null, and clears it. */
    private suspend fun emitPending(collector: ValueCollector, pending: Ref.ObjectRef<Any?>) {
        val value = pending.element
        // A null element means nothing is pending, so a real null travels as the marker.
        collector.emit(if (value === FlowMarkers.NULL_VALUE) null else value)
        pending.element = null
    }

    private suspend fun runWithNode(node: InputNode, block: Function3<*, *, *, *>) {
        InputScopes.launchWith(NodeCallback(node, 2), NodeBlock(block, node, null, 15))
    }
}
