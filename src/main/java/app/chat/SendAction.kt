package app.chat

import app.network.VideoInviteRole as Role

/**
 * A chat send action: kind 0, the top bar's call button, invites the other user of the conversation
 * to a video call (MessageContent, left out, passes kind 1 for its send button).
 */
internal class SendAction(
    private val viewModel: ConversationViewModel,
    private val conversationId: String,
    private val role: Role,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.inviteToVideo(conversationId, role)
    }
}
