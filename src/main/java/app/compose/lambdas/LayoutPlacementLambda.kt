/*
 * Bundles four callbacks in one class, picked by variant. Variant 0 places a horizontally scrolled
 * text field child at its scroll offset, variant 1 places rows of items spread by a horizontal
 * arrangement at stored row offsets, and variant 2 places a row's children using per-child or
 * default vertical alignment. Any other variant records the state objects that a derived state
 * reads. Constructors fill source, host, payload and size, whose meaning depends on variant, and
 * invoke casts them back for the chosen body. The value argument is the PlacementScope for the
 * first three bodies and the read object for the last.
 */
package app.compose.lambdas

import collection.MutableObjectIntMap
import dimens.Dimens
import app.functions.Function1
import geometry.Rect
import input.TransformedText
import layout.IntrinsicMeasureScope
import layout.MeasureScope
import layout.Placeable
import layout.PlacementScope
import refs.IntRef
import rowcolumn.Arrangement
import rowcolumn.CrossAxisAlignment
import rowcolumn.HorizontalArrangement
import rowcolumn.RowColumnParentData
import rowcolumn.RowMeasurePolicy
import runtime.Unit
import scroll.Orientation
import snapshots.StateObject
import state.DerivedSnapshotState
import stdlib.ResultUtils
import unit.LayoutDirection

/** Several single-argument lambda bodies sharing one class; [variant] selects the body. */
class LayoutPlacementLambda : Function1 {
    /**
     * 0 is the scrolled text field, 1 the wrapped rows, 2 the single row, and any other value
     * tracks derived state reads.
     */
    @JvmField
    val variant: Int

    @JvmField
    val source: Any?

    @JvmField
    val host: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val size: Int

    /**
     * General constructor, used for variants 0 and 3. For 0, size goes to the scroller update
     * alongside the child width; for 3 it is subtracted from the current depth to give a nesting
     * level.
     */
    constructor(source: Any?, host: Any?, payload: Any?, size: Int, variant: Int) {
        this.variant = variant
        this.source = source
        this.host = host
        this.payload = payload
        this.size = size
    }

    /**
     * Rows form: size is the width each row is arranged within, and payload holds one y offset per
     * row, indexed like source.
     */
    constructor(source: ArrayList<*>?, host: MeasureScope?, size: Int, payload: ArrayList<*>?) {
        variant = 1
        val padding = Dimens.padding
        this.source = source
        this.host = host
        this.size = size
        this.payload = payload
    }

