/*
 * Implements a single three-argument function whose behaviour is chosen by caseIndex. Most
 * branches emit a small piece of UI through the Composer passed as the second argument: a button
 * label, an icon-and-label row, a column of placeholders, a centered spinner, a divider or a
 * spacer. Branch 22 is a measure block that returns a layout result instead. The composable
 * branches all cast the third argument to Int flags, run their body only when shouldExecute allows
 * it, and otherwise call skipToGroupEnd. State that outlives one call lives only in the remembered
 * slot of branch 10 and in the cached photo icon of branch 20.
 */
package app.chat

import actions.ScreenActions
import app.emoji.AppHelpers
import app.emoji.NotificationIcons
import app.feed.ModalSheetHost
import app.feed.PathBuilder
import app.i18n.I18n
import app.ui.contextmenu.ContextMenuColors
import app.ui.contextmenu.ContextMenuDefaults
import billing.PaymentIcons
import font.FontWeights
import foundation.LayoutBlocks
import foundation.background
import graphics.Colors
import graphics.ShapeDefaults
import graphics.SolidColor
import icons.ResultUtils
import java.util.Currency
import java.util.Locale
import layout.Arrangements
import layout.Box
import layout.Spacer
import layout.boxMeasurePolicy
import layout.columnMeasurePolicy
import layout.fillMaxWidth
import layout.height
import layout.padding
import layout.size
import layout.width
import app.ui.settings.AppColors
import app.ui.settings.AppColorsKey
import material.AppTypography
import material.AppTypographyKey
import material.Icon
import material.ProgressIndicator
import material.Text
import measure.Measurable
import measure.MeasureScope
import media.MediaIcons
import node.NodeSetters
import placement.PlaceBlocks
import runtime.Composer
import runtime.Slots
import runtime.initNode
import runtime.setKeyHash
import runtime.setNodeValue
import strings.concat
import theme.Shapes
import theme.Spacing
import theme.ThemeLocals
import ui.Alignments
import ui.Modifier
import ui.materialize
import unit.Constraints
import vector.ImageVectorBuilder

/**
 * Content blocks for buttons, list items and layouts, selected by [caseIndex].
 */
