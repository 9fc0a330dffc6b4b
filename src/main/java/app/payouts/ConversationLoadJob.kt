/*
 * Two callable jobs: one asks the view model to load the conversation only when enabled; the other
 * sets the shared visibility flag to true only when a quote exists and hiding is off.
 */
package app.payouts

import androidx.compose.runtime.MutableState
import app.chat.ConversationViewModel
import app.network.WithdrawalQuote

internal class ConversationLoadJob(
        private val viewModel: ConversationViewModel,
        private val conversationId: String,
        private val enabled: Boolean
) {
    operator fun invoke() {
        if (enabled) {
            viewModel.loadConversation(conversationId)
        }
    }
}

internal class QuoteVisibilityJob(
        private val quote: WithdrawalQuote?,
        private val visible: MutableState<Boolean>,
        private val hidden: Boolean
) {
    operator fun invoke() {
        visible.value = !hidden && quote != null
    }
}
