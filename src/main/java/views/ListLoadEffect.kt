package views

import androidx.compose.runtime.MutableState
import app.ask.ListItemsComposer
import app.ask.MyQuestionsLoader
import app.network.MyQuestionDto
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the user's questions for the support screen's question picker; [kind] is the
 * [ListItemsComposer.Kind] ordinal (1, ASK_QUESTION, keeps an empty list and logs a failure).
 */
class ListLoadEffect(val items: MutableState<List<MyQuestionDto>>, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MyQuestionsLoader(ListItemsComposer.Kind.entries[kind], items).load()
    }
}
