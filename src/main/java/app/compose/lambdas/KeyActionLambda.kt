/*
 * Runs one of six actions on the owner object, and kind picks both the type owner is expected to
 * have and the action. The actions are applying a transform to an attached viewport, setting an
 * interop filter's enabled flag, resuming a continuation with Unit, copying the selection on a
 * copy key, storing a string, and cancelling a task. Because owner is a var, it can be assigned
 * after construction.
 */
package app.compose.lambdas

import graphics.Transform
import input.InteropFilter
import keys.KeyResult
import kotlinx.coroutines.CancellableContinuation
import layout.Viewport
import layout.ViewportOwners
import runtime.Task
import runtime.ValueHolder
import selection.SelectionController

class KeyActionLambda(var owner: Any?, private val kind: Int) : (Any?) -> Any? {
  /**
   * Starts with a null owner and kind 1, so invoking it does nothing until owner is assigned.
   */
  constructor() : this(null, 1)

  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val ts = (p1 as Transform).values
        val surface = owner as Viewport
        if (surface.isAttached()) {
          ViewportOwners.of(surface).applyTransform(surface, ts)
        }
        return Unit
      }
      1 -> {
        val flag = p1 as Boolean
        val request = owner as InteropFilter?
        if (request != null) {
          request.enabled = flag
        }
        return Unit
      }
      2 -> {
        @Suppress("UNCHECKED_CAST")
        val cont = owner as CancellableContinuation<Unit>
        val u = Unit
        cont.resumeWith(Result.success(u))
        return u
      }
      3 -> {
        val state = (p1 as KeyResult).event
        // Returns true only when the key event maps to COPY, and false for every other key.
        var handled = false
        if (keyMapping.map(state) == KeyAction.COPY) {
          (owner as SelectionController).copy()
          handled = true
        }
        return handled
      }
      4 -> {
        val key = p1 as String
        (owner as ValueHolder).setValue(key)
        return Unit
      }
      else -> {
        val action = owner as Task
        action.cancel()
        return Unit
      }
    }
  }
}
