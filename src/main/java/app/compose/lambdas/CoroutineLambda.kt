/*
 * Runs one of three pointer-gesture routines on the session, chosen by kind, and all of them act
 * on the same TextDragState. Kind 0 hands the session and content to detectTextGestures. Kind 1
 * awaits gestures through a Subscriber. Any other kind builds a DragDetector from start, drag, end
 * and cancel callbacks and awaits gestures with it.
 */
package app.compose.lambdas

import adapters.DragAdapter
import drag.DragDefaults
import drag.DragDetector
import filters.PointerFilter
import gestures.awaitPointerGestures
import handles.CancelCallback
import input.PointerScope
import kotlinx.coroutines.CoroutineScope

class CoroutineLambda(private val session: PointerScope, private val content: TextDragState, private val kind: Int) {
  suspend fun run(scope: CoroutineScope) {
    when (kind) {
      0 -> {
        val s = session
        detectTextGestures(s, content)
      }
      1 -> {
        val s = session
        val block = Subscriber(content, null, 0)
        awaitPointerGestures(s, block)
      }
      else -> {
        val s = session

        // Start, drag, end and cancel callbacks are all built on content, so every drag phase
        // reports into one shared state.
        val onStart = DragStartCallback(content, 0)
        val onDrag = DragCallback(content, 0)
        val onEnd = DragCallback(content, 1)
        val onCancel = CancelCallback(content, 3)
        val startAdapter = StartAdapter(onStart, 18)
        val dragAdapter = DragAdapter(onDrag, 25)
        val filter = PointerFilter(17)
        @Suppress("UNUSED_VARIABLE")
        val slop = DragDefaults.slop
        val pointerRef = kotlin.jvm.internal.e0_2()
        val block = DragDetector(
          filter,
          pointerRef,
          null,
          startAdapter,
          onCancel,
          onEnd,
          dragAdapter,
          null,
        )
        awaitPointerGestures(s, block)
      }
    }
  }
}
