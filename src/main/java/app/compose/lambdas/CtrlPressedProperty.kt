/*
 * Exposes the Ctrl modifier state of a key event as a Kotlin property reference, so the check can
 * be passed as a value and read through get.
 */
package app.compose.lambdas

import app.input.KeyEventWrapper
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference reading whether Ctrl is held in a wrapped key event. */
class CtrlPressedProperty(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(receiver, owner, name, signature, flags) {

    /**
     * The receiver must be a KeyEventWrapper; the result is its Android KeyEvent's isCtrlPressed
     * flag.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyEventWrapper).nativeKeyEvent.isCtrlPressed
    }

    companion object {
        @JvmField
        val marker: Int = 0

        /**
         * Class initialization builds one instance and discards it. Class.forName throws if the
         * named class is absent.
         */
        init {
            CtrlPressedProperty(
                CallableReference.NO_RECEIVER,
                Class.forName("androidx.compose.ui.input.key.KeyEvent_androidKt"),
                "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
                1
            )
        }
    }
}
