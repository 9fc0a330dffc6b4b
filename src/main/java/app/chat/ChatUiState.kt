package app.chat

import app.network.ConversationMessageDto
import app.network.ConversationPaymentDto
import app.workflow.PendingQuestion

/**
 * The conversation screen's state: its messages and attachment keys, the video state
 * (placeholder), the payment under negotiation, the question waiting to be asked and the send state.
 */
internal data class ChatUiState(
    val messages: List<ConversationMessageDto>,
    val attachments: Map<String, String>,
    val conversationTag: String,
    val canSendMessages: Boolean,
    val placeholder: ChatScreenHelpers,
    val conversationNegotiation: ConversationPaymentDto?,
    val isAwaitingResponse: Boolean,
    val pendingQuestion: PendingQuestion?,
    val isSending: Boolean,
)
