/*
 * Wraps backend calls for one question id, each inside runCatching so a failure never reaches the
 * caller. The avatar loaders write downloaded bytes into a Compose state. The catch-up call pulls
 * the question's answers and feeds matching ones to the candidate queue. Catch-up and delete log
 * their failures under fixed tags.
 */
package app.profile

import android.util.Log
import androidx.compose.runtime.MutableState
import app.answers.AnswerCandidateQueue
import app.network.BackendApi
import app.network.QuestionKeys

/** Suspending backend calls made for a single question id. */
internal class AnswerQueueCoroutine(private val questionId: String) {

    suspend fun loadAvatar(target: MutableState<ByteArray?>) {
        val result = runCatching { BackendApi.downloadAvatar(questionId) }
        val bytes = result.getOrNull()
        // On failure the state keeps its previous value instead of being cleared to null.
        if (result.isSuccess) target.value = bytes
    }

    suspend fun loadAvatarIfKeyed(target: MutableState<ByteArray?>) {
        questionId ?: return
        val result = runCatching { BackendApi.downloadAvatar(questionId) }
        val bytes = result.getOrNull()
        if (result.isSuccess) target.value = bytes
    }

    suspend fun catchUp() {
        val result = runCatching {
            BackendApi.fetchConversations(QuestionKeys.questionById(questionId).appendPart("answers"))
        }
        // Only answers whose questionId equals this one are enqueued, each as its own one-item
        // list, and a failed fetch enqueues nothing.
        result.getOrNull()?.forEach { answer ->
            if (answer.questionId == questionId) {
                AnswerCandidateQueue.enqueue(listOf(answer))
            }
        }
        result.exceptionOrNull()?.let {
            Log.w("AnswerCandidateQueue", "catch-up fetch failed for $questionId", it)
        }
    }

    suspend fun fetchView() {
        runCatching { BackendApi.fetchCandidates(QuestionKeys.questionById(questionId).appendPart("view")) }
    }

    suspend fun deleteQuestion() {
        val result = runCatching { BackendApi.deleteRequest(QuestionKeys.questionById(questionId)) }
        result.exceptionOrNull()?.let {
            Log.w("AnswererSelectionScreen", "deleteQuestion($questionId) failed", it)
        }
    }
}
