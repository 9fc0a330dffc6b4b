package app.live

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.feed.LiveQuestionItem
import app.feed.draw
import app.route.AnswerQuestion

/**
 * One live question matched to this answerer: its text, tags, offered amount and distance. A tap
 * opens it to answer.
 */
class LiveItemContent(
    val items: List<Any?>,
    val navController: NavHostController,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.draw {
        val item = (items[index] as LiveQuestionItem).item
        Card(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
                .clickable { navController.navigate(AnswerQuestion(item.questionId)) },
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(item.body, style = MaterialTheme.typography.bodyLarge)
                if (item.tags.isNotEmpty()) {
                    Text(item.tags.joinToString(" ") { "#$it" }, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary)
                }
                val amount = item.moneyAmount?.let { "$it ${item.moneyCurrency.orEmpty()}".trim() }
                val distance = item.distanceKm?.let { "%.1f km".format(it) }
                val meta = listOfNotNull(amount, distance).joinToString(" · ")
                if (meta.isNotEmpty()) Text(meta, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
