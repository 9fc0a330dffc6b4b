package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

import animation.AnimationSpecs

import editing.DeleteSurroundingText
import editing.EditCommand

import element.ElementScope

import io.ktor.client.HttpClientConfig
import io.ktor.http.auth.a

import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder

import layout.Orientation

import matching.HeaderMatch

import platform.PlatformLocals

import roles.RoleValues

import runtime.ComposeContext
import runtime.Locals

import selection.PreparedSelection

import semantics.SemanticsHelpers
import semantics.SemanticsKeys
import semantics.SemanticsReceiver

import text.LayoutResult

import textinput.OrientedOffset
import textinput.TextBoundaries

import transition.Fades
import transition.Transforms
import transition.TransitionSpecScope

/**
 * One function object whose behaviour depends on kind. Each branch casts p1 to its own type, so a
 * wrong argument throws ClassCastException. Every kind above 28 reaches the else branch.
 */
class CaseDispatcher(val kind: Int) : (Any?) -> Any? {

    // Always builds the kind 2 lambda; both arguments are ignored.
    constructor(kind: Int, host: LambdaHost?) : this(2)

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
                ListScrollState(index, offset)
            }
            2 -> {
                p1 as ElementScope?
                Unit
            }
            3 -> InstantComponentSerializer.a(p1 as ClassSerialDescriptorBuilder)
            4 -> {
                val it = p1 as SemanticsReceiver
                SemanticsHelpers.assign(it, RoleValues.preset)
                Unit
            }
            5 -> {
                p1 as TransitionSpecScope
                Transforms.combine(
                    Fades.fadeIn(AnimationSpecs.tween(300, 0, null, 6), 2),
                    Fades.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2),
                )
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
                val it = p1 as ComposeContext
                // Walk the wrapper chain up to the hosting activity
                var context = Locals.read(it, PlatformLocals.localContext) as Context?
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
            17 -> {
                val it = p1 as SemanticsReceiver
                it.set(SemanticsKeys.flag, Unit)
                Unit
            }
            18 -> {
                val it = p1 as HttpClientConfig<*>
                it.expectSuccess = false
                Unit
            }
            19 -> a(p1 as HeaderMatch)
            20 -> {
                p1 as LayoutResult?
                Unit
            }
            21 -> p1 as Long
            22 -> {
                p1 as EditCommand?
                Unit
            }
            23 -> {
                val selection = p1 as PreparedSelection
                val text = selection.annotatedText.text
                // The cursor is the low 32 bits of the packed range, e.g. a range of (3 shl 32) or
                // 7 gives cursor 7.
                val cursor = (selection.range and 0xffffffffL).toInt()
                // At cursor 0 there is nothing before the cursor, so wordStart stays -1 and no
                // command is built.
                val wordStart = if (cursor > 0) {
                    val iterator = TextBoundaries.breakIterator()
                    if (iterator == null) {
                        // Without a break iterator, exactly one code point is removed, so a
                        // surrogate pair goes as a whole.
                        if (cursor > 0) text.offsetByCodePoints(cursor, -1) else -1
                    } else {
                        // A negative break from the iterator falls back to stepping back one code
                        // point.
                        iterator.previousBreak(text, cursor - 1).takeIf { it >= 0 }
                            ?: if (cursor > 0) text.offsetByCodePoints(cursor, -1) else -1
                    }
                } else -1
                // Deletes cursor minus start characters before the cursor, e.g. cursor 10 and
                // start 6 delete 4. A start of -1 yields null.
                wordStart.takeIf { it != -1 }?.let { DeleteSurroundingText(cursor - it, 0) }
            }
            24 -> {
                val selection = p1 as PreparedSelection
                val text = selection.annotatedText.text
                val cursor = (selection.range and 0xffffffffL).toInt()
                val wordEnd = TextBoundaries.nextBoundary(cursor, text)
                // Returns null when the boundary is -1. Otherwise it deletes after the cursor,
                // e.g. cursor 4 and boundary 9 delete 5.
                wordEnd.takeIf { it != -1 }?.let { DeleteSurroundingText(0, it - cursor) }
            }
            25 -> {
                val selection = p1 as PreparedSelection
                val paragraphStart = selection.paragraphStart()
                // A null paragraph start yields null instead of a command. The same holds for the
                // other paragraph and line cases.
                paragraphStart?.let { DeleteSurroundingText((selection.range and 0xffffffffL).toInt() - it, 0) }
            }
            26 -> {
                val selection = p1 as PreparedSelection
                val paragraphEnd = selection.paragraphEnd()
                paragraphEnd?.let { DeleteSurroundingText(0, it - (selection.range and 0xffffffffL).toInt()) }
            }
            27 -> {
                val selection = p1 as PreparedSelection
                val lineStart = selection.lineStart()
                lineStart?.let { DeleteSurroundingText((selection.range and 0xffffffffL).toInt() - it, 0) }
            }
            28 -> {
                val selection = p1 as PreparedSelection
                val lineEnd = selection.lineEnd()
                lineEnd?.let { DeleteSurroundingText(0, it - (selection.range and 0xffffffffL).toInt()) }
            }
            else -> {
                // Expects [Float, Boolean]. True selects Vertical.
                val list = p1 as List<*>
                val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                val value = list[0] as Float
                OrientedOffset(orientation, value)
            }
        }
    }
}
