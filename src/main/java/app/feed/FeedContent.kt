/*
 * Draws one of four unrelated pieces of UI, chosen by kind: 0 draws a tinted Surface, 1 returns a
 * clickable Modifier, 2 composes an error card with an optional retry button, and any other kind
 * acts as a measure block that enforces a minimum height. Each kind uses the same nullable
 * callback differently: as surface content, click handler, retry action, or supplier of the
 * minimum height. The composable kinds read the arguments as (unused, composer, changed flags),
 * and the layout kind reads them as (measure scope, measurable, constraints). If kind and
 * arguments do not match, a cast fails.
 */
package app.feed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.CallbackContent
import app.compose.createInteractionSource
import app.errors.ErrorCardLambdas
import app.layout.PlaceableContent
import app.theme.LocalSpacing
import app.theme.Spacing

@OptIn(InternalComposeApi::class)
class FeedContent(
    val callback: (() -> Any?)?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                // Tinted surface shown inside AnimatedVisibility.
                val composer = second as Composer
                // RoundedCornerShape with an Int takes a percentage, so each corner radius is 12
                // percent of the shape's shorter side.
                val shape = RoundedCornerShape(12)
                val color = (composer.consume(LocalColorScheme) as ColorScheme).errorContainer.copy(alpha = 0.6f)
                val modifier = Modifier.fillMaxWidth(1.0f)
                // The Surface spans the full width, with Spacing.large padding on the sides and
                // Spacing.medium above and below. Its content lambda is remembered under a fixed
                // key, so the same instance survives recomposition.
                Surface(
                    modifier.padding(
                        horizontal = (composer.consume(LocalSpacing) as Spacing).large,
                        vertical = (composer.consume(LocalSpacing) as Spacing).medium,
                    ),
                    shape, color, 0L, 0.0f, 0.0f, null,
                    rememberComposableLambda(-1783035723, true, CallbackContent(callback, 5), composer),
                    composer, 12582912, 120,
                )
                return Unit
            }
            1 -> {
                // Composed clickable modifier that only creates an interaction source without an indication.
                val composer = second as Composer
                // An outer replace group wraps everything. The inner groups use different keys, so
                // the slot remembered in the no-indication branch is kept separate when
                // LocalIndication switches between null and non-null.
                composer.startReplaceGroup(-756081143)
                val indication: Indication? = composer.consume(LocalIndication)
                val interactionSource: MutableInteractionSource?
                if (indication != null) {
                    composer.startReplaceGroup(-1604682242)
                    composer.endReplaceGroup()
                    interactionSource = null
                } else {
                    composer.startReplaceGroup(-1604549624)
                    val remembered = composer.rememberedValue()
                    interactionSource = (if (remembered == Composer.Empty) createInteractionSource(composer) else remembered) as MutableInteractionSource?
                    composer.endReplaceGroup()
                }
                // The callback is cast to a non-null click handler, so this kind needs a non-null
                // callback.
                @Suppress("UNCHECKED_CAST")
                val result = Modifier.clickable(
                    interactionSource,
                    indication,
                    enabled = true,
                    onClickLabel = null,
                    onClick = callback as () -> Unit,
                )
                composer.endReplaceGroup()
                return result
            }
            2 -> {
                // Error card: warning icon, title, message and an optional retry button.
                val composer = second as Composer
                val changed = third as Int
                // The card is skipped only when the masked flags equal 16, meaning the 16 bit is
                // set and the lowest bit is clear.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val gap = 16.dp
                    val rowModifier = Modifier.padding(gap)
                    val verticalAlignment = Alignment.CenterVertically
                    // The Row has 16.dp padding on every side, 16.dp between children, and centers
                    // its children vertically. Its node is emitted in the order each node here
                    // follows: start, create or reuse, then measure policy, locals, key hash,
                    // deferred key hash hook, and modifier.
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(gap), verticalAlignment, composer, 54)
                    val rowKeyHash = composer.currentCompositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
                    val applyDeferredKeyHash = ComposeUiNode.ApplyOnDeferredCompositeKeyHash
                    Updater<ComposeUiNode>(composer).init(applyDeferredKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    Text("\u26a0\ufe0f", null, 0L, 24.sp, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24582, 0, 262126)
                    // A layout weight must be greater than zero, and the constant 1.0 meets that.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the text column take all the Row width left
                    // after the icon and any retry button, which pushes the button to the end.
                    val weight = LayoutWeightElement(1.0f, true)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.currentCompositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
                    Updater<ComposeUiNode>(composer).init(applyDeferredKeyHash)
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    // Title and message both use onErrorContainer. The message uses a smaller
                    // style at 70% alpha so it ranks below the title.
                    val titleStyle = (composer.consume(LocalTypography) as Typography).labelLarge
                    Text("Oops! Something went wrong", null,
                        (composer.consume(LocalColorScheme) as ColorScheme).onErrorContainer, 0L, null,
                        FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002)
                    val messageStyle = (composer.consume(LocalTypography) as Typography).bodySmall
                    Text("We couldn't complete this action.", null,
                        (composer.consume(LocalColorScheme) as ColorScheme).onErrorContainer.copy(alpha = 0.7f), 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 6, 0, 131066)
                    // This closes the column, so the retry button that follows becomes a direct
                    // child of the Row.
                    composer.endNode()
                    val retry = callback
                    // The present and absent cases open replace groups with different keys, so
                    // adding or removing the retry callback swaps that part of the composition
                    // instead of reusing mismatched slots.
                    if (retry != null) {
                        composer.startReplaceGroup(1835575778)
                        TextButton(retry, null, false, null,
                            ButtonDefaults.textButtonColors((composer.consume(LocalColorScheme) as ColorScheme).onErrorContainer, composer),
                            null, ErrorCardLambdas.retryLabel, composer, 805306368, 494)
                    } else {
                        composer.startReplaceGroup(1823788865)
                    }
                    composer.endReplaceGroup()
                    // Closes the Row node opened at the start of the card.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Layout that enforces a minimum height taken from the callback.
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // The callback must supply a Dp, and Dp.Unspecified counts as 0. The value is then
                // clamped into the incoming height range. At density 2, 48.dp becomes 96px: with
                // constraints of 0..80px it is cut to 80, and with a 120px minimum it rises to
                // 120.
                val minHeight = callback!!.invoke() as Dp
                val height = constraints.constrainHeight(if (minHeight != Dp.Unspecified) scope.roundToPx(minHeight) else 0)
                // Only minHeight is replaced, so the child keeps the parent's width range and
                // maximum height but cannot come out shorter than the clamped value.
                val placeable = measurable.measure(constraints.copy(minHeight = height))
                val width = placeable.width
                // The layout reports the child's own measured size, which can be taller than the
                // clamped minimum.
                val measuredHeight = placeable.height
                val placement = PlaceableContent(placeable, 7)
                return scope.layout(width, measuredHeight, emptyMap(), placement)
            }
        }
    }
}
