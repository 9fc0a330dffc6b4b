package app.live

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.chat.NavigateAction
import app.feed.LiveQuestionCallback
import app.feed.LiveQuestionItem
import app.feed.draw
import app.feed.liveQuestionRow

/**
 * One live question matched to this answerer, as app.chat.ListItemContent's live row (type 1)
 * draws it: a tap opens it to answer, the close button dismisses it.
 */
class LiveItemContent(
    val items: List<Any?>,
    val navController: NavHostController,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.draw {
        val live = items[index] as LiveQuestionItem
        liveQuestionRow(
            live.item,
            index,
            live.receivedAt,
            NavigateAction(2, navController, live) as () -> Unit,
            LiveQuestionCallback(live, 0),
        )
    }
}
