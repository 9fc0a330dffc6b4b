/*
 * Rebuilds one material3 Text call from a flat argument list. Each argument is used as passed,
 * unpacked from its Long or Int form into Color, TextUnit or TextOverflow, or swapped for Text's
 * own default when its bit in the mask is set. The Text call sits in a composable lambda that runs
 * at once against the caller's Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.settings

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Bridge for Java callers of material3 Text, whose JVM name is mangled. The callers pass the
 * arguments Text kept (colors and text units as packed Long values) and a default mask in Text's
 * own parameter positions: a set bit means Text's default for that argument.
 */
object o8_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // Tests one bit of the mask. With default = 2048, which is 1 shl 11, lineHeight becomes
        // TextUnit.Unspecified. A null modifier or style falls back to the default whatever the
        // mask says, and softWrap is true whenever bit 13 is set.
        fun isDefault(position: Int) = default and (1 shl position) != 0
        // Invoking this lambda as a function of Composer and Int, with 0, composes Text directly
        // into the passed composer.
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
                color = if (isDefault(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (isDefault(4)) TextUnit.Unspecified else TextUnit(fontSize),
                fontStyle = if (isDefault(5)) null else fontStyle as FontStyle?,
                fontWeight = if (isDefault(6)) null else fontWeight,
                letterSpacing = if (isDefault(8)) TextUnit.Unspecified else TextUnit(letterSpacing),
                textAlign = if (isDefault(10)) null else textAlign as TextAlign?,
                lineHeight = if (isDefault(11)) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (isDefault(12)) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = isDefault(13) || softWrap,
                maxLines = if (isDefault(14)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(15)) 1 else minLines,
                style = if (isDefault(17) || style == null) LocalTextStyle.current else style,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
