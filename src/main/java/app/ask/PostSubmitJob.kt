/*
 * Posts a new question and moves the user to answerer selection. It first reports the ping count
 * to the repository, then uploads the trimmed text, tags, location, time limit, bounty and
 * non-empty attachments through BackendApi.createPost. It records the created question as
 * QuestionState.pendingQuestion before navigating, so that state is set whenever navigation
 * happens. Failures are sorted by exception type into the loading flag and error message, and the
 * submit status returns to Idle in every case.
 */
package app.ask

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.location.ui.MapLocation
import app.network.AttachmentUpload
import app.network.BackendApi
import app.network.NetworkBackendException
import app.network.RateLimitedException
import app.route.AnswererSelection
import app.workflow.PendingQuestion
import app.workflow.QuestionAttachment
import app.workflow.QuestionState

class PostSubmitJob(
    private val repository: AnswerCountViewModel,
    private val attachments: MutableList<LocalAttachment>,
    private val tags: MutableState<List<String>>,
    private val navController: NavController,
    private val pingCount: MutableIntState,
    private val questionText: MutableState<String>,
    private val location: MutableState<MapLocation>,
    private val timeLimitMillis: MutableFloatState,
    private val bountyCents: MutableState<Int?>,
    private val loading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val status: MutableState<SubmitState>,
) {

    suspend fun run() {
        try {
            // This runs before anything is posted, so if it throws, no post is created and the
            // catch blocks handle it.
            repository.sendCount(pingCount.value)

            // Only attachments that actually carry data are uploaded
            val selectedItems = attachments.filter { it.bytes.isNotEmpty() }
            val clean = questionText.value.trim()
            // Drops everything up to and including the first '#': "#food" gives "food", "a#b"
            // gives "b", and a tag without '#' is kept unchanged.
            val hashtags = tags.value.map { tag -> tag.substringAfter('#') }
            val selLocation = location.value
            // The time limit is converted from milliseconds to seconds, e.g. 90000f becomes 90.0.
            val timeLimitSeconds = timeLimitMillis.floatValue / 1000f

            // Create attachment upload list for API
            val attachmentUploads = selectedItems.map { item ->
                AttachmentUpload(
                    filename = item.sourceLabel,
                    mimeType = item.mimeType,
                    bytes = item.bytes,
                )
            }

            // answerCount is sent as the literal 12, independent of pingCount.value.
            val createdQuestion = BackendApi.createPost(
                text = clean,
                hashtags = ArrayList(hashtags),
                timeLimitSeconds = timeLimitSeconds,
                locationLabel = selLocation.label,
                locationLatitude = selLocation.latitude,
                locationLongitude = selLocation.longitude,
                answerCount = 12,
                bountyCents = bountyCents.value,
                attachments = ArrayList(attachmentUploads),
            )

            // Convert API attachment keys back to QuestionAttachment list
            val attachmentKeys = createdQuestion.attachmentKeys
            // Keys are matched to attachments by position; when fewer keys come back, the
            // attachment's sourceLabel is used as its id, e.g. three items and two keys leave the
            // third with its label.
            val questionAttachments = selectedItems.mapIndexed { index, item ->
                val key = attachmentKeys.getOrElse(index) { item.sourceLabel }
                QuestionAttachment(
                    id = key,
                    label = item.sourceLabel,
                )
            }

            QuestionState.pendingQuestion = PendingQuestion(
                questionId = createdQuestion.id,
                questionText = createdQuestion.body,
                locationLabel = createdQuestion.location.label,
                askerAttachments = ArrayList(questionAttachments),
                moneyAmount = 1,
                moneyCurrency = "INR",
            )
            // launchSingleTop stops a second AnswererSelection entry being pushed if it is already
            // at the top of the back stack.
            navController.navigate(AnswererSelection.INSTANCE) {
                launchSingleTop = true
            }
        } catch (error: NetworkBackendException) {
            // This branch sets loading to true and clears the error message, unlike the other two
            // failure branches.
            setFlag(
                loading = loading,
                value = true,
            )
            errorMessage.value = null
        } catch (error: RateLimitedException) {
            setFlag(
                loading = loading,
                value = false,
            )
            // The wait comes from the exception, e.g. retryAfterSeconds = 30 shows "try again in
            // 30s".
            errorMessage.value = "We're a bit busy — try again in ${error.retryAfterSeconds}s"
        } catch (error: Exception) {
            setFlag(
                loading = loading,
                value = false,
            )
            // An exception without a message falls back to "Failed to post".
            errorMessage.value = error.message ?: "Failed to post"
        } finally {
            // Runs after success too, so status is Idle even once navigation has been requested.
            status.value = SubmitState.Idle
        }
    }
}
