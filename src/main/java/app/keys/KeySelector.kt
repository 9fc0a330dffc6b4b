package app.keys

import app.feed.LiveQuestionItem
import app.network.FeedItemDto

/** The key of a home list row: kind 27 a feed question's id, kind 28 a live question's id. */
class KeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        27 -> (item as FeedItemDto).itemId
        else -> (item as LiveQuestionItem).item.questionId
    }
}
