@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("InfoTypography")

package app.info

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Bridges for Java callers of TextStyle's and Typography's constructors, whose JVM forms take
 * mangled value-class parameters. Each mask keeps the constructor's own parameter positions: a set
 * bit means that parameter's default.
 */
fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int): TextStyle {
    fun isDefault(position: Int) = mask and (1 shl position) != 0
    return TextStyle(
        color = if (isDefault(0)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (isDefault(1)) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (isDefault(2)) null else fontWeight,
        letterSpacing = if (isDefault(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
        textAlign = if (isDefault(15)) TextAlign.Unspecified else TextAlign(textAlign),
        lineHeight = if (isDefault(17)) TextUnit.Unspecified else TextUnit(lineHeight),
    )
}

/** The styles passed fill, in order, the Typography slots whose mask bit is clear. */
fun typography(
    s0: TextStyle, s1: TextStyle, s2: TextStyle, s3: TextStyle, s4: TextStyle, s5: TextStyle, s6: TextStyle,
    s7: TextStyle, s8: TextStyle, mask: Int,
): Typography {
    val defaults = Typography()
    val given = listOf(s0, s1, s2, s3, s4, s5, s6, s7, s8).iterator()
    val slots = listOf(
        defaults.displayLarge, defaults.displayMedium, defaults.displaySmall,
        defaults.headlineLarge, defaults.headlineMedium, defaults.headlineSmall,
        defaults.titleLarge, defaults.titleMedium, defaults.titleSmall,
        defaults.bodyLarge, defaults.bodyMedium, defaults.bodySmall,
        defaults.labelLarge, defaults.labelMedium, defaults.labelSmall,
    ).mapIndexed { position, default -> if (mask and (1 shl position) != 0) default else given.next() }
    return Typography(
        slots[0], slots[1], slots[2], slots[3], slots[4], slots[5], slots[6], slots[7],
        slots[8], slots[9], slots[10], slots[11], slots[12], slots[13], slots[14],
    )
}
