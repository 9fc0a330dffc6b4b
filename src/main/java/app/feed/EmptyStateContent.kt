/*
 * Renders one of three lazy-list items chosen by kind: 0 shows the wallet balance card fed from
 * the home state, 1 shows an empty message worded for the selected filter, and any other value
 * shows an empty message about the live list.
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
import app.answer.tiers.EmptyStateMessage
import app.feed.HomeUiState
import app.feed.WalletBalanceCard

class EmptyStateContent(
    val section: HomeUiState, val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.draw {
        when (kind) {
            // The first name is the text before the first space, or the whole name if it has none,
            // so "first last" gives "first". remember keeps one handler instance across
            // recompositions.
            0 -> WalletBalanceCard(
                balancePaise = section.walletBalancePaise,
                visible = section.walletVisible,
                onAction = remember { ActionHandler(12) },
                canCollectTodayGoldenQuestion = null,
                firstName = section.displayName.substringBefore(" "),
                todayGoldenQuestionCount = null,
                onOpenGoldenOverview = null
            )
            1 -> {
                // Only the exact filter value "nearby" gets the nearby wording; every other value
                // gets the general text.
                val title = if (section.selectedFilter == "nearby") "No unanswered questions nearby" else "Nothing live right now"
                val subtitle = if (section.selectedFilter == "nearby") "Questions queued nearby will appear here as people ask them." else "Be the first to ask a question in your area."
                EmptyStateMessage(title, subtitle, Modifier.padding(top = 40.dp))
            }
            else -> {
                // The wording depends only on whether liveItems is empty. This message sits 16 dp
                // from the top, against 40 dp for kind 1.
                val title = if (section.liveItems.isEmpty()) "No live questions" else "No matches"
                val subtitle = if (section.liveItems.isEmpty()) "New questions matched to you will appear here instantly." else "Try a different tag filter."
                EmptyStateMessage(title, subtitle, Modifier.padding(top = 16.dp))
            }
        }
    }
}
