package com.google.common.util.concurrent

import android.os.Trace

// Runs one of several tasks, picked by [a]; the meaning of [b]..[f] depends on the task.
class g0_2(
  @JvmField val b: Any?,
  @JvmField val c: Any?,
  @JvmField val d: Any?,
  @JvmField val e: Any?,
  @JvmField val f: Any?,
  @JvmField val a: Int,
) : Runnable {

  override fun run() {
    when (a) {
      0 -> {
        val taskFuture = b as f1_2<*>
        val nextFuture = c as d1_2<Any?>
        val previousFuture = d as ListenableFuture<*>
        val outputFuture = e as ListenableFuture<*>
        val executor = f as i0_2
        // Hand the previous result on once the task is done; if the output was cancelled
        // before the task started, cancel the task as well.
        if (taskFuture.isDone) {
          nextFuture.setFuture(previousFuture)
        } else if (outputFuture.isCancelled) {
          // Cancel the task only if this switch from NOT_RUN succeeds; otherwise it is left alone.
          if (executor.compareAndSet(h0_2.NOT_RUN, h0_2.CANCELLED)) {
            taskFuture.cancel(false)
          }
        }
      }
      1 -> {
        val style = b as text.TextStyle
        val layoutDirection = c as unit.LayoutDirection
        val content = d as String
        val density = e as unit.Density
        val fontResolver = f as font.FontResolver
        Trace.beginSection("BackgroundTextMeasurement")
        try {
          val current = snapshot.Snapshots.current()
          val writableSnapshot = current as? snapshot.MutableStateSnapshot
          // Measure inside a nested mutable snapshot so its state changes stay isolated until
          // applied below.
          val nestedSnapshot = writableSnapshot?.takeNestedMutable(null, null)
            ?: error("Cannot create a mutable snapshot of an read-only snapshot")
          try {
            val previous = nestedSnapshot.makeCurrent()
            try {
              // Measure once so the glyphs are prepared before the text is drawn.
              val resolvedStyle = text.TextStyles.resolveDefaults(style, layoutDirection)
              paragraph.TextIntrinsics(
                content,
                resolvedStyle,
                lists.EmptyItemList.INSTANCE,
                lists.EmptyItemList.INSTANCE,
                fontResolver,
                density,
              ).measure()
            } finally {
              // Restored in finally so the current snapshot is reset even when measuring throws.
              snapshot.StateSnapshot.restoreCurrent(previous)
            }
          } catch (ex: Throwable) {
            // On failure the nested snapshot is disposed without applying its changes.
            nestedSnapshot.dispose()
            throw ex
          }
          try {
            nestedSnapshot.applyChanges().check()
          } finally {
            nestedSnapshot.dispose()
          }
        } finally {
          Trace.endSection()
        }
      }
      else -> {
        val label = c as String
        val block = d as functions.Action
        val state = e as androidx.lifecycle.g0_2
        val completer = f as futures.Completer

        // Read once so begin and end sections stay paired even if tracing is toggled meanwhile.
        val traceEnabled = tracing.Tracing.isEnabled()
        try {
          if (traceEnabled) {
            // Android trace section names have a length limit, hence the truncated label.
            Trace.beginSection(
              tracing.Tracing.truncatedLabel(label)
            )
          }

          // Report the outcome of the block to both the state holder and the completer.
          try {
            block.invoke()
            val success = work.OperationRunner.SUCCESS
            state.g(success)
            completer.set(success)
          } catch (ex: Throwable) {
            // Any Throwable, errors included, is passed to both the state holder and the
            // completer.
            state.g(
              work.FailureState(ex)
            )
            completer.setException(ex)
          }
        }
        finally {
          if (traceEnabled) {
            Trace.endSection()
          }
        }
      }
    }
  }
}
