/*
 * Applies one amountPaise value to the object passed as p1, and kind picks both the type p1 is
 * expected to have and the action. The possible actions are drawing a handle cell, setting a
 * handle placement property, adding an amount_paise request parameter, returning the amount,
 * storing it in Settings, or passing it to a Response callback. Every branch except kind 4 casts
 * p1 and throws ClassCastException if p1 has another type.
 */
package app.compose.lambdas

import draw.CacheScope
import graphics.TextSpan
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import prefs.SettingKeys
import runtime.Response
import selection.Layout
import selection.PlacementRequest
import selection.Region
import selection.SpanKind
import semantics.PropertyReceiver
import settings.Settings

class DispatchLambda(private val kind: Int, private val amountPaise: Long) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val scope = p1 as CacheScope
        // The width sits in the upper 32 bits of the packed size; take half of it.
        val h = Float.fromBits((scope.params.size() shr 32).toInt()) / 2f
        val clip = Layout.handleImage(scope, h)
        val span = TextSpan(5, amountPaise)
        return scope.draw(Cell(h, clip, span))
      }
      1 -> {
        val marker = p1 as PropertyReceiver
        marker.set(SpanKind.handlePosition, PlacementRequest(Anchor.Cursor, amountPaise, Region.Middle, true))
        return Unit
      }
      // Kinds 2 and 3 behave the same way and add the amount as a query parameter on the request
      // being built.
      2, 3 -> {
        (p1 as HttpRequestBuilder).parameter("amount_paise", amountPaise)
        return Unit
      }
      // Kind 4 ignores p1 and returns the amount itself as a boxed Long.
      4 -> return amountPaise
      5 -> {
        (p1 as Settings).putLong(SettingKeys.key, amountPaise)
        return null
      }
      else -> {
        val call = p1 as Response
        val callback = call.callback
        // The callback runs only when both callback and continuation are set; otherwise nothing is
        // invoked and Unit is returned.
        if (callback != null) {
          val continuation = call.continuation
          if (continuation != null) {
            // Hand the callback's result, or its failure, to the waiting continuation.
            continuation.resumeWith(runCatching { callback(amountPaise) })
          }
        }
        return Unit
      }
    }
  }
}
