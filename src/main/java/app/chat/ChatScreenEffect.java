/*
 * Re-runs the conversation screen composable. invoke casts its first argument to Composer and
 * ignores the second. Whatever kind holds, it calls QaComposablesKt.conversationScreen with the
 * stored NavHostController and ConversationViewModel.
 */
package app.chat;

import kotlin.Unit;

import app.functions.Function2;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatScreenEffect implements Function2 {
    public final int kind;
    /**
     * Passed as the first argument to conversationScreen.
     */
    public final NavHostController viewModel;
    public final ConversationViewModel callbacks;

    public ChatScreenEffect(NavHostController viewModel, ConversationViewModel callbacks, int slot, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int k = kind;
        Composer composer = (Composer) p1;
        switch (k) {
            case 0: {
                // Flags of 1 set only the lowest bit, the bit this package's composables pass as
                // the second argument to shouldExecute.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                QaComposablesKt.conversationScreen(viewModel, callbacks, composer, flags);
                break;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                QaComposablesKt.conversationScreen(viewModel, callbacks, composer, flags);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
