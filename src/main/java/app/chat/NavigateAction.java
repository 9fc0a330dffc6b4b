package app.chat;

import androidx.navigation.NavHostController;

import app.feed.LiveQuestionItem;
import app.network.ConversationSummaryDto;
import app.network.MyQuestionDto;
import app.route.AnswerQuestion;
import app.route.Chat;
import app.route.QuestionHistory;
import app.workflow.QuestionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A list row's click (ListItemContent): kind 1 opens an inbox conversation's chat, kind 2 a live
 * question to answer, any other kind the history of one of the user's questions.
 */
public final class NavigateAction implements Function0 {
    public final int kind;
    public final NavHostController navigator;
    public final Object item;

    public NavigateAction(int kind, ConversationSummaryDto conversation, NavHostController navigator) {
        this.kind = kind;
        this.navigator = navigator;
        this.item = conversation;
    }

    public NavigateAction(int kind, NavHostController navigator, Object item) {
        this.kind = kind;
        this.navigator = navigator;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                // The chat screen opens the conversation that was set last.
                ConversationSummaryDto conversation = (ConversationSummaryDto) item;
                QuestionState.INSTANCE.setDraft(conversation.getId(), conversation.getQuestionTitle());
                navigator.navigate((Object) Chat.INSTANCE);
                break;
            }
            case 2:
                navigator.navigate((Object) new AnswerQuestion(((LiveQuestionItem) item).getItem().getQuestionId()));
                break;
            default:
                navigator.navigate((Object) new QuestionHistory(((MyQuestionDto) item).getId()));
                break;
        }
        return Unit.INSTANCE;
    }
}
