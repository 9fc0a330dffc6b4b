@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u6

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/**
 * Bridge for Java callers: TextUnit is a value class, so building one from a value and a type has
 * a mangled JVM name. TextUnits travel as their packed Long value.
 */
object f_2 {
    /** value.sp */
    @JvmStatic
    fun C(value: Int): Long = value.sp.packedValue

    /** value.sp, for a Double */
    @JvmStatic
    fun B(value: Double): Long = value.sp.packedValue

    /** TextUnit(value, type), the type given as the packed TextUnitType. */
    @JvmStatic
    fun G(value: Float, type: Long): Long = TextUnit(value, TextUnitType(type)).packedValue
}
