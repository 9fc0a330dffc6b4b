/*
 * Provides one function object that picks its behavior by kind. It covers navigation pop-up rules,
 * small accessors, a placeholder list filler and a semantics reset. It also restores Compose text
 * values (link styles, annotated strings, indents, shadows, text units, offsets) from the lists
 * and primitives they were saved as. In the restoring kinds, saved sub-values are passed to the
 * matching Compose Saver, and null or false marks an absent value. Where a value is required, the
 * !! throws if it is missing.
 */
package app.ask

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotationRangeListSaver
import androidx.compose.ui.text.AnnotationRangeSaver
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.OffsetSaver
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextUnitSaver
import androidx.compose.ui.text.TextUnitTypeSaver
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.navigation.NavOptionsBuilder
import app.network.MyQuestionDto
import app.route.AskQuestion
import app.route.Home
import app.route.questionPlaceholderItems

/**
 * Each instance is fixed to one kind; invoke casts its argument to the type that kind expects, so
 * a wrong argument throws ClassCastException.
 */
class ValueDecoder(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Kinds 0 and 6 only check the argument's type and return Unit.
            value as Float
            Unit
        }
        // Pops back to Home but keeps Home on the stack; kind 8 pops Home as well.
        1 -> (value as NavOptionsBuilder).popUpTo<Home> { inclusive = false }
        // Pops through AskQuestion and removes that entry too.
        2 -> (value as NavOptionsBuilder).popUpTo(AskQuestion) { inclusive = true }
        3 -> (value as MyQuestionDto).id
        // Adds four placeholder rows drawn by questionPlaceholderItems.
        4 -> (value as LazyListScope).items(4, itemContent = questionPlaceholderItems)
        5 -> (value as HolderCommentBinding).root
        6 -> {
            value as SemanticsPropertyReceiver
            Unit
        }
        7 -> {
            // Clears childAttached and then invalidates the node's semantics so that they are
            // recomputed; the result is always false.
            val node = value as ParentSemanticsNode
            node.childAttached = false
            node.invalidateSemantics()
            false
        }
        8 -> (value as NavOptionsBuilder).popUpTo(Home) { inclusive = true }
        // Gives true for every annotation except a ParagraphStyle, so it can serve as a filter.
        9 -> (value as AnnotatedString.Annotation) !is ParagraphStyle
        10 -> {
            // Formats a half-open range, so start 3 and end 7 give "[3, 7)".
            val info = value as ParagraphInfo
            "[" + info.startIndex + ", " + info.endIndex + ')'
        }
        11 -> {
            val list = value as List<*>
            val first = list[0]
            // The four slots are the default, focused, hovered and pressed styles; a false or null
            // slot leaves that style null.
            val style = if (first == false || first == null) null else SpanStyleSaver.restore(first)
            val second = list[1]
            val focusedStyle = if (second == false || second == null) null else SpanStyleSaver.restore(second)
            val third = list[2]
            val hoveredStyle = if (third == false || third == null) null else SpanStyleSaver.restore(third)
            val fourth = list[3]
            val pressedStyle = if (fourth != false && fourth != null) SpanStyleSaver.restore(fourth) else null
            TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
        }
        12 -> {
            val list = value as List<*>
            val second = list[1]
            val ranges = if (second == false || second == null) null else AnnotationRangeListSaver.restore(second)
            // The text sits at index 0 and the ranges at index 1; a null text throws.
            val text = list[0] as String?
            AnnotatedString(ranges, text!!)
        }
        // Kinds 13, 16, 20, 22, 23, 25 and 26 rebuild a value class straight from its saved Int.
        13 -> TextDecoration(value as Int)
        14 -> {
            val list = value as List<*>
            // The entries are read as Number, so a saved Int or Float both work, e.g. [1, 0.5]
            // gives scaleX 1f and skewX 0.5f.
            val scaleX = (list[0] as Number).toFloat()
            val skewX = (list[1] as Number).toFloat()
            TextGeometricTransform(scaleX, skewX)
        }
        15 -> {
            val list = value as List<*>
            val first = list[0]
            // Both the first-line and the rest-line indents must restore to a value; a null entry
            // throws.
            val firstLine = (if (first != null) TextUnitSaver.restore(first) else null)!!
            val second = list[1]
            val restLine = (if (second != null) TextUnitSaver.restore(second) else null)!!
            TextIndent(firstLine, restLine)
        }
        16 -> FontWeight(value as Int)
        17 -> BaselineShift(value as Float)
        18 -> {
            val list = value as List<*>
            // Both ends must be present Ints, e.g. [2, 5] gives TextRange(2, 5).
            val start = (list[0] as Int?)!!
            val end = (list[1] as Int?)!!
            TextRange(start, end)
        }
        19 -> {
            val list = value as List<*>
            val first = list[0]
            // false stands for Color.Unspecified and an Int is taken as a packed color; null
            // throws.
            val color = (if (first != null) {
                if (first == false) Color.Unspecified else Color(first as Int)
            } else {
                null
            })!!
            val second = list[1]
            val offset = (if (second != null) OffsetSaver.restore(second) else null)!!
            // The blur radius must have been saved as a Float; an Int there fails the cast.
            val blurRadius = (list[2] as Float?)!!
            Shadow(color, offset, blurRadius)
        }
        20 -> TextAlign(value as Int)
        21 -> {
            val list = value as List<*>
            val url = (list[0] as String?)!!
            val second = list[1]
            // The URL is required, and a false or null styles entry leaves the link without
            // styles.
            val styles = if (second != false && second != null) TextLinkStylesSaver.restore(second) else null
            LinkAnnotation.Url(url, styles)
        }
        22 -> TextDirection(value as Int)
        23 -> Hyphens(value as Int)
        24 -> {
            val list = value as List<*>
            // Sized to the saved list. A false or null element becomes null and then throws at !!,
            // so every element must restore.
            val ranges = ArrayList<AnnotatedString.Range<*>>(list.size)
            for (i in 0 until list.size) {
                val item = list[i]
                val range = if (item == false || item == null) null else AnnotationRangeSaver.restore(item)
                ranges.add(range!!)
            }
            ranges
        }
        25 -> FontStyle(value as Int)
        26 -> FontSynthesis(value as Int)
        // false means the unit was unspecified; otherwise index 0 is the number and index 1 the
        // saved type.
        27 -> if (value == false) {
            TextUnit.Unspecified
        } else {
            val list = value as List<*>
            val number = (list[0] as Float?)!!
            val second = list[1]
            val type = (if (second != null) TextUnitTypeSaver.restore(second) else null)!!
            TextUnit(number, type)
        }
        28 -> when (value) {
            // Saved indexes 0 and 1 map to two raw type values, and any other value maps to raw 0.
            0 -> TextUnitType(8589934592L)
            1 -> TextUnitType(4294967296L)
            else -> TextUnitType(0L)
        }
        else -> if (value == false) {
            // Any other kind restores an Offset: false gives Offset.Unspecified, and otherwise [x,
            // y] must both be Floats.
            Offset.Unspecified
        } else {
            val list = value as List<*>
            val x = (list[0] as Float?)!!
            val y = (list[1] as Float?)!!
            Offset(x, y)
        }
    }
}
