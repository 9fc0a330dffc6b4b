package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.EditCommand

import io.ktor.client.HttpClientConfig

import kotlinx.serialization.json.JsonBuilder

/**
 * One function object whose behaviour depends on kind. Each branch casts p1 to its own type, so a
 * wrong argument throws ClassCastException. Every kind from 23 up reaches the else branch.
 */
class CaseDispatcher(val kind: Int) : (Any?) -> Any? {

    // Always builds the kind 2 lambda; both arguments are ignored.
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") host: Any?) : this(2)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast still throws on a non-Int, but nothing is returned.
                p1 as Int
                null
            }
            1 -> {
                val list = p1 as List<*>
                // The list holds index then offset as Numbers, and toInt truncates any fraction.
                val index = (list[0] as Number).toInt()
                val offset = (list[1] as Number).toInt()
                LazyListState(index, offset)
            }
            2 -> {
                Unit
            }
            // 3 and 4 were kotlinx-serialization's Instant descriptor builder and a library
            // semantics role setter merged into this class; the libraries run their own, and no
            // caller passes them.
            3, 4 -> Unit
            5 -> {
                p1 as AnimatedContentTransitionScope<*>
                fadeIn(tween(300)) togetherWith fadeOut(tween(200))
            }
            // Night mode check on the UI mode bits
            6 -> ((p1 as Resources).configuration.uiMode and 0x30) == 32
            // Integer division truncates toward zero, e.g. 7 gives 1 and -7 gives -1.
            7 -> (p1 as Int) / 4
            8 -> (p1 as Int) / 4
            9 -> {
                val it = p1 as JsonBuilder
                // JSON fields with no matching property are skipped instead of failing decoding.
                it.ignoreUnknownKeys = true
                Unit
            }
            10 -> {
                val it = p1 as CompositionLocalAccessorScope
                // Walk the wrapper chain up to the hosting activity
                var context: Context? = with(it) { LocalContext.currentValue }
                var activity: Activity? = null
                // The Activity check comes before unwrapping because an Activity is itself a
                // ContextWrapper. A chain ending in a non-wrapper or null returns null.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                activity
            }
            11 -> {
                val it = p1 as JsonBuilder
                it.ignoreUnknownKeys = true
                Unit
            }
            12 -> {
                val it = p1 as HttpClientConfig<*>
                // With expectSuccess off, non-2xx responses are returned rather than thrown.
                it.expectSuccess = false
                Unit
            }
            13 -> {
                val it = p1 as JsonBuilder
                it.ignoreUnknownKeys = true
                Unit
            }
            14 -> {
                val it = p1 as HttpClientConfig<*>
                it.expectSuccess = false
                Unit
            }
            15 -> {
                val it = p1 as JsonBuilder
                it.ignoreUnknownKeys = true
                Unit
            }
            16 -> {
                val it = p1 as HttpClientConfig<*>
                it.expectSuccess = false
                Unit
            }
            // 17 and 19 were a library semantics flag setter and ktor's auth-header match merged
            // into this class; the libraries run their own, and no caller passes them.
            17 -> Unit
            18 -> {
                val it = p1 as HttpClientConfig<*>
                it.expectSuccess = false
                Unit
            }
            19 -> Unit
            20 -> {
                p1 as TextLayoutResult?
                Unit
            }
            21 -> p1 as Long
            22 -> {
                p1 as EditCommand?
                Unit
            }
            // 23 to 28 and the rest were foundation's text field key commands (deleting to the
            // word, paragraph or line edge) and its oriented scroll offset, merged into this
            // class; the library runs its own, and no caller passes them.
            else -> Unit
        }
    }
}
