/*
 * Renders one of five small text layouts from a caption string and a value string, chosen by the
 * integer mode fixed at construction. The composer calls invoke with a changed bitmask. Each
 * branch that draws its own layout first asks the composer whether it may skip. It then opens a
 * layout node, creates or reuses it, sets its measure policy, composition locals, key hash and
 * modifier, adds text children and closes the node with end(true). Mode 3 hands the work to
 * DetailRows.detailRow instead. The fallback branch nests a badge box and a weighted text column
 * inside a row and draws a phone vector that is built once and kept in PhoneIcon.cached.
 */
package app.nordarex

import checks.Preconditions
import details.DetailRows
import draw.Clipping
import filledicons.PhoneIcon
import font.FontWeights
import foundation.Backgrounds
import app.functions.Function2
import graphics.ColorDefaults
import graphics.ShapeDefaults
import graphics.SolidBrush
import java.util.Locale
import lang.UnitValue
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnPolicy
import layout.LayoutWeight
import layout.PaddingModifiers
import layout.RowPolicy
import layout.SizeModifiers
import app.ui.settings.AppColors
import app.ui.settings.AppColorsKey
import material.AppThemeValues
import material.ThemeKey
import material.ThemedIcon
import material.ThemedText
import node.ComposeNodeFunctions
import runtime.ComposeRuntime
import runtime.Composer
import shape.RoundedShapes
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierResolver
import units.TextUnits
import app.ui2.ComposerUtils
import vector.VectorBuilder
import vector.VectorDefaults

/**
 * A two-argument function that the composer calls with itself and a changed bitmask; what it draws
 * depends only on the mode, text and label fields below.
 */
class IconContentLambda(text: String, label: String, mode: Int, marker: Byte) : Function2<Composer, Int, UnitValue> {
    /**
     * Selects the branch in invoke: 0 is a stacked column, 1 and 2 are inline caption and value
     * rows, 3 is a detail row, and any other value, including negatives, gives the phone row.
     */
    @JvmField
    val mode: Int = mode

    /**
     * Caption or title shown first in every layout; modes 1 and 2 show it uppercased.
     */
    @JvmField
    val text: String = text

    /**
     * Value text shown after the caption; in mode 0 and in the fallback it sits on its own line
     * below the caption.
     */
    @JvmField
    val label: String = label

    // Always selects the detail row variant; the int argument is ignored.
    constructor(unused: Int, text: String, label: String) : this(text, label, 3, 0)

