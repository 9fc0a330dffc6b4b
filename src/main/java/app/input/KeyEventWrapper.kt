/*
 * Wraps an Android KeyEvent so equality, hashing and text all delegate to the wrapped event.
 */
package app.input

import android.view.KeyEvent

class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
	override fun equals(other: Any?): Boolean =
		other is KeyEventWrapper && nativeKeyEvent == other.nativeKeyEvent
	override fun hashCode(): Int = nativeKeyEvent.hashCode()
	override fun toString(): String {
		val nke = nativeKeyEvent
		return "KeyEvent(nativeKeyEvent=$nke)"
	}
}
