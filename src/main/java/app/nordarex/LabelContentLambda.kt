/*
 * Renders a short coloured label, chosen by the mode fixed at construction, and uses the stored
 * Long color as the tint. Mode 0 emits a row node holding an uppercased caption and a trailing
 * icon in the same colour, then closes it with end(true). Modes 1, 2 and the fallback draw a
 * single padded text with no layout node of their own, and mode 3 hands text and color to
 * Pills.pill. Every branch except mode 3 first asks the composer whether it may skip. invoke
 * returns UnitValue.INSTANCE after the when in every case.
 */
package app.nordarex

import appicons.AppIcons
import common.Pills
import font.FontWeights
import app.functions.Function2
import java.util.Locale
import lang.UnitValue
import layout.Arrangements
import layout.PaddingModifiers
import layout.RowPolicy
import layout.SizeModifiers
import material.AppThemeValues
import material.ThemeKey
import material.ThemedIcon
import material.ThemedText
import node.ComposeNodeFunctions
import runtime.ComposeRuntime
import runtime.Composer
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierResolver
import units.TextUnits

/**
 * A two-argument function that the composer calls; its output depends only on the mode, text and
 * color fields.
 */
class LabelContentLambda(text: String, color: Long, mode: Int, marker: Byte) : Function2<Composer, Int, UnitValue> {
    /**
     * 0 is the icon row, 1 and 2 are small texts, 3 is a pill, and any other value gives the more
     * widely padded text.
     */
    @JvmField
    val mode: Int = mode

    @JvmField
    val text: String = text

    /**
     * Colour value passed unchanged as the tint for the text and for the trailing icon.
     */
    @JvmField
    val color: Long = color

    // Always selects the pill variant; the int argument is ignored.
    constructor(text: String, color: Long, unused: Int) : this(text, color, 3, 0)

    override operator fun invoke(composer: Composer, changed: Int): UnitValue {
        when (mode) {
            0 -> {
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                } else {
                    // iconSize also sets the row's horizontal padding, so changing it alters both
                    // the icon and the row's side padding.
                    val iconSize = 14f
                    val modifier = ModifierCompanion.INSTANCE
                    val padded = PaddingModifiers.paddingSymmetric(modifier, iconSize, 8f)
                    val centerVertically = Alignments.centerVertically
                    // Children sit 6 units apart and are centred vertically.
                    val rowPolicy = RowPolicy.rowMeasurePolicy(Arrangements.spacedBy(6f), centerVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierResolver.materialize(padded, composer)
                    val factory = ComposeNodeFunctions.constructor
                    // Emit the row node, then apply its policy, locals, key hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(rowPolicy, composer, ComposeNodeFunctions.setMeasurePolicy)
                    ComposeRuntime.set(localMap, composer, ComposeNodeFunctions.setLocalMap)
                    ComposeRuntime.setKeyHash(composer, keyHash, ComposeNodeFunctions.setCompositeKeyHash)
                    ComposeRuntime.applyHashUpdate(composer, ComposeNodeFunctions.updateNode)
                    ComposeRuntime.set(materialized, composer, ComposeNodeFunctions.setModifier)
                    // Locale.ROOT keeps the uppercasing the same whatever the device language, so
                    // "new" always becomes "NEW".
                    val label = text.uppercase(Locale.ROOT)
                    val style = (composer.consume(ThemeKey.local) as AppThemeValues).labelSmall
                    val weight = FontWeights.bold
                    // Half a sp of extra letter spacing for the uppercased caption.
                    val spacing = TextUnits.spOf(0.5)
                    val tint = color
                    ThemedText.text(label, null, tint, 0L, null, weight, spacing, null, 0L, 0, false, 0, 0, style, composer, 102236160, 0, 130746)
                    // The trailing icon comes from AppIcons and is drawn 14 by 14 in the same tint
                    // as the text.
                    val trailing = AppIcons.trailingIcon()
                    ThemedIcon.icon(432, 0, tint, null, SizeModifiers.size(modifier, iconSize), composer, trailing)
                    // Closes the row opened by startReusableNode above.
                    composer.end(true)
                }
            }
            1 -> {
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                } else {
                    // The padding goes straight onto the text as its modifier, 6 units horizontal
                    // and 2 vertical, and no container node is emitted.
                    val padded = PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, 6f, 2f)
                    val style = (composer.consume(ThemeKey.local) as AppThemeValues).labelSmall
                    val weight = FontWeights.semiBold
                    ThemedText.text(text, padded, color, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000)
                }
            }
            2 -> {
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, 6f, 2f)
                    val style = (composer.consume(ThemeKey.local) as AppThemeValues).labelSmall
                    // Same as mode 1 except for medium weight instead of semi-bold.
                    val weight = FontWeights.medium
                    ThemedText.text(text, padded, color, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000)
                }
            }
            3 -> {
                // No skip check; pill gets flags built from the constant 7, not the incoming
                // changed value.
                val flags = ComposeRuntime.updateChangedFlags(7)
                Pills.pill(text, color, composer, flags)
            }
            else -> {
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                } else {
                    // Wider 12 by 6 padding than modes 1 and 2, with the same semi-bold labelSmall
                    // text.
                    val padded = PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, 12f, 6f)
                    val style = (composer.consume(ThemeKey.local) as AppThemeValues).labelSmall
                    val weight = FontWeights.semiBold
                    ThemedText.text(text, padded, color, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000)
                }
            }
        }
        return UnitValue.INSTANCE
    }
}
