package app.ui2

import androidx.compose.ui.graphics.Color

/** Outlined toString step: appends the color, then the next label. */
object g0_2 {
    @JvmStatic
    fun v(color: Long, label: String, builder: StringBuilder) {
        builder.append(Color(color.toULong()).toString())
        builder.append(label)
    }
}
