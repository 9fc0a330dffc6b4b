/*
 * Fetches the user's questions from the backend into a Compose state. How failures are handled
 * depends on the list kind it was built with.
 */
package app.ask

import android.util.Log
import androidx.compose.runtime.MutableState
import app.network.BackendApi
import app.network.MyQuestionDto

class MyQuestionsLoader(
    private val kind: ListItemsComposer.Kind,
    private val out: MutableState<List<MyQuestionDto>>,
) {
    suspend fun load() {
        when (kind) {
            ListItemsComposer.Kind.FIND_ANSWER -> {
                // FIND_ANSWER keeps the previous list, without logging, when the call fails or
                // returns an empty list.
                runCatching { BackendApi.getMyQuestions() }.getOrNull()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { out.value = it }
            }

            ListItemsComposer.Kind.ASK_QUESTION -> {
                val r = runCatching { BackendApi.getMyQuestions() }
                // ASK_QUESTION stores even an empty result; on failure it leaves the state
                // unchanged and logs a warning.
                r.getOrNull()?.let { out.value = it }
                r.exceptionOrNull()?.let {
                    Log.w(
                        "HelpSupportScreen",
                        "getMyQuestions failed — question picker will be empty", it
                    )
                }
            }
        }
    }
}
