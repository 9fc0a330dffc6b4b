package app.ask

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.candidate.CandidateClosed
import app.candidate.CandidateEvent
import app.candidate.CandidateOpened
import app.config.MobileRuntimeConfigState
import app.events.AnswerReceived
import app.events.AppEvent
import app.events.QuestionDispatchEmptyTier
import app.location.ui.MapLocation
import app.network.AttachmentUpload
import app.network.BackendApi
import app.network.EngagementEventDto
import app.network.EventType
import app.network.QuestionCandidateDto
import app.network.QuestionKeys
import app.network.RetargetTierCall
import app.network.RetargetTierRequestDto
import app.network.routePath
import app.workflow.PendingQuestion
import app.workflow.QuestionAttachment
import app.workflow.QuestionState
import app.workflow.SelectedAnswerer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import storage.FileLineStore
import kotlin.coroutines.cancellation.CancellationException

/**
 * Answerer selection after a question is posted: the question's candidates, the asker's pick, the
 * empty-tier dialog and the retarget to another tier. The screens read [uiState]; the event stream
 * (StartupEventHandler) and the candidate actions write it.
 */
class AnswererSelectionViewModel : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(
        AnswererSelectionUiState(CandidatesSearching, null, true, null, false, null, 0, null, false, null)
    )

    /** The question whose candidates are shown; null until [loadQuestion]. */
    @JvmField
    var questionId: String? = null

    /** Users removed from the list; they are not shown again. */
    val seenIds: MutableSet<String> = mutableSetOf()

    /** Users whose card was dismissed once; a second dismissal reports a reopen. */
    val dismissedIds: MutableSet<String> = mutableSetOf()

    /** Users left out of every candidate list. */
    val excludedIds: MutableSet<String> = mutableSetOf()

    /** Ends the search after the configured timeout; cancelled when candidates arrive. */
    var searchJob: Job? = null

    /** The wait before the next reload of loaded candidates (RefreshLoop variant 1). */
    private var refreshJob: Job? = null

    init {
        viewModelScope.launch { RefreshLoop(this@AnswererSelectionViewModel, 0)(this) }
    }

    /**
     * The event stream's news for the shown question: a new answer reloads the candidates, an
     * empty tier opens the empty-tier dialog for it.
     */
    fun onAnswererEvent(event: AppEvent) {
        val id = questionId ?: return
        when (event) {
            is AnswerReceived -> loadQuestion(id)
            is QuestionDispatchEmptyTier ->
                if (event.questionId == id) uiState.update { it.copy(emptyTierDialog = EmptyTierDialogState(event.tier)) }
            else -> {}
        }
    }

    /** Loads the question's candidates and view count, and searches on while none came. */
    fun loadQuestion(questionId: String) {
        this.questionId = questionId
        viewModelScope.launch {
            try {
                val candidates = BackendApi.fetchCandidates(questionId).map { it.toCandidate() }
                    .filter { it.userId !in excludedIds && it.userId !in seenIds }
                if (candidates.isNotEmpty()) {
                    searchJob?.cancel()
                    uiState.update { it.copy(state = CandidatesFound(candidates), stillSearching = false, error = null) }
                } else {
                    uiState.update { it.copy(state = CandidatesSearching, stillSearching = true, error = null) }
                    startSearchTimeout()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The list stays as it was; the view count below is still tried.
                uiState.update { it.copy(error = e.message ?: "Failed to load answerers") }
            }
            runCatching { BackendApi.fetchResource(questionId) }
                .onSuccess { question -> uiState.update { it.copy(questionViews = question.views) } }
                .onFailure { if (it is CancellationException) throw it }
            refreshJob?.cancel()
            refreshJob = viewModelScope.launch { RefreshLoop(this@AnswererSelectionViewModel, 1)(this) }
        }
    }

    private fun startSearchTimeout() {
        searchJob?.cancel()
        val seconds = MobileRuntimeConfigState.current()?.routes?.answererSelection?.searchTimeoutSeconds ?: 300
        searchJob = viewModelScope.launch {
            delay(seconds * 1000L)
            uiState.update {
                if (it.state is CandidatesSearching) it.copy(state = QuestionComposables.noCandidates, stillSearching = false)
                else it.copy(stillSearching = false)
            }
        }
    }

    /**
     * The asker picks [candidate]: it becomes the selected answerer of the pending question and its
     * answer is accepted, which opens the chat. A failed accept clears the selection again.
     */
    fun selectAnswer(candidate: QuestionCandidateDto) {
        uiState.update { it.copy(selectedUserId = candidate.userId, softSelectedUserId = null) }
        QuestionState.selectedAnswerer = SelectedAnswerer(
            candidate.userId, candidate.answerId, candidate.displayName, candidate.distanceKm,
            candidate.isExpert, candidate.reputation, candidate.rating,
        )
        val answerId = candidate.answerId ?: return
        viewModelScope.launch {
            try {
                BackendApi.acceptAnswer(answerId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                QuestionState.selectedAnswerer = null
                uiState.update { if (it.selectedUserId == candidate.userId) it.copy(selectedUserId = null) else it }
            }
        }
    }

    /**
     * Sends the question on to answerers of [tier] (any tier when null). When that tier has nobody,
     * the empty-tier dialog opens for it; otherwise the dialog closes and the search starts again.
     */
    fun hideAnswer(tier: Int?) {
        val id = questionId ?: return
        uiState.update { it.copy(retargetInFlight = true, retargetError = null) }
        viewModelScope.launch {
            try {
                val response = RetargetTierCall(routePath(QuestionKeys.questionById(id) / "retarget"), RetargetTierRequestDto(tier)).execute()
                uiState.update {
                    if (response.emptyTier) it.copy(retargetInFlight = false, emptyTierDialog = EmptyTierDialogState(tier ?: 0))
                    else it.copy(retargetInFlight = false, emptyTierDialog = null, state = CandidatesSearching, stillSearching = true)
                }
                if (!response.emptyTier) startSearchTimeout()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                uiState.update { it.copy(retargetInFlight = false, retargetError = e.message ?: "Failed to retarget") }
            }
        }
    }

    /**
     * Posts the ask screen's question (its tags without the '#', the radius in km, [answererCount]
     * answerers to notify, the picked files that carry bytes); on success it becomes the pending
     * question whose candidates this view model follows. A failed post leaves no pending question.
     */
    suspend fun submit(
        text: String,
        radiusM: Float,
        location: MapLocation,
        tags: Set<String>,
        answererCount: Int,
        attachments: List<LocalAttachment>,
        useCredits: Boolean,
    ) {
        val files = attachments.filter { it.bytes.isNotEmpty() }
        // A failure, the quota refusal included, goes to the caller, which shows the plan or the error.
        val created = BackendApi.createPost(
            text.trim(), ArrayList(tags.map { it.substringAfter('#') }), radiusM / 1000f, location.label,
            location.latitude, location.longitude, answererCount, null,
            ArrayList(files.map { AttachmentUpload(it.sourceLabel, it.mimeType, it.bytes) }),
        )
        QuestionState.pendingQuestion = PendingQuestion(
            created.id, created.body, created.location.label,
            files.mapIndexed { index, file -> QuestionAttachment(created.attachmentKeys.getOrElse(index) { file.sourceLabel }, file.sourceLabel) },
        )
        loadQuestion(created.id)
    }

    /** Appends [event] to the engagement events that EngagementEventUploadWorker uploads. */
    internal fun emitEvent(event: CandidateEvent) {
        val type = when (event) {
            is CandidateOpened -> EventType.CandidateOpened
            is CandidateClosed -> EventType.CandidateClosed
            else -> EventType.CandidateReopened
        }
        val payload = if (event is CandidateClosed) {
            buildJsonObject { put("read_time_ms", event.readTimeMs); put("max_scroll_depth", event.maxScrollDepth) }
        } else {
            buildJsonObject { }
        }
        val line = FileLineStore.getInstance().json.encodeToString(
            EngagementEventDto.serializer(),
            EngagementEventDto(event.clientEventId, event.answerId, event.questionId, type, payload, event.occurredAt.toString()),
        )
        viewModelScope.launch {
            val store = FileLineStore.getInstance()
            store.mutex.withLock { store.writeLines(store.readLines() + line) }
        }
    }
}