    /**
     * Emits the UI for the selected mode into composer and returns UnitValue.INSTANCE from inside
     * each branch of the when.
     */
    override fun invoke(composer: Composer, changed: Int): UnitValue {
        val currentMode = this.mode
        // title holds the same string as text; modes 1 to 3 read title, while mode 0 and the
        // fallback read text directly.
        val title = text
        // Empty base modifier that every padding, size and clip chain in this method starts from.
        val modifier = ModifierCompanion.INSTANCE
        val done = UnitValue.INSTANCE
        when (currentMode) {
            0 -> {
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping; with changed 2 the second argument is false, with changed 0 it is
                // true. When skipped, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val padded = PaddingModifiers.paddingAll(modifier, Dimens.itemPadding)
                    // The column stacks the title over the label, aligned to the top and the start
                    // edge.
                    val columnPolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    // The composite key hash is read before the node is started and is written
                    // onto it by setKeyHash below.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierResolver.materialize(padded, composer)
                    val factory = ComposeNodeFunctions.constructor
                    // Emit the column node, then apply its policy, locals, key hash and modifier.
                    composer.startReusableNode()
                    // On first composition inserting is true and a fresh node is built from
                    // factory; on recomposition the node already at this position is reused and
                    // only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(columnPolicy, composer, ComposeNodeFunctions.setMeasurePolicy)
                    ComposeRuntime.set(localMap, composer, ComposeNodeFunctions.setLocalMap)
                    ComposeRuntime.setKeyHash(composer, keyHash, ComposeNodeFunctions.setCompositeKeyHash)
                    ComposeRuntime.applyHashUpdate(composer, ComposeNodeFunctions.updateNode)
                    ComposeRuntime.set(materialized, composer, ComposeNodeFunctions.setModifier)
                    val themeKey = ThemeKey.local
                    // The text style is read from the theme local through consume, so it follows
                    // whatever theme values this composition provides.
                    val valueStyle = (composer.consume(themeKey) as AppThemeValues).labelLarge
                    val bold = FontWeights.bold
                    // Zero letter spacing for the title.
                    val spacing = TextUnits.spOfInt(0)
                    ThemedText.text(text, null, 0L, 0L, null, bold, spacing, null, 0L, 0, false, 0, 0, valueStyle, composer, 102236160, 0, 130750)
                    // A 4-unit gap between the title line and the label line.
                    PaddingModifiers.spacer(SizeModifiers.size(modifier, 4f), composer)
                    val labelStyle = (composer.consume(themeKey) as AppThemeValues).bodySmall
                    // The label colour is the theme's onSurface at 65% opacity, so it reads
                    // lighter than the title above it.
                    val labelColor = ColorDefaults.withAlpha(0.65f, (composer.consume(AppColorsKey.local) as AppColors).onSurface)
                    val medium = FontWeights.medium
                    ThemedText.text(label, null, labelColor, 0L, null, medium, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002)
                    // Closes the column opened by startReusableNode; every started node needs this
                    // matching end, or the composer's group structure falls out of step.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }

                return done
            }

            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Row padded by the shared row dimensions, with its children centred
                    // vertically.
                    val padded = PaddingModifiers.paddingSymmetric(modifier, Dimens.rowPaddingHorizontal, Dimens.rowPaddingVertical)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicy.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierResolver.materialize(padded, composer)
                    val factory = ComposeNodeFunctions.constructor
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
                    // "Phone" becomes "PHONE" everywhere, even where Turkish rules for i would
                    // apply.
                    val caption = title.uppercase(Locale.ROOT)
                    val themeKey = ThemeKey.local
                    val captionStyle = (composer.consume(themeKey) as AppThemeValues).labelSmall
                    val colorsKey = AppColorsKey.local
                    // The caption uses onSurface at 60% opacity.
                    val captionColor = ColorDefaults.withAlpha(0.6f, (composer.consume(colorsKey) as AppColors).onSurface)
                    val bold = FontWeights.bold
                    // Bold caption with 1 sp of letter spacing.
                    ThemedText.text(caption, null, captionColor, 0L, null, bold, TextUnits.spOfInt(1), null, 0L, 0, false, 0, 0, captionStyle, composer, 102236160, 0, 130746)
                    // An 8-unit horizontal gap between the caption and the value.
                    PaddingModifiers.spacer(SizeModifiers.width(modifier, 8f), composer)
                    val valueStyle = (composer.consume(themeKey) as AppThemeValues).labelMedium
                    val primary = (composer.consume(colorsKey) as AppColors).primary
                    // The value is drawn in the theme's primary colour, bold, in labelMedium.
                    ThemedText.text(label, null, primary, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131002)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }

                return done
            }


            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // gap sets both the vertical padding and the spacer width, so changing it
                    // moves both.
                    val gap = 8f
                    // 14 units of horizontal padding and 8 of vertical.
                    val padded = PaddingModifiers.paddingSymmetric(modifier, 14f, gap)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicy.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierResolver.materialize(padded, composer)
                    val factory = ComposeNodeFunctions.constructor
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
                    val caption = title.uppercase(Locale.ROOT)
                    val themeKey = ThemeKey.local
                    val captionStyle = (composer.consume(themeKey) as AppThemeValues).labelSmall
                    val colorsKey = AppColorsKey.local
                    // Differs from mode 1 only in the caption: normal weight, 50% opacity and no
                    // extra letter spacing.
                    ThemedText.text(caption, null, ColorDefaults.withAlpha(0.5f, (composer.consume(colorsKey) as AppColors).onSurface), 0L, null, FontWeights.normal, 0L, null, 0L, 0, false,
                            0, 0, captionStyle, composer, 1572864, 0, 131002)
                    PaddingModifiers.spacer(SizeModifiers.width(modifier, gap), composer)
                    val valueStyle = (composer.consume(themeKey) as AppThemeValues).labelMedium
                    val primary = (composer.consume(colorsKey) as AppColors).primary
                    val semiBold = FontWeights.semiBold
                    // The value is semi-bold here, where mode 1 uses bold.
                    ThemedText.text(label, null, primary, 0L, null, semiBold, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131002)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }

                return done
            }

            3 -> {
                // No skip check and no node here; detailRow gets fresh flags built from the
                // constant 1, not the incoming changed value, and draws title and label itself.
                val flags = ComposeRuntime.updateChangedFlags(1)
                DetailRows.detailRow(title, label, composer, flags)
                return done
            }

            else -> {
                // Fallback for every mode outside 0 to 3: a full-width row holding two child
                // nodes, a badge box and a text column.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The row fills the parent's width and is then padded 12 units horizontally
                    // and 8 vertically.
                    val padded = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0f), 12f, 8f)
                    val centerVertically = Alignments.centerVertically
                    val gap = 10f
                    // Children are kept apart by a fixed 10-unit gap from the arrangement rather
                    // than by spacer nodes.
                    val rowPolicy = RowPolicy.rowMeasurePolicy(Arrangements.spacedBy(gap), centerVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierResolver.materialize(padded, composer)
                    val factory = ComposeNodeFunctions.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are kept in locals because the box and column nodes below reuse
                    // them, along with factory.
                    val setMeasurePolicy = ComposeNodeFunctions.setMeasurePolicy
                    ComposeRuntime.set(rowPolicy, composer, setMeasurePolicy)
                    val setLocalMap = ComposeNodeFunctions.setLocalMap
                    ComposeRuntime.set(localMap, composer, setLocalMap)
                    val setKeyHash = ComposeNodeFunctions.setCompositeKeyHash
                    ComposeRuntime.setKeyHash(composer, keyHash, setKeyHash)
                    val updateNode = ComposeNodeFunctions.updateNode
                    ComposeRuntime.applyHashUpdate(composer, updateNode)
                    val setModifier = ComposeNodeFunctions.setModifier
                    ComposeRuntime.set(materialized, composer, setModifier)
                    // The badge is 30 by 30 and clipped to corners of radius 10, reusing gap as
                    // the corner size.
                    val clipped = Clipping.clip(SizeModifiers.size(modifier, 30f), RoundedShapes.rounded(gap))
                    val colorsKey = AppColorsKey.local
                    // The badge fill is primary at 12% opacity; the background is applied after
                    // the clip, so it stays inside the rounded outline.
                    val badge = Backgrounds.background(clipped, ColorDefaults.withAlpha(0.12f, (composer.consume(colorsKey) as AppColors).primary), ShapeDefaults.rectangle)
                    // The box centres its single child, the icon.
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocalMap = composer.currentLocalMap()
                    val boxModifier = ModifierResolver.materialize(badge, composer)
                    // Second node, nested inside the row because the row has not been ended yet.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(boxPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.set(boxLocalMap, composer, setLocalMap)
                    // applyKeyHash receives both setKeyHash and updateNode, the two setters the
                    // row passed to separate setKeyHash and applyHashUpdate calls.
                    ComposerUtils.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, updateNode)
                    ComposeRuntime.set(boxModifier, composer, setModifier)
                    // Build the filled phone icon once and cache it.
                    var phone = PhoneIcon.cached
                    // Only a call that finds the cache empty builds the vector; later
                    // compositions, from any instance, reuse PhoneIcon.cached.
                    if (phone == null) {
                        // Viewport and default size are both 24 units, so the path coordinates
                        // below lie in a 24 by 24 box.
                        val builder = VectorBuilder("Filled.Phone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.defaultFillType
                        val fill = SolidBrush(ColorDefaults.black)
                        // The path starts at (6.62, 10.79) and continues with relative moves;
                        // close joins its end back to this point.
                        val path = ComposerUtils.startPath(6.62f, 10.79f)
                        path.curveToRelative(1.44f, 2.83f, 3.76f, 5.14f, 6.59f, 6.59f)
                        path.lineToRelative(2.2f, -2.2f)
                        path.curveToRelative(0.27f, -0.27f, 0.67f, -0.36f, 1.02f, -0.24f)
                        path.curveToRelative(1.12f, 0.37f, 2.33f, 0.57f, 3.57f, 0.57f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                        path.verticalLineTo(20.0f)
                        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.curveToRelative(-9.39f, 0.0f, -17.0f, -7.61f, -17.0f, -17.0f)
                        path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                        path.horizontalLineToRelative(3.5f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                        path.curveToRelative(0.0f, 1.25f, 0.2f, 2.45f, 0.57f, 3.57f)
                        path.curveToRelative(0.11f, 0.35f, 0.03f, 0.74f, -0.25f, 1.02f)
                        path.lineToRelative(-2.2f, 2.2f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, fill, 1.0f, 2, 1.0f)
                        phone = builder.build()
                        PhoneIcon.cached = phone
                    }
                    // The icon is drawn at 15 units in the primary colour, centred in the 30-unit
                    // badge, which leaves 7.5 units on each side.
                    ThemedIcon.icon(432, 0, (composer.consume(colorsKey) as AppColors).primary, null, SizeModifiers.size(modifier, 15f), composer, phone)
                    // Closes the box, so the column that follows becomes the row's second child.
                    composer.end(true)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The text column gets a weight of 1.0 and is the row's only weighted child,
                    // so it takes the width left after the badge and the 10-unit gap.
                    val weighted = LayoutWeight(1.0f, true)
                    val columnPolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocalMap = composer.currentLocalMap()
                    val columnModifier = ModifierResolver.materialize(weighted, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(columnPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.set(columnLocalMap, composer, setLocalMap)
                    ComposerUtils.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, updateNode)
                    ComposeRuntime.set(columnModifier, composer, setModifier)
                    val themeKey = ThemeKey.local
                    val captionStyle = (composer.consume(themeKey) as AppThemeValues).labelSmall
                    // The caption uses onSurface at 60% opacity in semi-bold labelSmall.
                    val captionColor = ColorDefaults.withAlpha(0.6f, (composer.consume(colorsKey) as AppColors).onSurface)
                    val semiBold = FontWeights.semiBold
                    ThemedText.text(text, null, captionColor, 0L, null, semiBold, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 1572864, 0, 131002)
                    // The value uses bodyLarge in full-opacity onSurface and normal weight.
                    val valueStyle = (composer.consume(themeKey) as AppThemeValues).bodyLarge
                    val onSurface = (composer.consume(colorsKey) as AppColors).onSurface
                    val normal = FontWeights.normal
                    ThemedText.text(label, null, onSurface, 0L, null, normal, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131002)
                    // The first end closes the column and the second closes the row; the order
                    // must mirror how the nodes were started.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Skipping passes over the whole nested group, so none of the three nodes is
                    // touched.
                    composer.skipToGroupEnd()
                }

                return done
            }
        }
    }
}
