/*
 * Implements one two-argument function object whose body is chosen by caseIndex, so several
 * composable slots and one header-filtering helper share a single class. Cases 0 and 2 through 5
 * and the default case take a UiComposer as their first argument. Cases 0 and 4 and the default
 * case read a changed bitmask from the second argument and skip their work when the composer says
 * nothing changed; cases 2, 3 and 5 ignore it. Emitted layout nodes follow a fixed order: start a
 * reusable node, create or reuse it, apply policy, locals, key hash, init and modifier, emit
 * children, then close the node. The fields first, flag and second carry each case's captured
 * values and are cast back to concrete types on every call.
 */
package app.phone

import android.graphics.Bitmap
import app.chat.ChatComposables
import components.LabeledOption
import controls.ActionRow
import font.Weights
import foundation.Foundation
import graphics.BitmapImage
import graphics.Colors
import graphics.Shapes
import icons.IconSet
import io.ktor.util.StringValuesBuilder
import io.ktor.util.appendFilteredEntry
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopes
import layout.ColumnPolicies
import layout.Layouts
import layout.SizeModifiers
import lazylist.ItemCallback
import material.IconButtonWidget
import material.IconWidget
import material.Palette
import material.PaletteLocals
import material.ProgressWidget
import material.StateSlot
import material.SurfaceWidget
import material.TextWidget
import material.TypeScale
import material.TypeScaleLocals
import measure.ScaleModes
import nodes.NodeOps
import runtime.ComposeOps
import runtime.ObservableState
import runtime.RememberSentinel
import runtime.UiComposer
import shapes.CornerShapes
import support.NodeSupport
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import vector.VectorIcon

/**
 * Slot lambda. The [caseIndex] selects the body.
 */
