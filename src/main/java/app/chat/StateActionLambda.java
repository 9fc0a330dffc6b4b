package app.chat;

import nc.d1_2;

/**
 * action 0 reloads. Actions 1 and 2 each rewrite uiState through copy$default with a different
 * mask.
 */
public final class StateActionLambda implements yb.a_2 {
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
                return ib.i0_2.a;
            case 1:
                {
                    d1_2 uiState = $vm.uiState;
                    Object value;
                    // retry until the state swap succeeds
                    while (!uiState.i(value = uiState.getValue(),
                            ChatUiState.copy$default((ChatUiState) value, null, null, null, false, null, null, false, null, false, 383))) {}
                    return ib.i0_2.a;
                }
            default:
                {
                    d1_2 uiState = $vm.uiState;
                    Object value;
                    // This loop works like the action 1 loop. A lost race re-reads the current
                    // state rather than overwriting a newer value.
                    while (!uiState.i(value = uiState.getValue(),
                            ChatUiState.copy$default((ChatUiState) value, null, null, null, false, null, null, false, null, false, 479))) {}
                    return ib.i0_2.a;
                }
        }
    }
}
