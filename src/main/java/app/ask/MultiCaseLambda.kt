/*
 * Bundles seven unrelated one-argument callbacks, with caseIndex choosing how target and p1 are
 * cast. The cases cover a chat preference toggle, lazy list items for question tags, a dispose
 * action for an overlay state, a placement notification pass, a read recording and a recomposer
 * shutdown handler. The last branch adds p1 to an observed set. Every case returns Unit except
 * case 2, which returns the StateDisposeAction it builds.
 */
package app.ask

import androidx.lifecycle.viewModelScope
import app.collection.ObservedSet
import app.compose.lambdas.ChatPreferenceSuspendLambda
import app.compose.runtime.ComposableLambda
import app.config.AppLocale
import app.foundation.StateDisposeAction
import ui.Dimension
import app.ui.LazyListScope
import app.compose.lambdas.LambdaDispatcher
import app.material.OverlayState
import app.measure.PlacementCallback
import app.network.QuestionDto
import app.runtime.Insert
import app.runtime.Recomposer
import app.runtime.RecomposerCompletionLambda
import app.runtime.RecomposerState
import app.snapshot.StateObject
import app.vectors.MutableVector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class MultiCaseLambda(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val viewModel = target as ChatPreferenceViewModel
                val isChecked = p1 as Boolean
                // Toggles are ignored while a free-for-chat submit is in flight. Otherwise the new
                // value is saved locally before the coroutine starts, and the coroutine receives
                // both the old and the new value.
                if (!(viewModel.uiState.value as ChatPreferenceUiState).isSubmittingFreeForChat) {
                    val oldValue = AppLocale.current().freeForChat
                    val context = Dimension.appContext
                        ?: throw IllegalStateException("AppContextHolder is not initialized")
                    AppLocale.save(context, AppLocale.current().copy(freeForChat = isChecked))
                    viewModel.viewModelScope.launch(block = ChatPreferenceSuspendLambda(3, viewModel, oldValue, null, isChecked))
                }
                return Unit
            }

            1 -> {
                val question = target as QuestionDto
                val scope = p1 as LazyListScope
                val tags = question.tags
                val size = tags.size
                val contentType = LambdaDispatcher(4, tags)
                val itemContent = ListItemsBuilder(tags)
                // One item is emitted per tag, with LambdaDispatcher(4, tags) supplying the
                // content type and ListItemsBuilder wrapped in a ComposableLambda supplying the
                // item content.
                scope.items(size, null, contentType, ComposableLambda(itemContent, true, 802480018))
                return Unit
            }

            2 -> return StateDisposeAction(target as OverlayState, 13)

            3 -> {
                val vector = target as MutableVector<*>
                val content = vector.content
                val size = vector.size
                // The loop is bounded by size rather than by the length of content, and each entry
                // is cast to PlacementCallback and notified once.
                for (i in 0 until size) {
                    (content[i] as PlacementCallback).notifyPlaced()
                }
                return Unit
            }

            4 -> {
                (target as Insert).recordRead(p1)
                return Unit
            }

            5 -> {
                val recomposer = target as Recomposer
                val th = p1 as Throwable?
                val shutDownCause = CancellationException("Recomposer effect job completed", th)
                // All recomposer state changes happen under stateLock; p1 may be null, which
                // leaves the cancellation cause without an underlying throwable.
                synchronized(recomposer.stateLock) {
                    val job = recomposer.runnerJob
                    // With a runner job, the state becomes ShuttingDown, the job is cancelled,
                    // workContinuation is cleared and completion is deferred to the handler. With
                    // no job, the cause is stored and the state jumps directly to ShutDown.
                    if (job != null) {
                        recomposer.state.value = RecomposerState.ShuttingDown
                        job.cancel(shutDownCause)
                        recomposer.workContinuation = null
                        job.invokeOnCompletion(RecomposerCompletionLambda(1, recomposer, th))
                    } else {
                        recomposer.closeCause = shutDownCause
                        recomposer.state.value = RecomposerState.ShutDown
                    }
                }
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val set = target as ObservedSet<Any?>
                // Only StateObject values get recordReadIn(4) before being added; any other value,
                // null included, is just added to the set.
                if (p1 is StateObject) p1.recordReadIn(4)
                set.add(p1)
                return Unit
            }
        }
    }
}
