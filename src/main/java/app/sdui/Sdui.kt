/*
 * Holds the types and composable content for the server-driven part of the home screen. SduiHeader
 * resolves its title through I18n. SduiSurfaceContent is invoked with a Composer and draws, inside
 * composer.draw, a column of cards built from layout components, followed by a horizontally
 * scrolling row of filter chips. The chip highlight is read from the HomeUiState passed in, not
 * from the tap itself.
 */
package app.sdui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.feed.ActiveTab
import app.feed.HomeRepository
import app.feed.HomeUiState
import app.feed.draw
import app.i18n.I18n
import app.network.HomeUiComponentDto
import app.network.HomeUiPropsDto
import app.nordarex.SkillTab

/** The header component of the home layout. */
data class SduiHeader(val id: String, val props: HomeUiPropsDto) {
    /** The header's translated title; a blank one falls back to "Home". */
    fun title(): String =
        I18n.getValueByPath(props.titleKey ?: props.textKey, "").ifBlank { "Home" }
}

/** What the home layout's components may show of the signed-in user. */
data class SduiUserContext(
    val displayName: String,
    val totalQuestions: Int,
    val reputation: Int,
    val unreadNotifications: Int,
    val locationText: String,
)

/**
 * The server-driven surface of the home list: the layout's cards, each with its translated title
 * and value, then the feed filter tabs. A tab selects its filter and reloads the feed.
 */
class SduiSurfaceContent(
    val cards: List<Any?>,
    val state: HomeUiState,
    val filters: List<Any?>,
    val userContext: SduiUserContext,
    val navController: NavHostController,
    val activeTab: MutableState<ActiveTab>,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.draw {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // cards and filters are untyped lists. filterIsInstance drops nulls and elements of
            // any other type, so only HomeUiComponentDto cards and SkillTab tabs are drawn.
            cards.filterIsInstance<HomeUiComponentDto>().forEach { card ->
                val props = card.props
                // titleKey is used when present, otherwise textKey, in the same order as
                // SduiHeader.title.
                val title = I18n.getValueByPath(props.titleKey ?: props.textKey, "")
                val value = props.value.orEmpty()
                // A component with neither a title nor a value is skipped entirely, so no empty
                // card appears. Either line on its own still gets a card.
                if (title.isNotBlank() || value.isNotBlank()) {
                    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                        Column(Modifier.padding(16.dp)) {
                            if (title.isNotBlank()) Text(title, style = MaterialTheme.typography.titleMedium)
                            if (value.isNotBlank()) Text(value, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A chip is selected only when its key equals state.selectedFilter. A tap just
                // calls selectFilter, and the highlight moves once a new state arrives.
                filters.filterIsInstance<SkillTab>().forEach { tab ->
                    FilterChip(
                        selected = state.selectedFilter == tab.key,
                        onClick = { HomeRepository.selectFilter(tab.key) },
                        label = { Text(tab.label) },
                    )
                }
            }
        }
    }
}
