/*
 * Implements several unrelated composable and measure callbacks behind one three-argument function
 * type. The integer kind, fixed at construction, chooses which body invoke runs. Kind 0 builds a
 * scrollable modifier from a ScrollerPosition. Kinds 1 to 3, and every kind outside 0 to 4, emit
 * UI through the Composer passed as the second argument. Kind 4 is a layout measure callback.
 * payload, extra and enabled carry each body's inputs, and their expected types change with kind,
 * so constructor and invocation arguments must match the casts of the chosen body or a
 * ClassCastException follows. Every composable body closes each group and node it opens, innermost
 * first.
 */
package app.compose.lambdas

import android.content.Context
import app.animation.AnimationSpecs
import app.animation.NodeUpdates
import app.animation.visibility.AnimatedVisibilityComposables
import app.animation.visibility.Transitions
import app.browser.OpenUrlLambda
import app.browser.ui.BrowserComposables
import app.foundation.Backgrounds
import app.gestures.DefaultScrollableState
import app.gestures.Orientation
import app.gestures.ScrollableState
import app.gestures.Scrollables
import app.interaction.InteractionSource
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.ColumnScope
import app.layout.LayoutModifiers
import app.layout.PaddingInsets
import app.layout.PaddingValues
import app.layout.RowLayout
import app.layout.SizeModifiers
import app.layout.WeightElement
import app.layout.lambdas.PlacementLambda
import app.material.ButtonDefaults
import app.material.ColorScheme
import app.material.ColorSchemeLocals
import app.material.IconComposables
import app.material.MaterialComponents
import app.material.SizeDefaults
import app.material.TextComposables
import app.material.Typography
import app.material.TypographyLocals
import app.network.CardData
import app.network.NotificationItemDto
import app.network.SizeLambda
import app.policy.ButtonLabelLambda
import app.policycard.PolicyComposables
import app.resources.PainterResources
import app.runtime.ComposeRuntime
import app.runtime.Composer
import app.runtime.ComposerKeys
import app.runtime.MutableIntState
import app.runtime.SnapshotState
import app.runtime.lambdas.ComposableLambdas
import app.shapes.Shapes
import app.text.font.FontWeights
import app.text.lambdas.StateUpdateLambdaPayload
import app.ui.Alignments
import app.ui.Modifier
import app.ui.ModifierResolver
import app.ui.draw.ClipModifiers
import app.ui.graphics.Color
import app.ui.graphics.GraphicsShapes
import app.ui.layout.Measurable
import app.ui.layout.MeasureScope
import app.ui.node.ComposeNodes
import app.ui.platform.CompositionLocals
import app.ui.unit.ConstraintMath
import app.ui.unit.Constraints
import app.ui.unit.LayoutDirection
import app.ui.vector.ImageVector
import app.util.Preconditions
import app.viewinterop.AndroidViews
import app.webview.WebViewLambda
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import org.telnelia.get_info.R