class ComposeSlotLambda(
    val first: Any?,
    val flag: Boolean,
    val second: Any?,
    val caseIndex: Int
) : (Any?, Any?) -> Any? {

    /**
     * Stores the modifier as the second captured value and discards the changed argument, so only
     * first, flag, modifier and caseIndex are kept.
     */
    constructor(first: Any?, flag: Boolean, modifier: UiModifier, changed: Int, caseIndex: Int) :
        this(first, flag, modifier, caseIndex)

    /**
     * Takes flag before first but fills the same fields as the primary constructor; only the
     * parameter order differs.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, caseIndex: Int) :
        this(first, flag, second, caseIndex)

    /**
     * Casts the captured fields and both arguments to the types the selected case expects, and a
     * mismatch throws ClassCastException. Case 1 returns the result of appendFilteredEntry, and
     * every other case returns Unit.
     */
    override fun invoke(input: Any?, extra: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val onClick = first as () -> Unit
                val option = second as PhoneCountryOption
                val composer = input as UiComposer
                val changed = extra as Int
                // Bit 1 and the low two bits of changed decide whether to run. For changed = 2 the
                // second argument is false, and for changed = 1 or 3 it is true. When
                // shouldExecute returns false, the group is skipped instead of being emitted
                // again.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val background = (composer.consume(PaletteLocals.LOCAL_PALETTE) as Palette).surfaceVariant
                    val corner = 12f
                    val shape = CornerShapes.rounded(corner, 0.0f, corner, 6)
                    var modifier: UiModifier = EmptyModifier.INSTANCE
                    // Only a clickable option gets a click modifier. Each branch opens a replace
                    // group under its own key, so the clickable and non-clickable layouts keep
                    // distinct group structures.
                    if (flag) {
                        composer.startReplaceGroup(1801117159)
                        val clickChanged = composer.changed(onClick)
                        var click = composer.rememberedValue()
                        // The wrapper around onClick is remembered and rebuilt only when onClick
                        // differs from the last composition or nothing has been stored yet, so the
                        // clickable modifier does not get a new lambda on every recomposition.
                        if (clickChanged || click === RememberSentinel.EMPTY) {
                            click = ActionWrapper(onClick, 0)
                            composer.updateRememberedValue(click)
                        }
                        modifier = Foundation.clickable(15, null, modifier, click as () -> Unit, false)
                        composer.endGroup(false)
                    } else {
                        // Opens and immediately closes an empty group so the non-clickable path
                        // still occupies a group in the same position.
                        composer.startReplaceGroup(1801208206)
                        composer.endGroup(false)
                    }
                    // Draws the option on a rounded surface in the surfaceVariant color, built
                    // from a corner value of 12. The content is a remembered lambda wrapping
                    // CountryOptionSlot for this option.
                    SurfaceWidget.surface(
                        modifier, shape, background, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.rememberLambda(144484745, CountryOptionSlot(option, 0), composer),
                        composer, 12582912, 120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This case is not composable: the first argument is a header name and the second is
            // its list of values. Both are forwarded, with the captured flag, builder and
            // predicate, to appendFilteredEntry, whose result is returned.
            1 -> {
                val builder = first as StringValuesBuilder
                val predicate = second as (String, String) -> Boolean
                val name = input as String
                val values = extra as List<String>
                return appendFilteredEntry(flag, builder, predicate, name, values)
            }
            2 -> {
                val label = first as String
                val modifier = second as UiModifier
                val composer = input as UiComposer
                // The incoming extra value is not read; a fresh flag set from
                // updateChangedFlags(1) is passed to LabeledOption instead.
                val changed = ComposeOps.updateChangedFlags(1)
                LabeledOption.render(label, flag, modifier, composer, changed)
                return Unit
            }
            3 -> {
                val action = first as () -> Unit
                val modifier = second as UiModifier
                val composer = input as UiComposer
                // Uses the same forwarding shape as case 2, handing the action and flag to
                // ActionRow.
                ActionRow.render(ComposeOps.updateChangedFlags(1), modifier, composer, action, flag)
                return Unit
            }
            // Builds a full-screen preview overlay: a nearly opaque black backdrop that calls
            // onDismiss when tapped, centered content chosen from flag and the preview state, and
            // a close button in the top-end corner.
            4 -> {
                val onDismiss = first as () -> Unit
                val preview = second as ObservableState
                val composer = input as UiComposer
                val changed = extra as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The backdrop fills the available size at 95 percent alpha. The click
                    // modifier wraps the background, so a tap on the backdrop calls onDismiss.
                    val boxModifier = Foundation.clickable(
                        15, null,
                        Foundation.background(SizeModifiers.FILL_MAX_SIZE, Colors.withAlpha(0.95f, Colors.BLACK), Shapes.RECTANGLE),
                        onDismiss, false
                    )
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.CENTER, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(boxModifier, composer)
                    val constructor = NodeOps.CONSTRUCTOR
                    // Creates the node on first insertion and reuses the existing one otherwise.
                    // Policy, locals, compound key hash, init and the materialized modifier are
                    // then applied in that order. The endGroup(true) at the end of this case
                    // closes the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeOps.SET_POLICY
                    ComposeOps.applySetter(boxPolicy, composer, setPolicy)
                    val setLocals = NodeOps.SET_LOCALS
                    ComposeOps.applySetter(locals, composer, setLocals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    ComposeOps.applyKeyHash(composer, keyHash, setKeyHash)
                    val init = NodeOps.APPLY
                    ComposeOps.applyInit(composer, init)
                    val setModifier = NodeOps.SET_MODIFIER
                    ComposeOps.applySetter(materialized, composer, setModifier)
                    val modifier = EmptyModifier.INSTANCE
                    // A true flag selects a video placeholder; otherwise the bitmap held in
                    // preview decides between the image and a spinner. Each branch has its own
                    // replace-group key.
                    if (flag) {
                        composer.startReplaceGroup(-1095834743)
                        val horizontal = Alignments.CENTER_HORIZONTALLY
                        // Lays out a column spaced by 16 and centered horizontally, holding a
                        // white icon of size 64 above the caption.
                        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(16f), horizontal, composer, 54)
                        val columnKeyHash = composer.compoundKeyHash.hashCode()
                        val columnLocals = composer.currentLocals()
                        val columnModifier = ModifierMaterializer.materialize(modifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeOps.applySetter(columnPolicy, composer, setPolicy)
                        ComposeOps.applySetter(columnLocals, composer, setLocals)
                        NodeSupport.setKeyHashAndInit(columnKeyHash, composer, setKeyHash, composer, init)
                        ComposeOps.applySetter(columnModifier, composer, setModifier)
                        val videoIcon = IconSet.videoIcon()
                        val white = Colors.WHITE
                        IconWidget.icon(3504, 0, white, null, SizeModifiers.size(modifier, 64f), composer, videoIcon)
                        TextWidget.text(
                            "Video attachment", null, white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            390, 0, 262138
                        )
                        // Closes the column node; the next call closes the replace group opened
                        // for this branch.
                        composer.endGroup(true)
                        composer.endGroup(false)
                    } else if ((preview.value as Bitmap?) != null) {
                        composer.startReplaceGroup(-1095307495)
                        val bitmap = preview.value as Bitmap?
                        val image = BitmapImage(bitmap!!)
                        val imageModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        // Stores the click callback once, with no keys, so the same instance is
                        // reused on every later composition of this branch. It is attached to the
                        // full-width image through its own clickable modifier, separate from the
                        // backdrop's.
                        var swallowClick = composer.rememberedValue()
                        if (swallowClick === RememberSentinel.EMPTY) {
                            swallowClick = ItemCallback(3)
                            composer.updateRememberedValue(swallowClick)
                        }
                        Foundation.image(
                            image, "Full-size attachment",
                            Foundation.clickable(15, null, imageModifier, swallowClick as () -> Unit, false),
                            ScaleModes.FIT, composer, 24624, 232
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(934509777)
                        // Shows a white circular indicator while flag is false and preview holds
                        // no bitmap.
                        ProgressWidget.circularProgress(null, Colors.WHITE, 0.0f, 0L, 0, 0.0f, composer, 48, 61)
                        composer.endGroup(false)
                    }
                    val topEnd = Alignments.TOP_END
                    // Draws the close button after the branch content, aligned to the box's
                    // top-end corner with 16 of padding. Like the backdrop, it calls onDismiss.
                    IconButtonWidget.iconButton(
                        onDismiss, Layouts.padding(BoxScopes.instance.align(modifier, topEnd), 16f), false, null, null,
                        ChatComposables.iconButtonContent, composer, 1572864, 60
                    )
                    // Closes the box node started above.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Uses the same forwarding shape as cases 2 and 3, rendering the captured StateSlot
            // with flag and modifier.
            5 -> {
                val slot = first as StateSlot
                val modifier = second as UiModifier
                val composer = input as UiComposer
                val changed = ComposeOps.updateChangedFlags(1)
                slot.render(flag, modifier, composer, changed)
                return Unit
            }
            else -> {
                // The default case draws an icon over a label in a column padded by 8 and centered
                // both ways. A true flag picks onPrimary colors for both, otherwise
                // onSurfaceVariant.
                val icon = first as VectorIcon
                val label = second as String
                val composer = input as UiComposer
                val changed = extra as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val horizontal = Alignments.CENTER_HORIZONTALLY
                    val vertical = Arrangements.CENTER
                    val modifier = EmptyModifier.INSTANCE
                    val columnModifier = Layouts.padding(modifier, 8f)
                    val columnPolicy = ColumnPolicies.columnPolicy(vertical, horizontal, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(columnModifier, composer)
                    val constructor = NodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.applySetter(columnPolicy, composer, NodeOps.SET_POLICY)
                    ComposeOps.applySetter(locals, composer, NodeOps.SET_LOCALS)
                    ComposeOps.applyKeyHash(composer, keyHash, NodeOps.SET_KEY_HASH)
                    ComposeOps.applyInit(composer, NodeOps.APPLY)
                    ComposeOps.applySetter(materialized, composer, NodeOps.SET_MODIFIER)
                    val iconTint: Long
                    // Each branch reads the palette inside its own keyed replace group, and the
                    // shared endGroup below closes whichever group was opened.
                    if (flag) {
                        composer.startReplaceGroup(2120833801)
                        iconTint = (composer.consume(PaletteLocals.LOCAL_PALETTE) as Palette).onPrimary
                    } else {
                        composer.startReplaceGroup(2120835120)
                        iconTint = (composer.consume(PaletteLocals.LOCAL_PALETTE) as Palette).onSurfaceVariant
                    }
                    composer.endGroup(false)
                    // The icon is followed by a spacer of height 4, then the label in labelMedium
                    // at semi-bold weight.
                    IconWidget.icon(48, 4, iconTint, null, null, composer, icon)
                    Layouts.spacer(SizeModifiers.height(modifier, 4f), composer)
                    val style = (composer.consume(TypeScaleLocals.LOCAL_TYPE_SCALE) as TypeScale).labelMedium
                    val weight = Weights.SEMI_BOLD
                    val textColor: Long
                    // Chooses the label color the same way as the icon tint, again inside a keyed
                    // group for each branch.
                    if (flag) {
                        composer.startReplaceGroup(2120844329)
                        textColor = (composer.consume(PaletteLocals.LOCAL_PALETTE) as Palette).onPrimary
                    } else {
                        composer.startReplaceGroup(2120845648)
                        textColor = (composer.consume(PaletteLocals.LOCAL_PALETTE) as Palette).onSurfaceVariant
                    }
                    composer.endGroup(false)
                    TextWidget.text(
                        label, null, textColor, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer,
                        1572864, 0, 131002
                    )
                    // Closes the column node opened above. This balances only because each replace
                    // group inside it has already been closed.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
