package b3

import androidx.compose.ui.text.font.FontWeight

/** The R8 names of FontWeight's weights that WaitlistContent reads, in declaration order. */
object k_2 {
    @JvmField val d = FontWeight.Normal
    @JvmField val e = FontWeight.Medium
    @JvmField val f = FontWeight.SemiBold
    @JvmField val k = FontWeight.Bold
}
