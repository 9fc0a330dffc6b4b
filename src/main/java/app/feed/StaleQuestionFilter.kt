/*
 * Predicate that reports an item as stale only when strictly more than maxAge has passed since it
 * was received.
 */
package app.feed

class StaleQuestionFilter(
    val currentTime: Long,
    val maxAge: Long,
) : (app.feed.LiveQuestionItem) -> Boolean {
    override fun invoke(it: app.feed.LiveQuestionItem): Boolean {
        val receivedAt = it.receivedAt
        return currentTime - receivedAt > maxAge
    }
}
