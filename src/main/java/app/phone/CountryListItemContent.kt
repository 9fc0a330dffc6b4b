/*
 * Renders two kinds of lazy-list item through one four-argument function object chosen by
 * caseIndex. One is a selectable country row; the other is a section block with an uppercase
 * heading above a wrapping row of chips. Both cases receive an item scope, an index, a UiComposer
 * and a changed bitmask, and compute a dirty mask from them. Each then either skips or looks up
 * the item at index in items and emits nested row or column nodes. The captured first, second and
 * third values mean different things per case: the current selection, the select callback and the
 * dismiss callback for rows, or two states and a section host passed on to SectionChips.
 */
package app.phone

import font.Weights
import foundation.Foundation
import glyphs.GlyphIcons
import graphics.Colors
import checks.Requirements
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.Layouts
import layout.RowPolicies
import layout.SizeModifiers
import layout.WeightModifier
import lazylist.ItemScope
import material.IconWidget
import material.Palette
import material.PaletteLocals
import material.TextWidget
import material.TypeScale
import material.TypeScaleLocals
import nodes.NodeOps
import runtime.ComposeOps
import runtime.ObservableState
import runtime.RememberSentinel
import runtime.UiComposer
import sections.SectionChips
import sections.SectionHost
import support.NodeSupport
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import java.util.Locale

/**
 * List item content; [caseIndex] selects the body.
 */
