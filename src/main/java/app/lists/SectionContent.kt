package app.lists

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.HomeRepository
import app.feed.HomeUiState
import app.feed.draw
import kotlinx.coroutines.flow.update

/**
 * Kind 10 is the live list's tag filter bar (first the tags, then the home state): a chip per tag,
 * and tapping the selected one clears the filter. Kind 9 is the Activity tab (the home state, then
 * the selected entry): the user's question count and reputation.
 */
class SectionContent(val kind: Int, val first: Any?, val second: Any?) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.draw {
        if (kind == 10) {
            val state = second as HomeUiState
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                (first as List<*>).map { it.toString() }.forEach { tag ->
                    val selected = state.selectedLiveTag == tag
                    FilterChip(
                        selected = selected,
                        onClick = { HomeRepository.uiState.update { it.copy(selectedLiveTag = if (selected) null else tag) } },
                        label = { Text("#$tag") },
                    )
                }
            }
        } else {
            val state = first as HomeUiState
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(state.displayName, style = MaterialTheme.typography.titleMedium)
                Text("Questions asked: ${state.totalQuestions}", style = MaterialTheme.typography.bodyMedium)
                Text("Reputation: ${state.reputation}", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
