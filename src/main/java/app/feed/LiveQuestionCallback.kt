package app.feed

/** A live question row's dismissal (kind 0): the question leaves the live list and the feed. */
class LiveQuestionCallback(val item: LiveQuestionItem, val kind: Int) : () -> Unit {
    override fun invoke() = HomeRepository.dismissNotification(item.item.questionId)
}