class AskFlowContent(@JvmField val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The meaning of the three arguments depends on the branch. In most branches first is ignored,
     * second must be a Composer and third an Int of change flags. Branch 18 also needs first to be
     * a ContextMenuColors, and branch 22 needs a MeasureScope, a Measurable and a Constraints. A
     * wrong type throws ClassCastException at the cast. Every branch except 22 returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Read once so each branch is chosen from the value fixed at construction. Any value
        // outside 0..28, negative ones included, falls through to the else branch.
        val index = this.caseIndex
        // This is the flag that branch 18 ORs into its change flags when its colors argument has
        // changed. No other branch reads it.
        val changedBit = 4
        // The empty Modifier that every branch starts its modifier chains from.
        val modifier = Modifier
        when (index) {
            0 -> {
                // Composable branches take no data from first, so every label, color and size
                // comes from constants, composition locals or shared objects.
                val composer = second as Composer
                val changed = third as Int
                // This is the skip check shared by all composable branches. Bit 1 of the incoming
                // flags and the test on mask 0x11 go to shouldExecute. When it returns false, the
                // else branch calls skipToGroupEnd so the composer can move past this group
                // without emitting anything.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The label color is read from the AppColors currently provided under
                    // AppColorsKey. A different colors value provided higher up changes this label
                    // without any change here.
                    Text("Go back", null, (composer.consume(AppColorsKey.key) as AppColors).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 262138)
                } else {
                    // Every skipped branch must still call skipToGroupEnd. Returning without it
                    // would leave the composer's position in its group unadvanced.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // titledMessage gets a title and a subtitle string. The two trailing Ints are
                    // passed through unchanged like the flag arguments of the Text calls.
                    titledMessage("Waiting for a reply...", "We'll notify you when someone responds", null, null, composer, 54,
                            12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Decline", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Pay Now", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Send Request", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The icon, an 8-wide spacer and the label are emitted as three siblings in
                    // that order. How they line up depends on the layout the caller places this
                    // content in.
                    Icon(48, 12, 0L, null, null, composer, ResultUtils.questionIcon())
                    Spacer(width(modifier, 8), composer)
                    // Unlike the plain labels, this one passes FontWeights.semiBold. The flag Ints
                    // passed with it also differ from the plain labels.
                    Text("Ask Question", null, 0L, 0L, null, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            1572870, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The text style is read before the Text call. Both the style and the primary
                    // color are consumed from the current composition.
                    val style = (composer.consume(AppTypographyKey.key) as AppTypography).labelLarge
                    Text("Retry", null, (composer.consume(AppColorsKey.key) as AppColors).primary, 0L, null, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0,
                            style, composer, 1572870, 0, 131002)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The label ends with a Unicode escape, which is written as text and not as a
                    // string resource.
                    Text("Answer Now \u2192", null, 0L, 0L, null, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1572870, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This uses the onSurfaceVariant color of the current AppColors, where branch
                    // 0 uses primary.
                    Text("Skip", null, (composer.consume(AppColorsKey.key) as AppColors).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The box aligns its child to the top-start corner. The false argument is
                    // passed on to boxMeasurePolicy as given.
                    val measurePolicy = boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = materialize(modifier, composer)
                    val factory = NodeSetters.factory
                    // Node emission follows a fixed order: start a reusable node, then create a
                    // node or reuse the existing one, set its values, emit the child and call
                    // end(true). Changing that order would leave the node's values out of line
                    // with the node.
                    composer.startReusableNode()
                    // On first composition, while inserting, a new node is built from the factory.
                    // On later compositions the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash and modifier are written through
                    // NodeSetters. initNode runs between the key hash and the modifier.
                    setNodeValue(measurePolicy, composer, NodeSetters.setMeasurePolicy)
                    setNodeValue(locals, composer, NodeSetters.setLocals)
                    setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                    initNode(composer, NodeSetters.nodeCheck)
                    setNodeValue(materialized, composer, NodeSetters.setModifier)
                    // The value remembered at this slot is read first so the same action object is
                    // kept across recompositions.
                    var action = composer.rememberedValue()
                    // Slots.empty means nothing has been stored here yet, which happens only on
                    // the first composition of this group. From then on the stored
                    // ScreenActions(6) is reused.
                    if (action === Slots.empty) {
                        action = ScreenActions(6)
                        composer.updateRememberedValue(action)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ModalSheetHost(action as () -> Unit, composer, 6)
                    // This closes the node that startReusableNode opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The column reads sectionGap twice, once for its vertical padding and once
                    // for the gap between children. Both therefore change together when the
                    // provided Spacing changes.
                    val spacingLocal = ThemeLocals.spacing
                    val paddedModifier = padding(modifier, 0.0f, (composer.consume(spacingLocal) as Spacing).sectionGap, 1)
                    // Children are spaced sectionGap apart and centered horizontally in the
                    // column.
                    val columnPolicy = columnMeasurePolicy(Arrangements.spacedBy((composer.consume(spacingLocal) as Spacing).sectionGap), Alignments.centerHorizontally, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = materialize(paddedModifier, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(columnPolicy, composer, NodeSetters.setMeasurePolicy)
                    setNodeValue(locals, composer, NodeSetters.setLocals)
                    setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                    initNode(composer, NodeSetters.nodeCheck)
                    setNodeValue(materialized, composer, NodeSetters.setModifier)
                    // A replace group keyed with a fixed int wraps the loop of placeholders. It
                    // has to be closed before the node is closed.
                    composer.startReplaceGroup(-1077050740)
                    // Three loading placeholders
                    repeat(3) {
                        // Each of the three placeholders is inset horizontally by horizontalInset
                        // and uses the medium shape of the current Shapes. 180 is passed to
                        // NotificationIcons.placeholder unchanged.
                        NotificationIcons.placeholder(padding(modifier, (composer.consume(ThemeLocals.spacing) as Spacing).horizontalInset, 0.0f, 2), 180,
                                (composer.consume(ThemeLocals.shapes) as Shapes).medium, composer, 48, 0)
                    }
                    // end(false) closes the replace group and end(true) then closes the column
                    // node, the reverse of the order they were opened.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The box fills the full width, with sectionGap above and below. That keeps
                    // the spinner horizontally centered in the available width.
                    val paddedModifier = padding(fillMaxWidth(modifier, 1.0f), 0.0f, (composer.consume(ThemeLocals.spacing) as Spacing).sectionGap, 1)
                    // Alignments.center places the 24-size indicator in the middle of the padded
                    // box.
                    val measurePolicy = boxMeasurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = materialize(paddedModifier, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(measurePolicy, composer, NodeSetters.setMeasurePolicy)
                    setNodeValue(locals, composer, NodeSetters.setLocals)
                    setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                    initNode(composer, NodeSetters.nodeCheck)
                    setNodeValue(materialized, composer, NodeSetters.setModifier)
                    // The indicator is sized 24 and passes 2 as its third argument. The other
                    // arguments are left as defaults or zeros.
                    ProgressIndicator(size(modifier, 24), 0L, 2, 0L, 0, 0.0f, composer, 390, 58)
                    // Only one end call is needed here because no inner group was opened.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Schedule for later", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Retry Search Now", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Retry", null, 0L, 0L, null, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870,
                            0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                // Only this branch uses first. It supplies the divider color, so the change
                // tracking below is about that value.
                val colors = first as ContextMenuColors
                val composer = second as Composer
                var changed = third as Int
                // Record whether the colors argument changed since the last composition
                if ((changed and 6) == 0) {
                    // If neither bit 2 nor bit 4 is set yet, the branch asks the composer whether
                    // colors changed: 4 if it did, 2 if not. For example, incoming flags 16 with
                    // unchanged colors become 18.
                    changed = changed or if (!composer.changed(colors)) 2 else changedBit
                }
                // This branch checks mask 0x13 against 18. Flags 18 give 18 and let shouldExecute
                // allow skipping, while flags 20 from a changed colors value give 16, so the
                // divider is redrawn.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The modifier chain runs inside out: vertical padding of dividerPadding, then
                    // full width, then a height of dividerThickness, then a rectangle filled with
                    // dividerColor.
                    Box(background(height(fillMaxWidth(padding(modifier, 0.0f, ContextMenuDefaults.dividerPadding, 1), 1.0f), ContextMenuDefaults.dividerThickness), colors.dividerColor, ShapeDefaults.rectangle),
                            composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacer(height(modifier, 32), composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The icon is cached in a shared field, so it is built once and every later
                    // composition reuses that instance.
                    var photoIcon = AppHelpers.photoLibraryIcon
                    // The icon is only null before the first build. Two compositions racing here
                    // would each build an icon, and the last one stored wins.
                    if (photoIcon == null) {
                        // The vector has a 24 by 24 size and viewport. The remaining arguments are
                        // passed to ImageVectorBuilder as given.
                        val builder = ImageVectorBuilder("Filled.PhotoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Colors.black)
                        // The path is made of three closed subpaths, each begun with moveTo: a
                        // rounded rectangle, an inner polygon, and an L-shaped outline along the
                        // left and bottom edges.
                        val path = PathBuilder(1)
                        path.moveTo(22.0f, 16.0f)
                        path.lineTo(22.0f, 4.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.lineTo(8.0f, 2.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.close()
                        // This second subpath stays inside the first rectangle, so with a solid
                        // black fill it draws as a filled shape over it.
                        path.moveTo(11.0f, 12.0f)
                        path.lineToRelative(2.03f, 2.71f)
                        path.lineTo(16.0f, 11.0f)
                        path.lineToRelative(4.0f, 5.0f)
                        path.lineTo(8.0f, 16.0f)
                        path.lineToRelative(3.0f, -4.0f)
                        path.close()
                        // The third subpath runs from x 2 to 18 and y 6 to 22, outside the first
                        // rectangle's bounds.
                        path.moveTo(2.0f, 6.0f)
                        path.verticalLineToRelative(14.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.lineTo(4.0f, 20.0f)
                        path.lineTo(4.0f, 6.0f)
                        path.lineTo(2.0f, 6.0f)
                        path.close()
                        // The path nodes are added with the solid black fill. The numeric
                        // arguments are passed to addPath as given.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill, 1.0f, 2, 1.0f)
                        photoIcon = builder.build()
                        // This stores the built icon so the null check above is false on every
                        // later call.
                        AppHelpers.photoLibraryIcon = photoIcon
                    }
                    // The icon is drawn at size 18, followed by a 6-wide spacer and the label.
                    Icon(432, 8, 0L, null, size(modifier, 18), composer, photoIcon)
                    Spacer(width(modifier, 6), composer)
                    Text("Gallery", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The camera icon comes from MediaIcons.camera() and is not cached in this
                    // code.
                    val cameraIcon = MediaIcons.camera()
                    Icon(432, 8, 0L, null, size(modifier, 18), composer, cameraIcon)
                    Spacer(width(modifier, 6), composer)
                    Text("Camera", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                // This branch does not touch a Composer. It measures its single child and reports
                // a layout the same size as that child.
                val scope = first as MeasureScope
                // The child is measured with the packed value of the incoming constraints, so the
                // child's size is bounded by what the parent allows.
                val placeable = (second as Measurable).measure((third as Constraints).value)
                val placeableWidth = placeable.width
                val placeableHeight = placeable.height
                // The layout size is the child's size. For example, a child measured at 120 by 40
                // yields a layout of 120 by 40 with an empty alignment-line map.
                val rulers = LayoutBlocks(15)
                val placement = PlaceBlocks(placeable, 4)
                // LayoutBlocks(15) and PlaceBlocks(placeable, 4) are passed as the last two
                // arguments. The placeable is given to PlaceBlocks, so its placement is handled
                // there.
                return scope.layout(placeableWidth, placeableHeight, emptyMap(), rulers, placement)
            }
            23 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Cancel", null, (composer.consume(AppColorsKey.key) as AppColors).outline, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The label comes from I18n.string with a group, a key and an English text.
                    // The flag Int here is 0, where the literal-text labels pass 6.
                    Text(I18n.string("answerer_selection", "empty_tier_button_lower", "Get Cheaper Expert"), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text(I18n.string("answerer_selection", "empty_tier_button_everyone", "Search Everyone"), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This branch calls the same I18n.string arguments as branch 25, so the two
                    // show the same label.
                    Text(I18n.string("answerer_selection", "empty_tier_button_everyone", "Search Everyone"), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // An 18-size payment icon and an 8-wide spacer come before the price label.
                    val paymentIcon = PaymentIcons.payment()
                    Icon(432, 8, 0L, null, size(modifier, 18), composer, paymentIcon)
                    Spacer(width(modifier, 8), composer)
                    val amount = 1L
                    // The currency code is kept as the starting value, so the label still shows
                    // the code when no symbol can be found.
                    var symbol = "INR"
                    try {
                        // Locale.ROOT makes the uppercasing independent of the device language, so
                        // the code stays the same under any default locale.
                        val code = "INR".uppercase(Locale.ROOT)
                        // Currency.getInstance throws for a code that is not a known ISO 4217
                        // currency. The symbol returned is the one used for Locale.US.
                        val currencySymbol: String = Currency.getInstance(code).getSymbol(Locale.US)
                        symbol = currencySymbol
                    } catch (e: Exception) {
                        // Keep the currency code when no symbol is available
                    }
                    // The symbol and amount are joined with no space. If the symbol stays as the
                    // code, the text is Ask for INR1.
                    Text(concat("Ask for ", symbol + amount), null, 0L, 0L, null, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Change", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every caseIndex above 28 or below 0 lands here and shows a plain Cancel label.
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
