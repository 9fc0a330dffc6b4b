/*
 * Renders three kinds of composable content through one Function3 invoke, chosen by variant; each
 * receives a receiver, a Composer and change flags. Variant 0 calls the captured ComposableLambda
 * with an item scope and the stored index. Variant 1 builds an activity header: a gradient box
 * holding a padded column with a title row and a row of two tabs, whose selection follows index.
 * Any other variant draws one quota list row and picks a header, a quota row or a used-of-limit
 * line from index. Each layout node is opened with startNode and then created or reused depending
 * on composer.inserting, and the end calls close nodes innermost first.
 */
package app.ui

import android.content.res.Resources
import app.backhandler.ResultUtils
import app.emoji.AttachFileIcons
import app.emoji.ErrorStateUtils
import app.feed.HomeUiState
import app.feed.NotificationScreensKt
import app.info.SpacingInfo
import app.info.TextStyleDefaults
import app.lambda.ComposableLambda
import app.runtime.ComposeRuntime
import app.runtime.Composer
import app.runtime.RememberSentinel
import app.ui.actions.SelectTabAction
import app.ui.check.Preconditions
import app.ui.drawing.BackgroundModifiers
import app.ui.font.FontWeight
import app.ui.graphics.Brush
import app.ui.graphics.Color
import app.ui.labels.LabeledValues
import app.ui.layout.Alignment
import app.ui.layout.BoxLayout
import app.ui.layout.BoxLayoutHelper
import app.ui.layout.LayoutFactory
import app.ui.layout.PaddingModifiers
import app.ui.layout.RowColumnPolicy
import app.ui.layout.SizeModifiers
import app.ui.modifier.Alignments
import app.ui.modifier.FillModifier
import app.ui.modifier.ModifierResolver
import app.ui.node.ComposeNodeFunctions
import app.ui.settings.AppColors
import app.ui.settings.AppColorsKey
import app.ui.settings.AppThemeValues
import app.ui.settings.ButtonRow
import app.ui.settings.TextFieldDefaults
import app.ui.settings.ThemeKey
import app.ui.text.TextStyle
import app.ui.unit.TextStyleUtils
import app.ui2.ComposerUtils
import org.telnelia.get_info.R
import ui.platform.LocalResources

