/*
 * A data class bundling five rounded-corner shapes with fixed radii from 8 dp to 32 dp. It gets
 * generated equality and copy for overriding single sizes.
 */
package app.info

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class GetInfoCorners(
    val small: RoundedCornerShape = RoundedCornerShape(8.dp),
    val medium: RoundedCornerShape = RoundedCornerShape(14.dp),
    val large: RoundedCornerShape = RoundedCornerShape(24.dp),
    val extraLarge: RoundedCornerShape = RoundedCornerShape(32.dp),
    val card: RoundedCornerShape = RoundedCornerShape(26.dp)
)
