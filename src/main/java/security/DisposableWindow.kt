package security

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

/**
 * What a secure-screen effect hands back: when the screen leaves, FLAG_SECURE comes off the window
 * again if the effect had asked for it. A null window has nothing to clear.
 */
class DisposableWindow(private val window: Window?, private val secure: Boolean) : DisposableEffectResult {
    override fun dispose() {
        if (secure) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
