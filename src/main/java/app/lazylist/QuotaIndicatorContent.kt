/*
 * Draws one lazy-list row for the month's free question quota: a label of used against the home
 * state's free total, and a progress bar filled by the same ratio.
 */
package app.lazylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.HomeUiState
import app.feed.draw

/** The free question quota of the month: used of the home state's free total (the month's limit), as text and a bar. */
class QuotaIndicatorContent(val used: Int, val kind: Int, val state: HomeUiState) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.draw {
        // Read from the state each time the row is drawn, so label and bar follow the current
        // total.
        val total = state.freeQuotaTotal
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The shown count is capped at the total, so used 7 against a total of 5 reads "5 /
            // 5".
            Text("Free questions this month: ${used.coerceAtMost(total)} / $total", style = MaterialTheme.typography.labelMedium)
            // Used is clamped into 0..total before dividing, so used 3 of 10 gives 0.3; a total of
            // 0 or less gives a full bar instead of a division by zero.
            LinearProgressIndicator(
                progress = { if (total > 0) used.coerceIn(0, total).toFloat() / total else 1f },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