class CountryListItemContent(
    val items: List<*>,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Casts the untyped arguments here; index and changed are accepted as any Number and converted
     * with toInt.
     */
    override fun invoke(scopeValue: Any?, indexValue: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = scopeValue as ItemScope
                val index = (indexValue as Number).toInt()
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                val onDismiss = third as () -> Unit
                val onSelect = second as (PhoneCountryOption) -> Unit
                var dirty: Int
                // When the caller has not set the scope bits (mask 6), the scope is compared: 4
                // marks it changed and 2 unchanged. The index bits (mask 0x30) likewise become 32
                // or 16. For example, changed = 0 with nothing changed gives dirty = 2 or 16 = 18.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                // Bit 1 and the 0x93 bits of dirty feed shouldExecute. With dirty = 18 the masked
                // value is 18, not 146, so true is passed. With changed = 0x80 and nothing
                // changed, dirty = 130 or 16 = 146, so 0 and false are passed.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Requires items to be an ArrayList and index to be within its bounds; the
                    // element is cast to PhoneCountryOption.
                    val option = (items as ArrayList<*>)[index] as PhoneCountryOption
                    composer.startReplaceGroup(830087968)
                    // Selection is compared by isoCode only, so any option sharing the selected
                    // isoCode shows as selected.
                    val selected = option.isoCode == (first as PhoneCountryOption).isoCode
                    val rowBase = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)
                    // Rebuilds the remembered click when onSelect, option or onDismiss changes. It
                    // runs PaymentActionLambda case 0, which calls onSelect with this option and
                    // then onDismiss.
                    val keysChanged = composer.changed(onSelect) or composer.changed(option) or composer.changed(onDismiss)
                    var click = composer.rememberedValue()
                    if (keysChanged || click === RememberSentinel.EMPTY) {
                        click = PaymentActionLambda(onSelect, option, onDismiss, 0)
                        composer.updateRememberedValue(click)
                    }
                    val clickable = Foundation.clickable(15, null, rowBase, click as () -> Unit, false)
                    val spacing = 16f
                    // Applies padding of 24 and 16 after the click modifier, so the padded area is
                    // part of the click target. The row policy spaces children by 16 and centers
                    // them vertically.
                    val padded = Layouts.paddingSymmetric(clickable, 24f, spacing)
                    val vertical = Alignments.CENTER_VERTICALLY
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(spacing), vertical, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(padded, composer)
                    val constructor = NodeOps.CONSTRUCTOR
                    // Emits the row node the same way as the nested column below: create on
                    // insertion or reuse, then policy, locals, key hash, init and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeOps.SET_POLICY
                    ComposeOps.applySetter(rowPolicy, composer, setPolicy)
                    val setLocals = NodeOps.SET_LOCALS
                    ComposeOps.applySetter(locals, composer, setLocals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    ComposeOps.applyKeyHash(composer, keyHash, setKeyHash)
                    val init = NodeOps.APPLY
                    ComposeOps.applyInit(composer, init)
                    val setModifier = NodeOps.SET_MODIFIER
                    ComposeOps.applySetter(materialized, composer, setModifier)
                    val typeScaleKey = TypeScaleLocals.LOCAL_TYPE_SCALE
                    // Shows the leading flag emoji in headlineSmall. The type scale is read from
                    // the composition locals each time a style is needed.
                    TextWidget.text(
                        option.flagEmoji, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typeScaleKey) as TypeScale).headlineSmall, composer, 0, 0, 131070
                    )
                    // The weight must be positive before WeightModifier is built, and the fixed
                    // value 1.0 passes this check.
                    if (!(1.0f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 lets the name column take the space left between the emoji and
                    // the optional check icon.
                    val weighted = WeightModifier(1.0f, true)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(weighted, composer)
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
                    val displayName = option.displayName
                    val nameStyle = (composer.consume(typeScaleKey) as TypeScale).bodyLarge
                    // Shows the display name in bodyLarge, semi-bold for the selected option and
                    // normal otherwise.
                    TextWidget.text(
                        displayName, null, 0L, 0L, null, if (selected) Weights.SEMI_BOLD else Weights.NORMAL, 0L, null, 0L,
                        0, false, 0, 0, nameStyle, composer, 0, 0, 131006
                    )
                    val dialCode = option.dialCode
                    val dialStyle = (composer.consume(typeScaleKey) as TypeScale).bodySmall
                    val paletteKey = PaletteLocals.LOCAL_PALETTE
                    // Shows the dial code in bodySmall, tinted with onSurface at 60 percent alpha.
                    TextWidget.text(
                        dialCode, null, Colors.withAlpha(0.6f, (composer.consume(paletteKey) as Palette).onSurface), 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, dialStyle, composer, 0, 0, 131066
                    )
                    // Closes the column node, so the icon below becomes the row's last child.
                    composer.endGroup(true)
                    // Only the selected row draws the check icon, in the primary color. The other
                    // branch opens an empty group under a different key, so both paths leave one
                    // group.
                    if (selected) {
                        composer.startReplaceGroup(470828613)
                        val selectedIcon = GlyphIcons.selectedIcon()
                        IconWidget.icon(48, 4, (composer.consume(paletteKey) as Palette).primary, null, null, composer, selectedIcon)
                    } else {
                        composer.startReplaceGroup(465653721)
                    }
                    composer.endGroup(false)
                    // Closes the row node; the next call closes the replace group opened for this
                    // item.
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // In the section case, the item is a String section name read with items[index],
                // without the ArrayList cast used for rows.
                val scope = scopeValue as ItemScope
                val index = (indexValue as Number).toInt()
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                var dirty: Int
                // Uses the same dirty computation and skip rule as the row case.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val section = items[index] as String
                    composer.startReplaceGroup(1185666640)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val modifier = EmptyModifier.INSTANCE
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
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
                    // Uses Locale.ROOT so the heading does not depend on the device locale; under
                    // a Turkish default locale, for example, i would otherwise uppercase
                    // differently.
                    val title = section.uppercase(Locale.ROOT)
                    val titleStyle = (composer.consume(TypeScaleLocals.LOCAL_TYPE_SCALE) as TypeScale).labelLarge
                    val titleWeight = Weights.BOLD
                    val titleColor = (composer.consume(PaletteLocals.LOCAL_PALETTE) as Palette).primary
                    // Draws the heading in labelLarge, bold, in the primary color, with 12 of
                    // padding on one side set by paddingSides.
                    TextWidget.text(
                        title, Layouts.paddingSides(modifier, 0.0f, 0.0f, 0.0f, 12f, 7), titleColor, 0L, null, titleWeight,
                        0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572912, 0, 131000
                    )
                    val rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val gap = 10f
                    // Wraps the chips in a full-width flow row spaced by 10 in both directions.
                    // The content lambda is remembered under a fixed key and built from this
                    // section plus the captured first, second and third values.
                    Layouts.flowRow(
                        rowModifier, Arrangements.spacedBy(gap), Arrangements.spacedBy(gap), null, 0, 0,
                        ComposableLambdas.rememberLambda(
                            -914016876,
                            SectionChips(section, first as ObservableState, second as SectionHost, third as ObservableState),
                            composer
                        ),
                        composer, 1573302, 56
                    )
                    // Closes the column node, then the replace group for this item.
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