    /**
     * Single row form: payload holds each placeable's x position by index, and size is the
     * cross-axis height that each child is aligned within.
     */
    constructor(source: Array<Placeable>?, host: RowMeasurePolicy?, size: Int, payload: IntArray?) {
        variant = 2
        this.source = source
        this.host = host
        this.size = size
        this.payload = payload
    }

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = source as HorizontalScrollLayoutModifier
                val measureScope: IntrinsicMeasureScope = host as MeasureScope
                val placeable = payload as Placeable
                val placementScope = value as PlacementScope
                val cursorOffset = modifier.cursorOffset
                val scrollerPosition = modifier.scrollerPosition
                val transformedText: TransformedText = modifier.transformedText
                // A missing layout result is passed to the cursor computation as null, and an Rtl
                // layout direction is passed as a flag.
                val layoutResult = modifier.textLayoutResultProvider.invoke() as TextLayoutResultProxy?
                val cursorRect: Rect = TextFieldScroll.getCursorRectInScroller(placementScope, cursorOffset, transformedText,
                        if (layoutResult != null) layoutResult.value else null,
                        measureScope.getLayoutDirection() == LayoutDirection.Rtl, placeable.width)
                // The scroll position is updated from the cursor rectangle before placement, so
                // the offset read below already reflects this update.
                val orientation = Orientation.Horizontal
                val width = placeable.width
                scrollerPosition.update(orientation, cursorRect, size, width)
                // Placing at the negated, rounded offset shifts the content by the scrolled
                // amount: an offset of 37.6 places the child at x -38, with y always 0.
                PlacementScope.placeRelative(placementScope, placeable, Math.round(-scrollerPosition.offsetState.getFloatValue()), 0)
                return Unit.INSTANCE
            }
            1 -> {
                val rows = source as ArrayList<*>
                val measureScope = host as MeasureScope
                val spacing = Dimens.itemSpacing
                val rowOffsets = payload as ArrayList<*>
                val placementScope = value as PlacementScope
                val rowCount = rows.size
                for (rowIndex in 0 until rowCount) {
                    val row = rows.get(rowIndex) as List<*>
                    val itemCount = row.size
                    // For example, widths 40 and 60 with spacing 8px give sizes 48 and 60, so the
                    // gap is part of the first item's slot.
                    val sizes = IntArray(itemCount)
                    for (index in 0 until itemCount) {
                        // Every item but the last also takes the spacing after it
                        sizes[index] = (row.get(index) as Placeable).width +
                                (if (index < ResultUtils.lastIndex(row)) measureScope.roundToPx(spacing) else 0)
                    }
                    val arrangement: HorizontalArrangement = Arrangement.defaultHorizontal
                    val positions = IntArray(itemCount)
                    val layoutDirection: LayoutDirection = measureScope.getLayoutDirection()
                    // Fills positions with each item's x within size, following the layout
                    // direction.
                    arrangement.arrange(measureScope, size, sizes, layoutDirection, positions)
                    val placedCount = row.size
                    for (index in 0 until placedCount) {
                        // Every item in a row gets that row's y offset from payload.
                        PlacementScope.place(placementScope, row.get(index) as Placeable, positions[index], (rowOffsets.get(rowIndex) as Number).toInt())
                    }
                }
                return Unit.INSTANCE
            }
            2 -> {
                val placeables = source as Array<Placeable>
                val policy = host as RowMeasurePolicy
                val positions = payload as IntArray
                val placementScope = value as PlacementScope
                var index = 0
                for (placeable in placeables) {
                    val nextIndex = index + 1
                    // Children without RowColumnParentData, or with no cross-axis alignment set,
                    // fall back to the policy's vertical alignment.
                    val parentData = placeable.getParentData()
                    val isRowColumnData = parentData is RowColumnParentData
                    var crossAxisAlignment: CrossAxisAlignment? = null
                    val rowColumnData: RowColumnParentData?
                    if (isRowColumnData) {
                        rowColumnData = parentData as RowColumnParentData
                    } else {
                        rowColumnData = null
                    }
                    if (rowColumnData != null) {
                        crossAxisAlignment = rowColumnData.crossAxisAlignment
                    }
                    val crossAxisSize = size
                    val y: Int
                    if (crossAxisAlignment != null) {
                        val height = placeable.height
                        val direction = LayoutDirection.Ltr
                        // The per-child alignment is always given Ltr, whatever the actual layout
                        // direction.
                        y = crossAxisAlignment.alignment.align(height, crossAxisSize, direction)
                    } else {
                        y = policy.verticalAlignment.align(placeable.height, crossAxisSize)
                    }
                    // x comes from the precomputed positions in child order, and y from the
                    // alignment within size.
                    PlacementScope.place(placementScope, placeable, positions[index], y)
                    index = nextIndex
                }
                return Unit.INSTANCE
            }
            else -> {
                val derivedState = source as DerivedSnapshotState
                val depth = host as IntRef
                val readStates = payload as MutableObjectIntMap
                // Reading the derived state from inside its own calculation is rejected as a
                // cycle.
                if (value === derivedState) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                // Only StateObject reads are recorded; any other value is ignored.
                if (value is StateObject) {
                    // Keep the smallest nesting level at which the state was read
                    val level = depth.element - size
                    val keyIndex = readStates.findKeyIndex(value)
                    // Example: depth 5 and size 2 give level 3. A state already recorded at level
                    // 1 stays at 1, and one not yet recorded is stored at 3.
                    readStates.set(value, Math.min(level, if (keyIndex >= 0) readStates.values[keyIndex] else Int.MAX_VALUE))
                }
                return Unit.INSTANCE
            }
        }
    }
}
