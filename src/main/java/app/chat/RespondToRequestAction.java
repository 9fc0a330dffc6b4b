package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.network.Decision;
import app.network.VideoInviteDto;
import app.network.VideoInviteRole;

/**
 * Click handler for a video invite. Variant 0 accepts it and any other variant declines it. invite
 * must be non-null, because its id is read only when the click fires.
 */
public final class RespondToRequestAction implements Function0 {
    public final int variant;
    public final ConversationViewModel viewModel;
    public final String conversationId;
    public final VideoInviteDto invite;
    public final VideoInviteRole role;

    /**
     * The role is passed on to respondToInvite unchanged for both decisions.
     */
    public RespondToRequestAction(ConversationViewModel conversationViewModel, String str, VideoInviteDto videoInviteDto, VideoInviteRole agoraRole, int i) {
        this.variant = i;
        this.viewModel = conversationViewModel;
        this.conversationId = str;
        this.invite = videoInviteDto;
        this.role = agoraRole;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.respondToInvite(this.conversationId, this.invite.getId(), this.role, Decision.Accept);
                break;
            default:
                this.viewModel.respondToInvite(this.conversationId, this.invite.getId(), this.role, Decision.Decline);
                break;
        }
        return Unit.INSTANCE;
    }
}