// variant 0: item content wrapper, 1: activity header with tabs, other: quota item
class ScreenContent(val index: Int, val variant: Int, val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the variant 1 header, with index as the selected tab and captured as the
     * tab-selection callback.
     */
    constructor(index: Int, captured: Function1<*, *>) : this(index, 1, captured)

    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        when (variant) {
            0 -> {
                val content = captured as ComposableLambda
                val itemScope = receiver as ItemScope
                val composer = composerArg as Composer
                var changed = flags as Int
                // When the caller set neither the 2 bit nor the 4 bit, the scope's change state is
                // worked out here: flags 0 become 2 if itemScope is unchanged, or 4 if it changed.
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(itemScope)) 4 else 2)
                }
                // Worked case: with changed 2, changed and 0x13 is 2, not 18, so the second
                // argument is true; with incoming flags 18 the 6-mask test is nonzero, the flags
                // stay 18 and the argument is false.
                if (composer.shouldExecute(changed and 1, changed and 0x13 != 18)) {
                    // Only the bits under mask 0xe are forwarded, together with the stored index
                    // as the item position.
                    content.invoke(itemScope, index, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val onTabSelected = captured as Function1<*, *>
                val composer = composerArg as Composer
                val changed = flags as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val fillMaxSize = SizeModifiers.fillMaxSize
                    val colorsLocal = AppColorsKey.local
                    val primaryColor = (composer.consume(colorsLocal) as AppColors).primary
                    // The gradient runs from the primary color to the same color at 0.8 alpha, and
                    // both are read from the colors local.
                    val fadedColor = Color.withAlpha(0.8f, (composer.consume(colorsLocal) as AppColors).primary)
                    val gradientColors = listOf(Color(primaryColor), Color(fadedColor))
                    val backgroundModifier = BackgroundModifiers.background(
                        fillMaxSize, Brush(gradientColors, 0L, 9187343241974906880L), null, 6
                    )
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.boxAlignment, false)
                    // Every node captures compoundKeyHash and currentLocals before its startNode,
                    // then applies them as that node's key hash and locals.
                    val boxKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val boxLocals = composer.currentLocals()
                    val boxModifier = ModifierResolver.materialize(backgroundModifier, composer)
                    val nodeFactory = ComposeNodeFunctions.nodeFactory
                    // Box node: created when inserting, reused otherwise. Then its measure policy,
                    // locals, key hash, init block and modifier are applied in that order.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFunctions.setMeasurePolicy
                    ComposeRuntime.update(boxPolicy, composer, setMeasurePolicy)
                    val setLocals = ComposeNodeFunctions.setLocals
                    ComposeRuntime.update(boxLocals, composer, setLocals)
                    val setKeyHash = ComposeNodeFunctions.setKeyHash
                    ComposeRuntime.updateKey(composer, boxKeyHash, setKeyHash)
                    val nodeInit = ComposeNodeFunctions.nodeInit
                    ComposeRuntime.runBlock(composer, nodeInit)
                    val setModifier = ComposeNodeFunctions.setModifier
                    ComposeRuntime.update(boxModifier, composer, setModifier)
                    val spacingLocal = TextStyleDefaults.local
                    val columnPadding = PaddingModifiers.symmetricPadding(
                        fillMaxSize, (composer.consume(spacingLocal) as SpacingInfo).screenPadding, 0.0f, 2
                    )
                    val columnPolicy = LayoutFactory.columnPolicy(Alignment.columnArrangement, Alignments.columnAlignment, composer, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val columnLocals = composer.currentLocals()
                    val columnModifier = ModifierResolver.materialize(columnPadding, composer)
                    // The column repeats the same node sequence, starting from fillMaxSize padded
                    // with the spacing local's screenPadding and reusing the box's setter
                    // functions.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.update(columnPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.update(columnLocals, composer, setLocals)
                    // Here the key hash and the init block go through one ComposerUtils call,
                    // instead of the two ComposeRuntime calls used for the box.
                    ComposerUtils.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeInit)
                    ComposeRuntime.update(columnModifier, composer, setModifier)
                    val emptyModifier = FillModifier.empty
                    // The header row fills the full width, and itemSpacing is its only nonzero
                    // padding value.
                    val headerPadding = PaddingModifiers.sidePadding(
                        SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 0.0f,
                        (composer.consume(spacingLocal) as SpacingInfo).itemSpacing, 0.0f, 10, 5
                    )
                    val headerPolicy = BoxLayoutHelper.rowPolicy(Alignment.headerArrangement, Alignments.headerAlignment, composer, 54)
                    val headerKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val headerLocals = composer.currentLocals()
                    val headerModifier = ModifierResolver.materialize(headerPadding, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.update(headerPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.update(headerLocals, composer, setLocals)
                    ComposerUtils.updateKeyHash(headerKeyHash, composer, setKeyHash, composer, nodeInit)
                    ComposeRuntime.update(headerModifier, composer, setModifier)
                    // Leading icon, title and trailing icon are emitted in this order, and all
                    // three use onPrimary from the colors local.
                    val leadingIcon = ResultUtils.leadingIcon()
                    ButtonRow.icon(48, 4, (composer.consume(colorsLocal) as AppColors).onPrimary, null, null, composer, leadingIcon)
                    // The title copies the theme's titleStyle with titleWeight and a -0.5 sp
                    // value.
                    val titleStyle = TextStyle.copyOf(
                        (composer.consume(ThemeKey.local) as AppThemeValues).titleStyle, 0L, 0L, FontWeight.titleWeight,
                        null, TextStyleUtils.sp(-0.5), 0L, null, 16777083
                    )
                    TextFieldDefaults.text(
                        "Activity", null, (composer.consume(colorsLocal) as AppColors).onPrimary, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066
                    )
                    val trailingIcon = AttachFileIcons.trailingIcon()
                    ButtonRow.icon(48, 4, (composer.consume(colorsLocal) as AppColors).onPrimary, null, null, composer, trailingIcon)
                    // Closes the header row only; the box and the column stay open for the spacer
                    // and the tabs.
                    composer.end(true)
                    // The spacer's height comes from spacerHeight and separates the header row
                    // from the tab row.
                    PaddingModifiers.spacer(
                        SizeModifiers.height(emptyModifier, (composer.consume(spacingLocal) as SpacingInfo).spacerHeight), composer
                    )
                    val tabsWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    val tabsPolicy = BoxLayoutHelper.rowPolicy(Alignment.tabsArrangement, Alignments.tabsAlignment, composer, 0)
                    val tabsKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val tabsLocals = composer.currentLocals()
                    val tabsModifier = ModifierResolver.materialize(tabsWidth, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.update(tabsPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.update(tabsLocals, composer, setLocals)
                    ComposerUtils.updateKeyHash(tabsKeyHash, composer, setKeyHash, composer, nodeInit)
                    ComposeRuntime.update(tabsModifier, composer, setModifier)
                    // Index 0 selects Notifications and index 1 selects My Interactions. Any other
                    // index leaves both tabs unselected.
                    val selectedTab = index
                    val notificationsSelected = selectedTab == 0
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Both tabs get the same weight of 1.0 with the fill flag set to true.
                    val notificationsWeight = RowColumnPolicy(1.0f, true)
                    val notificationsChanged = composer.changed(onTabSelected)
                    var notificationsAction = composer.rememberedValue()
                    val emptyMarker = RememberSentinel.empty
                    // The click action is remembered until the callback changes.
                    if (notificationsChanged || notificationsAction === emptyMarker) {
                        // The notifications action is built with 4 and the interactions action
                        // with 5, both wrapping the same onTabSelected.
                        notificationsAction = SelectTabAction(4, onTabSelected)
                        composer.updateRememberedValue(notificationsAction)
                    }
                    NotificationScreensKt.tab(
                        "Notifications", notificationsSelected, notificationsWeight, true,
                        notificationsAction as Function0<*>, composer, 3078
                    )
                    val interactionsSelected = selectedTab == 1
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val interactionsWeight = RowColumnPolicy(1.0f, true)
                    val interactionsChanged = composer.changed(onTabSelected)
                    var interactionsAction = composer.rememberedValue()
                    // The second tab reads and updates its own remembered value right after the
                    // first, under the same rebuild condition.
                    if (interactionsChanged || interactionsAction === emptyMarker) {
                        interactionsAction = SelectTabAction(5, onTabSelected)
                        composer.updateRememberedValue(interactionsAction)
                    }
                    NotificationScreensKt.tab(
                        "My Interactions", interactionsSelected, interactionsWeight, true,
                        interactionsAction as Function0<*>, composer, 3078
                    )
                    // The nodes still open here are the tabs row, the column and the box, one for
                    // each true argument.
                    ComposerUtils.endNodes(composer, true, true, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val state = captured as HomeUiState
                val quotaLimit = state.quotaLimit
                val composer = composerArg as Composer
                val changed = flags as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    // The used count is shown capped at the limit.
                    var quotaUsed = state.quotaUsed
                    // For example, used 120 with limit 100 is shown as 100, while used 40 stays
                    // 40.
                    if (quotaUsed > quotaLimit) {
                        quotaUsed = quotaLimit
                    }
                    val itemSpacing = (composer.consume(TextStyleDefaults.local) as SpacingInfo).itemSpacing
                    val verticalPadding = 4f
                    val emptyModifier = FillModifier.empty
                    // The quota rows and the labeled row share this modifier, built from
                    // itemSpacing and the 4f vertical padding.
                    val itemModifier = PaddingModifiers.padding(emptyModifier, itemSpacing, verticalPadding)
                    val position = index
                    // Each branch opens a replace group under its own key and closes it with
                    // end(false) before returning.
                    if (position == 0) {
                        composer.startReplaceGroup(76345376)
                        NotificationScreensKt.headerRow(
                            PaddingModifiers.symmetricPadding(emptyModifier, 0.0f, verticalPadding, 1), composer, 6
                        )
                        composer.end(false)
                    } else if (position <= 2) {
                        composer.startReplaceGroup(76351244)
                        NotificationScreensKt.quotaRow(position, quotaLimit, itemModifier, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(76360028)
                        val label = ErrorStateUtils.stringResource(R.string.quota_label, composer)
                        LabeledValues.row(
                            label,
                            (composer.consume(LocalResources.local) as Resources).getString(R.string.quota_of, quotaUsed, quotaLimit),
                            itemModifier, composer, 0
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
