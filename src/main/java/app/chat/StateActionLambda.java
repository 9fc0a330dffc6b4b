/*
 * Runs one of three actions on a ConversationViewModel when invoked with no arguments. Action 0
 * calls load; the others replace uiState with a copy that has one field set to null. Each
 * replacement reads the current value, builds the copy from it and writes it with compareAndSet.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * action 0 reloads. Action 1 rewrites uiState without the pending question, action 2 without the
 * negotiation.
 */
public final class StateActionLambda implements Function0 {
    /**
     * Any value other than 0 and 1 behaves as action 2.
     */
    public final int action;
    public final ConversationViewModel $vm;

    public StateActionLambda(ConversationViewModel conversationViewModel, int action) {
        this.action = action;
        this.$vm = conversationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                $vm.load();
                return Unit.INSTANCE;
            case 1:
                {
                    // compareAndSet fails if another writer changed the state between getValue and
                    // the swap. The loop then rebuilds the copy from the newer value, so that
                    // writer's changes are kept.
                    MutableStateFlow uiState = $vm.uiState;
                    Object value;
                    // retry until the state swap succeeds
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            ((ChatUiState) value).copy(((ChatUiState) value).getMessages(), ((ChatUiState) value).getAttachments(), ((ChatUiState) value).getConversationTag(), ((ChatUiState) value).getCanSendMessages(), ((ChatUiState) value).getPlaceholder(), ((ChatUiState) value).getConversationNegotiation(), ((ChatUiState) value).isAwaitingResponse(), null, ((ChatUiState) value).isSending()))) {}
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableStateFlow uiState = $vm.uiState;
                    Object value;
                    // The same loop, but here the sixth copy argument is null and the eighth keeps
                    // getPendingQuestion, the reverse of action 1.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            ((ChatUiState) value).copy(((ChatUiState) value).getMessages(), ((ChatUiState) value).getAttachments(), ((ChatUiState) value).getConversationTag(), ((ChatUiState) value).getCanSendMessages(), ((ChatUiState) value).getPlaceholder(), null, ((ChatUiState) value).isAwaitingResponse(), ((ChatUiState) value).getPendingQuestion(), ((ChatUiState) value).isSending()))) {}
                    return Unit.INSTANCE;
                }
        }
    }
}