/** Composable and layout lambdas sharing one class; [kind] selects the body that runs. */
class ContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Chooses the when branch in invoke: 0 to 4 have their own bodies, and every other value,
     * including negatives, falls through to the web view screen.
     */
    val kind: Int
    /**
     * For kinds 0, 1, 2, 3, 4 and the fallback, payload holds a ScrollerPosition, a dispute
     * callback, CardData, an icon Pair, a width MutableIntState or a URL String. extra holds an
     * InteractionSource, a dismiss callback, a visibility SnapshotState, a NotificationItemDto, a
     * height MutableIntState or a Context.
     */
    val payload: Any?
    val extra: Any?
    val enabled: Boolean

    /**
     * Always yields kind 3, the notification row. The pair's first element is later cast to
     * ImageVector and its second to Color, so other element types fail only when invoked.
     */
    constructor(icon: Pair<*, *>, item: NotificationItemDto, enabled: Boolean) {
        kind = 3
        payload = icon
        extra = item
        this.enabled = enabled
    }

    /**
     * Stores the four values as given. The next constructor differs only in parameter order, so a
     * call picks one by the types of its first two arguments.
     */
    constructor(payload: Any?, enabled: Boolean, extra: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.enabled = enabled
        this.extra = extra
    }

    constructor(enabled: Boolean, payload: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.payload = payload
        this.extra = extra
    }

    /**
     * Argument meaning follows kind. Composable bodies take p1 as the receiver or scope, p2 as the
     * Composer and p3 as the change-flags Int. Kind 4 takes p1 to p3 as measure scope, measurable
     * and constraints. Kind 0 returns a Modifier, kind 4 returns the measure result and every
     * other kind returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = Modifier
        // Sentinel for a remembered slot that has not been written yet. Each remember block below
        // compares against it by identity to decide whether to build its value.
        val empty = ComposerKeys.Empty
        when (kind) {
            0 -> {
                // Scroll modifier driven by the scroller position.
                val position = payload as ScrollerPosition
                val orientation = position.orientation
                val interactionSource = extra as InteractionSource?
                p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                // This replace group must be closed by the end(false) before the return so that
                // slot positions stay aligned across recompositions.
                composer.startReplaceGroup(-2137546592)
                val isRtl = composer.consume(CompositionLocals.localLayoutDirection) == LayoutDirection.Rtl
                // Vertical scrolling, or horizontal scrolling in left-to-right, gives true. Only
                // horizontal in right-to-left gives false: Horizontal with Rtl evaluates false ||
                // false = false.
                val reverseDirection = orientation.value == Orientation.Vertical || !isRtl
                val positionChanged = composer.changed(position)
                // Three slots are read in a fixed order: delta source, scrollable state, wrapper.
                // rememberedValue returns the next slot on each call, so reordering or inserting a
                // read would hand each block another block's stored value.
                var deltaSource = composer.rememberedValue()
                if (positionChanged || deltaSource === empty) {
                    // Rebuilt whenever the position instance changes, so the delta callback always
                    // targets the current position.
                    deltaSource = StateUpdateLambdaPayload(position, 10)
                    composer.updateRememberedValue(deltaSource)
                }
                // Holding the callback in updated state lets the scrollable state, which is
                // created once below, reach the newest delta callback without being recreated.
                val updatedState = ComposeRuntime.rememberUpdatedState(deltaSource as (Any?) -> Any?, composer)
                var rememberedState = composer.rememberedValue()
                if (rememberedState === empty) {
                    // Has no key, so it is built on first composition only and survives position
                    // changes. It reaches the current position through updatedState.
                    val defaultState = DefaultScrollableState(StateDeltaLambda(updatedState, 12))
                    composer.updateRememberedValue(defaultState)
                    rememberedState = defaultState
                }
                val scrollableState = rememberedState as ScrollableState
                // Uses `or` rather than `||` so that both changed calls run on every pass. Each
                // call reads and records its own slot, and short-circuiting would skip the second
                // slot and shift the ones after it.
                val stateChanged = composer.changed(scrollableState) or composer.changed(position)
                var wrapper = composer.rememberedValue()
                if (stateChanged || wrapper === empty) {
                    wrapper = ScrollableStateWrapper(scrollableState, position)
                    composer.updateRememberedValue(wrapper)
                }
                // Scrolling is enabled only when enabled is true and the position's maximum is
                // nonzero. A position whose maximum is exactly 0 yields a disabled scrollable.
                val result = Scrollables.scrollable(
                    wrapper as ScrollableStateWrapper,
                    orientation.value as Orientation,
                    enabled && position.maximum.floatValue != 0.0f,
                    reverseDirection,
                    interactionSource
                )
                composer.end(false)
                return result
            }
            1 -> {
                // Content-policy warning card with a dispute button and a dismiss button.
                val onDispute = payload as () -> Any?
                val onDismiss = extra as () -> Any?
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body runs only when shouldExecute accepts the flags from p3. Otherwise
                // skipToGroupEnd keeps the previously emitted content and advances past its slots.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Reused as the outer column's padding and as the horizontal content padding
                    // of the dismiss button.
                    val horizontalPadding = 16f
                    val outerModifier = LayoutModifiers.padding(modifier, horizontalPadding)
                    val outerArrangement = Arrangements.spacedBy(10f)
                    val start = Alignments.start
                    // The outer column stacks the header row and the actions row, spaced 10 apart
                    // and start-aligned.
                    val outerPolicy = ColumnLayout.measurePolicy(outerArrangement, start, composer, 6)
                    // The policy, key hash, locals and materialized modifier are gathered before
                    // startReusableNode so that they describe the node about to be opened. The
                    // same four steps repeat for every layout node below.
                    val outerHash = composer.compositeKeyHash.hashCode()
                    val outerLocals = composer.currentCompositionLocalMap()
                    val outerMaterialized = ModifierResolver.materialize(outerModifier, composer)
                    val constructor = ComposeNodes.constructor
                    // A node is created on first insertion and reused on recomposition. Each node
                    // opened in this branch is closed by a matching end(true), innermost first.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodes.setMeasurePolicy
                    // The setters apply the measure policy, composition locals and key hash to the
                    // current node, run the node hook, then set the modifier. The nested nodes
                    // below repeat this order.
                    ComposeRuntime.set(outerPolicy, composer, setMeasurePolicy)
                    val setCompositionLocals = ComposeNodes.setCompositionLocals
                    ComposeRuntime.set(outerLocals, composer, setCompositionLocals)
                    val setKeyHash = ComposeNodes.setKeyHash
                    ComposeRuntime.setKeyHash(composer, outerHash, setKeyHash)
                    val nodeHook = ComposeNodes.nodeHook
                    ComposeRuntime.runNodeHook(composer, nodeHook)
                    val setModifier = ComposeNodes.setModifier
                    ComposeRuntime.set(outerMaterialized, composer, setModifier)
                    val top = Alignments.top
                    // The header row holds the policy icon and the text column, spaced 12 and
                    // top-aligned.
                    val headerPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(12f), top, composer, 54)
                    val headerHash = composer.compositeKeyHash.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap()
                    val headerMaterialized = ModifierResolver.materialize(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(headerPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.set(headerLocals, composer, setCompositionLocals)
                    // Performs the key hash and node hook steps together; the outer column
                    // performed them as two separate calls.
                    NodeUpdates.updateKeyHash(headerHash, composer, setKeyHash, composer, nodeHook)
                    ComposeRuntime.set(headerMaterialized, composer, setModifier)
                    val policyIcon = PainterResources.painterResource(R.drawable.ic_content_policy, composer)
                    // The policy icon is tinted with the theme's error color.
                    val iconTint = MaterialComponents.colorScheme(composer).error
                    IconComposables.painterIcon(
                        policyIcon,
                        null,
                        LayoutModifiers.paddingDefaults(modifier, 0.0f, 2f, 0.0f, 0.0f, 13),
                        iconTint,
                        composer,
                        440,
                        0
                    )
                    // Serves as the gap between the three texts and again as the spacer width
                    // between the two buttons.
                    val textSpacing = 4f
                    val textArrangement = Arrangements.spacedBy(textSpacing)
                    // Validates the weight before WeightElement is built. A weight that is not
                    // positive throws IllegalArgumentException.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the text column whatever header-row width
                    // remains after the icon and the 12 spacing.
                    val weight = WeightElement(1.0f, true)
                    val textPolicy = ColumnLayout.measurePolicy(textArrangement, start, composer, 6)
                    val textHash = composer.compositeKeyHash.hashCode()
                    val textLocals = composer.currentCompositionLocalMap()
                    val textMaterialized = ModifierResolver.materialize(weight, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(textPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.set(textLocals, composer, setCompositionLocals)
                    NodeUpdates.updateKeyHash(textHash, composer, setKeyHash, composer, nodeHook)
                    ComposeRuntime.set(textMaterialized, composer, setModifier)
                    val titleStyle = MaterialComponents.typography(composer).titleSmall
                    val bold = FontWeights.bold
                    TextComposables.text(
                        "This content isn't allowed here", null, MaterialComponents.colorScheme(composer).onErrorContainer,
                        0L, null, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002
                    )
                    // The warning and the hint use the error-container text color at 0.85 and 0.65
                    // alpha, so they fade progressively below the full-strength bold title.
                    val warningStyle = MaterialComponents.typography(composer).bodySmall
                    TextComposables.text(
                        "Your activity is being monitored. Repeated violations may result in account suspension.",
                        null, Color.withAlpha(0.85f, MaterialComponents.colorScheme(composer).onErrorContainer),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, warningStyle, composer, 6, 0, 131066
                    )
                    val hintStyle = MaterialComponents.typography(composer).labelSmall
                    TextComposables.text(
                        "If you think this was a mistake, tap \"Dispute\" below to report a false detection.",
                        null, Color.withAlpha(0.65f, MaterialComponents.colorScheme(composer).onErrorContainer),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066
                    )
                    // Closes the text column, then the header row, so the actions row becomes the
                    // outer column's second child.
                    composer.end(true)
                    composer.end(true)
                    val actionsModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    // The actions row spans the full width and pushes the two buttons apart with
                    // spaceBetween, centered vertically.
                    val actionsPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                    val actionsHash = composer.compositeKeyHash.hashCode()
                    val actionsLocals = composer.currentCompositionLocalMap()
                    val actionsMaterialized = ModifierResolver.materialize(actionsModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(actionsPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.set(actionsLocals, composer, setCompositionLocals)
                    NodeUpdates.updateKeyHash(actionsHash, composer, setKeyHash, composer, nodeHook)
                    ComposeRuntime.set(actionsMaterialized, composer, setModifier)
                    val contentPadding = ButtonDefaults.contentPadding
                    // The dispute button is clickable only while enabled is false, because the
                    // enabled argument receives !enabled. The label lambda receives the unnegated
                    // flag.
                    MaterialComponents.outlinedButton(
                        onDispute,
                        null,
                        !enabled,
                        null,
                        ButtonDefaults.outlinedButtonColors(MaterialComponents.colorScheme(composer).onErrorContainer, composer),
                        null,
                        ComposableLambdas.composableLambda(-1689806431, ButtonLabelLambda(enabled, 1), composer),
                        composer,
                        805306368,
                        490
                    )
                    LayoutModifiers.spacer(SizeModifiers.width(modifier, textSpacing), composer)
                    // The dismiss button uses the error color as its container and onError as its
                    // content color.
                    val dismissColors = ButtonDefaults.buttonColors(
                        MaterialComponents.colorScheme(composer).error,
                        MaterialComponents.colorScheme(composer).onError,
                        0L,
                        composer,
                        12
                    )
                    val verticalPadding = 6f
                    // The dismiss button's content padding is 16 horizontally and 6 vertically,
                    // built from the two local values.
                    MaterialComponents.button(
                        onDismiss,
                        null,
                        false,
                        null,
                        dismissColors,
                        null,
                        null,
                        PaddingInsets(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                        null,
                        PolicyComposables.confirmButtonContent,
                        composer,
                        817889280,
                        366
                    )
                    // Closes the actions row, then the outer column opened at the start of this
                    // branch.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Card that expands in while visible, or the placeholder when disabled or empty.
                val item = payload as CardData?
                val visibleState = extra as SnapshotState<*>
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(columnScope)) 4 else 2
                }
                // Same execute-or-skip rule as kind 1, applied to flags that may have been
                // extended above with the result of composer.changed(columnScope).
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The animated card appears only when enabled is false and item is non-null.
                    // If enabled is true or item is null, the placeholder is shown instead.
                    if (!enabled && item != null) {
                        // The two branches use distinct replace-group keys, so the composer
                        // discards one branch's slots when the condition flips.
                        composer.startReplaceGroup(-1295637076)
                        // visibleState must hold a Boolean, or the cast throws.
                        val visible = visibleState.value as Boolean
                        // Expand and fade each use their own 350 ms tween starting at 0, so both
                        // animations finish together.
                        val expandSpec = AnimationSpecs.tween(350, 0, null, 6)
                        var initialHeight = composer.rememberedValue()
                        // The initial-height lambda has no key, so it is created once and kept
                        // across recompositions.
                        if (initialHeight === empty) {
                            initialHeight = SizeLambda(23)
                            composer.updateRememberedValue(initialHeight)
                        }
                        // The enter transition combines vertical expansion and fade-in. The card
                        // body is a composable lambda over CardContentLambda built from the
                        // non-null item.
                        AnimatedVisibilityComposables.animatedVisibility(
                            columnScope,
                            visible,
                            null,
                            Transitions.expandVertically(expandSpec, initialHeight as (Any?) -> Any?)
                                .plus(Transitions.fadeIn(AnimationSpecs.tween(350, 0, null, 6), 2)),
                            null,
                            null,
                            ComposableLambdas.composableLambda(-708560161, CardContentLambda(item, 8), composer),
                            composer,
                            (changed and 0xe) or 0x180000,
                            26
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1295744398)
                        PolicyComposables.placeholder(null, composer, 0)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Notification row: tinted icon, title, message and relative age.
                val icon = payload as Pair<*, *>
                // icon.second must be a Color and icon.first an ImageVector; other types throw at
                // the casts below.
                val iconColor = icon.second
                val item = extra as NotificationItemDto
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The row holds a circular icon badge, a weighted text column and the age
                    // label, spaced 12 and vertically centered.
                    val rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(12f), Alignments.centerVertically, composer, 54)
                    val rowHash = composer.compositeKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ModifierResolver.materialize(rowModifier, composer)
                    val constructor = ComposeNodes.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodes.setMeasurePolicy
                    ComposeRuntime.set(rowPolicy, composer, setMeasurePolicy)
                    val setCompositionLocals = ComposeNodes.setCompositionLocals
                    ComposeRuntime.set(rowLocals, composer, setCompositionLocals)
                    val setKeyHash = ComposeNodes.setKeyHash
                    ComposeRuntime.setKeyHash(composer, rowHash, setKeyHash)
                    val nodeHook = ComposeNodes.nodeHook
                    ComposeRuntime.runNodeHook(composer, nodeHook)
                    val setModifier = ComposeNodes.setModifier
                    ComposeRuntime.set(rowMaterialized, composer, setModifier)
                    // A 40-unit square is clipped to a circle and then filled with the icon color
                    // at 0.1 alpha. The badge is a faint tint of the 20-unit icon drawn in full
                    // color on top.
                    val iconBackground = Backgrounds.background(
                        ClipModifiers.clip(SizeModifiers.size(modifier, 40f), Shapes.circle),
                        Color.withAlpha(0.1f, (iconColor as Color).value),
                        GraphicsShapes.rectangle
                    )
                    // The box centers the icon inside the badge.
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val boxHash = composer.compositeKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap()
                    val boxMaterialized = ModifierResolver.materialize(iconBackground, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(boxPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.set(boxLocals, composer, setCompositionLocals)
                    NodeUpdates.updateKeyHash(boxHash, composer, setKeyHash, composer, nodeHook)
                    ComposeRuntime.set(boxMaterialized, composer, setModifier)
                    val vector = icon.first as ImageVector
                    IconComposables.vectorIcon(432, 0, (iconColor as Color).value, null, SizeModifiers.size(modifier, 20f), composer, vector)
                    // Closes the badge box before the text column opens as its sibling in the row.
                    composer.end(true)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 lets the text column take the width left between the badge and the
                    // age label.
                    val weight = WeightElement(1.0f, true)
                    val textPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val textHash = composer.compositeKeyHash.hashCode()
                    val textLocals = composer.currentCompositionLocalMap()
                    val textMaterialized = ModifierResolver.materialize(weight, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(textPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.set(textLocals, composer, setCompositionLocals)
                    NodeUpdates.updateKeyHash(textHash, composer, setKeyHash, composer, nodeHook)
                    ComposeRuntime.set(textMaterialized, composer, setModifier)
                    val title = item.title
                    val typographyLocal = TypographyLocals.localTypography
                    val titleStyle = (composer.consume(typographyLocal) as Typography).labelLarge
                    val titleColor: Long
                    // When enabled, the title is dimmed to 0.65 alpha of onSurface. Otherwise it
                    // uses full onSurface.
                    if (enabled) {
                        composer.startReplaceGroup(-257272896)
                        titleColor = Color.withAlpha(
                            0.65f,
                            (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).onSurface
                        )
                    } else {
                        composer.startReplaceGroup(-257271274)
                        titleColor = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).onSurface
                    }
                    // A single end closes whichever replace group the branch above opened.
                    composer.end(false)
                    TextComposables.text(
                        title, null, titleColor, 0L, null, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 131002
                    )
                    val message = item.message
                    // The message uses bodySmall at 0.6 alpha of onSurface, below the title.
                    val messageStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    TextComposables.text(
                        message, null,
                        Color.withAlpha(0.6f, (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).onSurface),
                        0L, null, null, 0L, null, 0L, 0, false, 2, 0, messageStyle, composer, 0, 24576, 114682
                    )
                    // Closes the text column; the age label follows as the row's last child.
                    composer.end(true)
                    val createdAt = item.createdAt
                    // A string that OffsetDateTime.parse rejects is caught by runCatching and
                    // leaves time null, so the label stays "now".
                    val time = runCatching { OffsetDateTime.parse(createdAt) }.getOrNull()
                    // Age shown as minutes, hours or days; "now" for under a minute or an unparsable time.
                    var age = "now"
                    if (time != null) {
                        val now = OffsetDateTime.now(ZoneOffset.UTC)
                        // Minutes are counted from the parsed time to the current UTC time. A
                        // future timestamp gives a negative count, which is clamped to 0 and
                        // therefore shows "now".
                        var minutes = ChronoUnit.MINUTES.between(time, now)
                        if (minutes < 0L) {
                            minutes = 0L
                        }
                        // Values are truncated to whole units. 45 minutes gives "45m", 90 gives
                        // 90/60 = "1h", 1439 gives "23h", and 3000 gives 3000/1440 = "2d".
                        if (minutes >= 1L) {
                            age = if (minutes < 60L) {
                                "${minutes}m"
                            } else if (minutes < 1440L) {
                                "${minutes / 60}h"
                            } else {
                                "${minutes / 1440}d"
                            }
                        }
                    }
                    // The age label is bold labelSmall at 0.4 alpha, the faintest text in the row.
                    val ageStyle = (composer.consume(TypographyLocals.localTypography) as Typography).labelSmall
                    TextComposables.text(
                        age, null,
                        Color.withAlpha(0.4f, (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).onSurface),
                        0L, null, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, ageStyle, composer, 1572864, 0, 131002
                    )
                    // Closes the row node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Measures the content within the remembered width and height limits.
                val widthState = payload as MutableIntState
                val heightState = extra as MutableIntState
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val widthConstraints = constraints.value
                val minimumSize = SizeDefaults.minimumSize
                // The remembered width and height are each fitted into the incoming constraints
                // before use.
                val width = ConstraintMath.constrainWidth(widthState.intValue, widthConstraints)
                // Height reads the same constraints value as width, so both limits come from one
                // Constraints.
                val heightConstraints = constraints.value
                val height = ConstraintMath.constrainHeight(heightState.intValue, heightConstraints)
                // When enabled, min and max width both equal the fitted width, which forces that
                // exact width. When disabled, the incoming min and max width pass through
                // unchanged.
                val minWidth = if (enabled) width else Constraints.minWidthOf(heightConstraints)
                val maxWidth = if (!enabled) Constraints.maxWidthOf(heightConstraints) else width
                // The child is measured against a copy of the constraints that carries the chosen
                // widths, 0 and the fitted height.
                val placeable = measurable.measure(Constraints.copyOf(constraints.value, minWidth, maxWidth, 0, height, 4))
                val placeableWidth = placeable.width
                val placeableHeight = placeable.height
                val placement = PlacementLambda(placeable, 5)
                // The layout takes the child's measured size, so this node matches the child
                // exactly. It reports no alignment lines, and PlacementLambda places the child.
                return scope.layout(placeableWidth, placeableHeight, emptyMap(), placement)
            }
            else -> {
                // Web page for the app URL, or the URL as text, with an open button below.
                val url = payload as String
                val context = extra as Context
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // Same execute-or-skip rule, applied to flags that may have been extended above
                // with the result of composer.changed(padding).
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The column fills the available space, inset by the PaddingValues passed as
                    // p1.
                    val columnModifier = LayoutModifiers.paddingFrom(SizeModifiers.fillMaxSize, padding)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnHash = composer.compositeKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnMaterialized = ModifierResolver.materialize(columnModifier, composer)
                    val constructor = ComposeNodes.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(columnPolicy, composer, ComposeNodes.setMeasurePolicy)
                    ComposeRuntime.set(columnLocals, composer, ComposeNodes.setCompositionLocals)
                    ComposeRuntime.setKeyHash(composer, columnHash, ComposeNodes.setKeyHash)
                    ComposeRuntime.runNodeHook(composer, ComposeNodes.nodeHook)
                    ComposeRuntime.set(columnMaterialized, composer, ComposeNodes.setModifier)
                    // enabled chooses an embedded web view for the URL; otherwise the URL is shown
                    // as plain text.
                    if (enabled) {
                        composer.startReplaceGroup(-1340276895)
                        val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        // Full width plus weight 1 makes the web view take the height left above
                        // the open button.
                        val viewModifier = fullWidth.then(WeightElement(1.0f, true))
                        // The factory and update callbacks are both keyed on url, so a new URL
                        // rebuilds both. Each changed call reads its own slot, so the check is
                        // repeated rather than reused.
                        val factoryChanged = composer.changed(url)
                        var factory = composer.rememberedValue()
                        if (factoryChanged || factory === empty) {
                            factory = WebViewLambda(url, 14)
                            composer.updateRememberedValue(factory)
                        }
                        val createView = factory as (Any?) -> Any?
                        val updateChanged = composer.changed(url)
                        var update = composer.rememberedValue()
                        if (updateChanged || update === empty) {
                            update = WebViewLambda(url, 15)
                            composer.updateRememberedValue(update)
                        }
                        // The view is built by the factory lambda and refreshed by the update
                        // lambda, both bound to the same url.
                        AndroidViews.androidView(createView, viewModifier, update as (Any?) -> Any?, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1339546070)
                        // Fallback text: the URL prefixed with "App URL: ", in bodyMedium with 16
                        // padding.
                        val label = "App URL: " + url
                        val labelStyle = (composer.consume(TypographyLocals.localTypography) as Typography).bodyMedium
                        TextComposables.text(
                            label, LayoutModifiers.padding(modifier, 16f), 0L, 0L, null, null, 0L, null, 0L, 0, false,
                            0, 0, labelStyle, composer, 48, 0, 131068
                        )
                        composer.end(false)
                    }
                    // The open action is rebuilt when the URL changes or when a different Context
                    // instance arrives; changedInstance compares by identity.
                    val openChanged = composer.changed(url) or composer.changedInstance(context)
                    var openAction = composer.rememberedValue()
                    if (openChanged || openAction === empty) {
                        openAction = OpenUrlLambda(url, context)
                        composer.updateRememberedValue(openAction)
                    }
                    // The open button comes after either branch, so it always sits below the web
                    // view or text, full width with 16 padding.
                    MaterialComponents.button(
                        openAction as () -> Any?,
                        LayoutModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0f), 16f),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        BrowserComposables.openButtonContent,
                        composer,
                        805306416,
                        508
                    )
                    // Closes the column node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
