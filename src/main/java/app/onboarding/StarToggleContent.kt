/*
 * Draws a 36 dp star icon whose shape, tint and content description follow a Boolean. It is shaped
 * as a four-argument content lambda taking a scope, the value, a Composer and a changed mask.
 * Invoke builds the icon as a composable lambda and runs it directly with the given Composer.
 */
@file:Suppress("UNCHECKED_CAST")

package app.onboarding

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class StarToggleContent(
    val activeColor: Color,
    val inactiveColor: Color,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, active: Any?, composer: Any?, changed: Any?): Any? {
        // The second argument must be a Boolean or the cast throws. True selects the filled star
        // and activeColor; false selects the outline and inactiveColor.
        val active = active as Boolean
        val content: @Composable () -> Unit = {
            Icon(
                imageVector = if (active) Icons.Filled.Star else Icons.Filled.StarOutline,
                contentDescription = if (active) "Filled star" else "Empty star",
                modifier = Modifier.size(36.dp),
                tint = if (active) activeColor else inactiveColor,
            )
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
