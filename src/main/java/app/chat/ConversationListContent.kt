/*
 * Adds the chat's rows to a lazy list. Context rows come first: a pending question, the first
 * answer and, when the amount is positive, a payment status. Then it adds either an empty-state
 * row or one row per message. Fixed keys keep the context rows stable across recompositions.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.network.ConversationMessageDto
import app.network.VideoInviteRole as Role
import app.workflow.PendingQuestion

internal fun LazyListScope.ConversationListContent(
    handlerInvoke: PendingQuestion?,
    normalizedPaths: ChatUiState,
    destinationServiceCallList: List<*>,
    role: Role,
    registerOptionalEntity: String,
    index: String,
    resId: String,
    handler: ConversationViewModel,
    conversationId: String,
    inputState: MutableState<*>,
) {
    handlerInvoke?.let { item("ctx_question") { } }
    // The answer row depends on uiState's messages, not on the message list passed in, and only
    // the first answerer message counts.
    val answerer = normalizedPaths.messages.firstOrNull { it.role == Role.Answerer }
    answerer?.let { item("ctx_answer") { } }
    // A missing question or amount gives 0, so no payment row appears; an amount of 50 shows one,
    // with a blank currency if none is set.
    val amount = handlerInvoke?.moneyAmount ?: 0
    if (amount > 0) {
        // The asker pays the question's amount on acceptance, the answerer receives it.
        item("ctx_payment") { paymentStatus(amount, handlerInvoke?.moneyCurrency.orEmpty(), role == Role.Answerer) }
    }
    if (destinationServiceCallList.isEmpty()) item("empty_state") { }
    // Each element is cast to ConversationMessageDto, so an element of any other type throws when
    // its row is composed.
    items(destinationServiceCallList) { messageRow(it as ConversationMessageDto, resId) }
}
