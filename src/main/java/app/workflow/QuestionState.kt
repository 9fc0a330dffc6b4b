package app.workflow

import app.ask.LocalAttachment
import app.config.MobileRuntimeConfigState
import app.location.ui.MapLocation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The config currency is read once, on first access, so later config changes do not reach the
 * seeded draft.
 */
object QuestionState {
    var pendingQuestion: PendingQuestion? = null

    var selectedAnswerer: SelectedAnswerer? = null
    val draftState = MutableStateFlow(AskQuestionDraft())
    /**
     * This is a read-only view, so only code holding draftState can change the draft.
     */
    val draftStateView = draftState.asStateFlow()
    init {
        // Seed the draft currency from config, falling back to INR when blank.
        draftState.update {
            val current = MobileRuntimeConfigState.current()?.questionAmount?.currency.orEmpty()
            // isBlank also covers whitespace-only values.
            it.copy(moneyCurrency = if (current.isBlank()) "INR" else current)
        }
    }

    var items: List<Any> = emptyList()

    var moneyCurrency: String? = null

    var draftText: String? = null

    /**
     * Replaces the pending question with one for [questionId] holding only [questionText].
     */
    fun setDraft(questionId: String, questionText: String) {
        pendingQuestion = PendingQuestion(questionId, questionText)
    }

    /** The ask screen opened on [draft]: a new question starts from it, with nothing in flight. */
    fun onScreenOpened(draft: AskQuestionDraft) {
        draftState.value = draft
        pendingQuestion = null
        selectedAnswerer = null
        items = emptyList()
        moneyCurrency = null
        draftText = null
    }

    /** Mirrors the ask form into the draft; the radius is in km, attachments are kept by id. */
    fun save(
        text: String,
        radiusKm: Float,
        location: MapLocation,
        hasLocation: Boolean,
        category: Set<String>,
        attachments: List<LocalAttachment>,
    ) {
        draftState.update {
            it.copy(
                questionText = text, radius = radiusKm, latitude = location.latitude, longitude = location.longitude,
                locationLabel = location.label, hasUserSelectedLocation = hasLocation, selectedTags = category,
                attachments = attachments.map { attachment -> attachment.id },
            )
        }
    }
}
