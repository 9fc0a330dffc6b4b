package app.legal

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Bridge for LegalContent's Java call of HorizontalDivider, whose JVM name is mangled (a Color
 * parameter): the color travels as its packed Long value, the thickness stays the default.
 */
object LegalBridges {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun horizontalDivider(modifier: Modifier, color: Long, composer: Composer) {
        val content: @Composable () -> Unit = { HorizontalDivider(modifier, color = Color(color.toULong())) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
