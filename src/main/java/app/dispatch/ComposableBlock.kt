/*
 * Supplies one class whose invoke, chosen by kind, either draws composable content through the
 * Composer it is handed or wraps an incoming Modifier, so one type can stand in for several
 * different lambdas. Kind 0 and any kind above 3 draw button contents and skip to the group end
 * when the change bits allow it. Kind 1 adds a press-driven scale and haptic tick to a modifier,
 * kind 2 adds a click with a content-colored ripple, and kind 3 emits an error banner as a row
 * node. Every branch keeps the composer's slot order fixed: each group it opens is closed on the
 * same path, remembered values are read in the same order each pass, and each node it starts is
 * ended. The call and typography helpers let these raw-composer branches run ordinary composables.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import org.telnelia.get_info.R
import app.animation.FadeAnimations
import app.ui.settings.AppColors
import app.ui.settings.AppColorsKey
import app.ui.settings.a3_2
import app.ui.settings.o8_2
import app.ui.settings.u5_2
import y.q1_2

/**
 * Composable content and modifier blocks selected by [kind].
 */
class ComposableBlock(
    val enabled: Boolean,
    val owner: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Builds kind 2, the click modifier: owner holds the click callback and enabled decides
     * whether clicks are accepted.
     */
    constructor(owner: () -> Any?, enabled: Boolean) : this(enabled, owner, 2)

    /**
     * What the three arguments mean depends on kind. Kinds 1 and 2 take the incoming Modifier as
     * receiver and return a new Modifier. Kind 0, kind 3 and the rest ignore receiver and return
     * Unit. A kind whose owner or arguments have another type fails with ClassCastException.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any =
        when (kind) {
            // Kind 0: owner is the withdraw screen state and the content is the confirm button
            // label, preceded by a u5_2.a element only while enabled is true.
            0 -> when (val state = owner as WalletWithdrawUiState) {
                else -> {
                    val composer = composerArg as Composer
                    val changed = changedArg as Int
                    // Content runs only when shouldExecute accepts these flag bits; otherwise
                    // skipToGroupEnd() is called instead. With changed = 16 the first argument is
                    // false, and with 0 or 17 it is true.
                    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                        if (enabled) {
                            // Both branches open a group with distinct keys, so enabled and
                            // disabled keep separate slots. endReplaceGroup() below closes whichever
                            // one was opened.
                            composer.startReplaceGroup(-1562889928)
                            u5_2.a(
                                y.c_2.z(q1_2.f(Modifier, 20f), 0.0f, 0.0f, 8f, 0.0f, 11),
                                (composer.consume(AppColorsKey.local) as AppColors).onPrimary, 2f, 0L, 0, 0.0f, composer, 390, 56,
                            )
                        } else {
                            composer.startReplaceGroup(-1572309526)
                        }
                        composer.endReplaceGroup()
                        // Copied into a local so the is-check can smart-cast it. A SuccessResult2
                        // gives "Confirm — receive " followed by formatAmount of its
                        // netCreditedPaise. ErrorResult2 or any other quote state falls back to
                        // "Confirm Withdrawal".
                        val quoteState = state.quoteState
                        o8_2.b(
                            if (quoteState is SuccessResult2) "Confirm — receive ${QuoteState.formatAmount(quoteState.quote.netCreditedPaise)}"
                            else "Confirm Withdrawal",
                            null, 0L, 0L, null, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 1572864, 0, 262078,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 1: owner is the interaction source whose presses drive a scale-down and a
            // haptic tick on the receiving modifier. When enabled is false the modifier is
            // returned unchanged.
            1 -> when (val interactionSource = owner as MutableInteractionSource) {
                else -> {
                    var modifier = receiver as Modifier
                    val composer = composerArg as Composer
                    // The group is opened once before the branch and closed on each path, so the
                    // enabled and disabled passes share one group key and neither leaves it open.
                    composer.startReplaceGroup(1424340479)
                    if (!enabled) {
                        composer.endReplaceGroup()
                    } else {
                        // rememberedValue() reads the next slot. The sentinel Composer.Empty means
                        // nothing is stored yet, so a value is created and saved with
                        // updateRememberedValue. The order of these reads must stay fixed between
                        // passes.
                        var pressedState = composer.rememberedValue()
                        val empty = Composer.Empty
                        if (pressedState === empty) {
                            pressedState = y0.q_2.y(false)
                            composer.updateRememberedValue(pressedState)
                        }
                        // The pressed state lives in its own slot, so it survives recomposition
                        // and is shared by the collector, the haptic effect and the scale target
                        // below.
                        val pressed = pressedState as MutableState<Boolean>
                        // changed(interactionSource) always runs before the next rememberedValue,
                        // so the slot sequence is the same whether or not the source changed. A
                        // new source forces a new collector, so presses from the new source reach
                        // pressed.
                        val sourceChanged = composer.changed(interactionSource)
                        var collector = composer.rememberedValue()
                        if (sourceChanged || collector === empty) {
                            // Press sets pressed, release and cancel clear it; other interactions
                            // leave it as it is.
                            val collect: suspend CoroutineScope.() -> Unit = {
                                interactionSource.interactions.collect { interaction ->
                                    when (interaction) {
                                        is PressInteraction.Press -> pressed.value = true
                                        is PressInteraction.Release, is PressInteraction.Cancel -> pressed.value = false
                                    }
                                }
                            }
                            collector = collect
                            composer.updateRememberedValue(collector)
                        }
                        y0.q_2.g(interactionSource, composer, collector as suspend CoroutineScope.() -> Unit)
                        // A press aims the scale at 0.95 and a release or cancel aims it back at
                        // 1.0. The spring then moves between the two, so a full press and release
                        // ends at full size.
                        val target = if (pressed.value as Boolean) 0.95f else 1.0f
                        val scale = composer.call { animateFloatAsState(target, FadeAnimations.dampedSpring, label = "pressScale") }
                        val haptics = composer.consume(LocalHapticFeedback)
                        val value = pressed.value as Boolean
                        // Using or rather than || makes both changed checks run on every pass. A
                        // short-circuit would leave a slot unread and shift every remembered value
                        // read after it.
                        val effectChanged = composer.changed(pressed) or composer.changedInstance(haptics)
                        var hapticEffect = composer.rememberedValue()
                        // Rebuilt only when the pressed state object or the haptics instance
                        // changes. The effect reads pressed.value when it runs, not the value
                        // captured here.
                        if (effectChanged || hapticEffect === empty) {
                            // A press gives one haptic tick; a release gives none.
                            val effect: suspend CoroutineScope.() -> Unit = {
                                if (pressed.value) haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            }
                            hapticEffect = effect
                            composer.updateRememberedValue(hapticEffect)
                        }
                        y0.q_2.g(value, composer, hapticEffect as suspend CoroutineScope.() -> Unit)
                        // Keyed on the scale State object rather than its current number, so the
                        // stored layer block normally survives animation frames.
                        val scaleChanged = composer.changed(scale)
                        var layerBlock = composer.rememberedValue()
                        // The layer block reads scale.value inside the layer, so each frame of the
                        // spring reaches scaleX and scaleY without this lambda being rebuilt.
                        if (scaleChanged || layerBlock === empty) {
                            layerBlock = { layer: androidx.compose.ui.graphics.GraphicsLayerScope ->
                                layer.scaleX = scale.value
                                layer.scaleY = scale.value
                            }
                            composer.updateRememberedValue(layerBlock)
                        }
                        // Example: while pressed the spring settles at 0.95, so a 100-wide element
                        // draws 95 wide, scaled about its center. Its layout size stays 100.
                        modifier = modifier.graphicsLayer(layerBlock as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)
                        composer.endReplaceGroup()
                    }
                    modifier
                }
            }
            // Kind 2: owner is the click callback. The receiving modifier gets a click handler
            // whose ripple takes the current content color.
            2 -> when (val onClick = owner as () -> Any?) {
                else -> {
                    val modifier = receiver as Modifier
                    val composer = composerArg as Composer
                    composer.startReplaceGroup(-196777734)
                    // The color's bits are kept as a Long and restored with toULong below. The
                    // round trip loses nothing and lets changed compare a plain Long.
                    val contentColor = (composer.consume(LocalContentColor) as Color).value.toLong()
                    // Both uses of or keep all three changed calls running on every pass, as the
                    // slot order requires.
                    val inputsChanged = composer.changed(contentColor) or composer.changed(onClick)
                    val anyChanged = inputsChanged or composer.changed(enabled)
                    var drawBlock = composer.rememberedValue()
                    // The clickable modifier is reused until the color, the callback or enabled
                    // changes. With enabled false it is still built, but clicks are not accepted.
                    if (anyChanged || drawBlock === Composer.Empty) {
                        // A click target whose ripple takes the content color.
                        drawBlock = Modifier.clickable(null, ripple(color = Color(contentColor.toULong())), enabled, onClick = { onClick() })
                        composer.updateRememberedValue(drawBlock)
                    }
                    // The click modifier is placed after the incoming modifiers in the chain
                    // rather than replacing them.
                    val result = modifier.then(drawBlock as Modifier)
                    composer.endReplaceGroup()
                    result
                }
            }
            // Kind 3: owner is the banner message and enabled picks the drawable icon over the
            // Warning vector. changedArg is never read, so this block has no skip path.
            3 -> when (val text = owner as String?) {
                else -> {
                    val composer = composerArg as Composer
                    val centerVertically = Alignment.CenterVertically
                    val base = Modifier
                    val fillWidth = q1_2.d(base, 1.0f)
                    val spacing = 12f
                    // The same 12 is the corner radius of the clip and the border and a later
                    // argument, so the fill, the outline and the inner layout line up.
                    val clipped = fillWidth.clip(RoundedCornerShape(spacing.dp))
                    val colors = AppColorsKey.local
                    // The background uses RectangleShape but is drawn inside the rounded clip, so
                    // it still shows rounded corners. The 1.5 dp border repeats the 12 dp shape,
                    // so its outline follows that clip.
                    val container = y.c_2.w(
                        clipped.background(Color(t1.u_2.c(0.15f, (composer.consume(colors) as AppColors).errorContainer).toULong()), RectangleShape)
                            .border(1.5f.dp, Color(t1.u_2.c(0.4f, (composer.consume(colors) as AppColors).error).toULong()), RoundedCornerShape(spacing.dp)),
                        16f, spacing,
                    )
                    // The measure policy, composite key, locals and materialized modifier are all
                    // gathered before the node is opened, then applied to it in fixed order.
                    val rowPolicy = composer.call { rowMeasurePolicy(Arrangement.Start, centerVertically) }
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(container)
                    val constructor = ComposeUiNode.Constructor
                    // createNode runs only while inserting for the first time. Otherwise useNode
                    // picks up the existing node, so the banner keeps one node across passes.
                    composer.startReusableNode()
                    // Either branch is followed by the same node updates in the same order.
                    // endNode() at the end closes this node.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These setters run on both the inserting and the reusing path, so a reused
                    // node still gets this pass's policy, locals, key and modifier.
                    y0.q_2.G(rowPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    y0.q_2.G(locals, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    y0.q_2.w(composer, compositeKey, ComposeUiNode.SetCompositeKeyHash)
                    y0.q_2.C(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    y0.q_2.G(materialized, composer, ComposeUiNode.SetModifier)
                    // The two icon branches use separate group keys, so their slots stay apart
                    // when enabled flips.
                    if (enabled) {
                        composer.startReplaceGroup(-1811238081)
                        val painter = composer.call { painterResource(R.drawable.ic_content_policy) }
                        val tint = (composer.consume(colors) as AppColors).error
                        a3_2.b(painter, null, q1_2.j(base, 24f), tint, composer, 440, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1810942930)
                        val icon = Icons.Default.Warning
                        a3_2.a(432, 0, (composer.consume(colors) as AppColors).error, null, q1_2.j(base, 24f), composer, icon)
                        composer.endReplaceGroup()
                    }
                    y.c_2.g(q1_2.n(base, spacing), composer)
                    // A null message is drawn as an empty label instead of failing the cast or the
                    // text call.
                    val label = text.orEmpty()
                    val style = composer.typography().bodySmall
                    o8_2.b(
                        label, null, (composer.consume(colors) as AppColors).onErrorContainer, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        style, composer, 0, 0, 131066,
                    )
                    // Closes the node begun with startReusableNode. The icon, the q1_2.n element
                    // and the text emitted in between become its children.
                    composer.endNode()
                    Unit
                }
            }
            else -> when (val retryState = owner as MutableState<*>) {
                else -> {
                    // Any other kind: owner is a Boolean state. While enabled is true only a
                    // u5_2.a element is drawn. Otherwise the state picks the retry row (true) or
                    // the ask row (false). Each of the three paths has its own group key.
                    val composer = composerArg as Composer
                    val changed = changedArg as Int
                    val centerVertically = Alignment.CenterVertically
                    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                        val base = Modifier
                        if (enabled) {
                            composer.startReplaceGroup(-1153322248)
                            u5_2.a(
                                q1_2.j(base, 24f), (composer.consume(AppColorsKey.local) as AppColors).onPrimary, 2f, 0L, 0, 0.0f,
                                composer, 390, 56,
                            )
                            composer.endReplaceGroup()
                        } else if (retryState.value as Boolean) {
                            composer.startReplaceGroup(-1152925665)
                            // Retry row: a Refresh icon and "Try different phrasing", with 6 dp
                            // gaps between them and centered vertically.
                            val rowPolicy = composer.call { rowMeasurePolicy(Arrangement.spacedBy(6.dp), centerVertically) }
                            val compositeKey = composer.compositeKeyHashCode.hashCode()
                            val locals = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(base)
                            val constructor = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            y0.q_2.G(rowPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                            y0.q_2.G(locals, composer, ComposeUiNode.SetResolvedCompositionLocals)
                            y0.q_2.w(composer, compositeKey, ComposeUiNode.SetCompositeKeyHash)
                            y0.q_2.C(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                            y0.q_2.G(materialized, composer, ComposeUiNode.SetModifier)
                            val icon = Icons.Default.Refresh
                            a3_2.a(432, 8, 0L, null, q1_2.j(base, 18f), composer, icon)
                            val style = composer.typography().titleMedium
                            o8_2.b(
                                "Try different phrasing", null, 0L, 0L, null, FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0,
                                style, composer, 1572870, 0, 131006,
                            )
                            // endNode() closes the row node and endReplaceGroup() closes the group
                            // opened with startReplaceGroup.
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1151971051)
                            // Same node sequence as the retry row, under a different group key, so
                            // switching between the rows replaces the node rather than reusing it.
                            val rowPolicy = composer.call { rowMeasurePolicy(Arrangement.spacedBy(6.dp), centerVertically) }
                            val compositeKey = composer.compositeKeyHashCode.hashCode()
                            val locals = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(base)
                            val constructor = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            y0.q_2.G(rowPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                            y0.q_2.G(locals, composer, ComposeUiNode.SetResolvedCompositionLocals)
                            y0.q_2.w(composer, compositeKey, ComposeUiNode.SetCompositeKeyHash)
                            y0.q_2.C(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                            y0.q_2.G(materialized, composer, ComposeUiNode.SetModifier)
                            val icon = Icons.AutoMirrored.Filled.Send
                            a3_2.a(432, 8, 0L, null, q1_2.j(base, 18f), composer, icon)
                            // The ask row always shows a fixed amount of 1 after the currency
                            // symbol.
                            val amount = 1L
                            var symbol = "INR"
                            // If the currency lookup throws, symbol keeps "INR" and the label
                            // reads "Ask for INR1". On success the label is the Locale.US symbol
                            // followed by 1.
                            try {
                                val code = "INR".uppercase(Locale.ROOT)
                                symbol = Currency.getInstance(code).getSymbol(Locale.US)
                            } catch (e: Exception) {
                            }
                            val label = "Ask for " + (symbol + amount)
                            val style = composer.typography().titleMedium
                            o8_2.b(
                                label, null, 0L, 0L, null, FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0,
                                style, composer, 1572864, 0, 131006,
                            )
                            // endNode closes the ask row's node before endReplaceGroup closes its
                            // group, mirroring the order they were opened.
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
        }
}

/** Runs a composable call in this composer's current group and returns its value. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)

/** The theme's typography. */
internal fun Composer.typography(): Typography = call { MaterialTheme.typography }
