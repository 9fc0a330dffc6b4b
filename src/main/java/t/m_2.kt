package t

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Bridge for Java callers of the foundation clickable modifier, whose JVM name is mangled. A set
 * bit of the default mask means clickable's default: bit 0 enabled, bit 1 the click label.
 */
object m_2 {
    /** clickable(enabled, onClickLabel, onClick) */
    @JvmStatic
    fun l(default: Int, onClickLabel: String?, modifier: Modifier, onClick: () -> Unit, enabled: Boolean): Modifier =
        modifier.clickable(
            enabled = default and 1 != 0 || enabled,
            onClickLabel = if (default and 2 != 0) null else onClickLabel,
            onClick = onClick,
        )
}
