package app.cards

import app.network.FeedItemDto

/** Content type of a feed row: the question's type ("local", ...), so rows of one type reuse their layout. */
class FeedContentType(val items: List<FeedItemDto>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].questionType
}
