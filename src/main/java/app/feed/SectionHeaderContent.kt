/*
 * Draws a lazy-list header whose form depends on kind: 0 shows a dismissible helper card for an
 * error, and any other value shows a pulsing count of nearby items.
 */
package app.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ActionHandler
import app.components.HelperCard
import app.info.TextStyleDefaults
import app.feed.ErrorState
import app.feed.NearbyQuestions

class SectionHeaderContent(val source: FeedUiState, val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.draw {
        // kind must match the runtime type of source, because each branch casts with as, which
        // throws ClassCastException on a mismatch.
        if (kind == 0) {
            val error = (source as ErrorState).message
            // The error message fills both the title and the body.
            HelperCard(modifier = Modifier.padding(TextStyleDefaults.largeStyle.current.screenPadding.dp), title = error, body = error, onDismiss = remember { ActionHandler(7) })
        } else {
            PulsingCountHeader(count = (source as NearbyQuestions).items.size, subtitle = "Nearby", doubled = false)
        }
    }
}
