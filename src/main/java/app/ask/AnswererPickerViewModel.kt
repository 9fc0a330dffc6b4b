package app.ask

import androidx.lifecycle.ViewModel
import app.network.AnswerDto
import app.network.QuestionCandidateDto
import kotlinx.coroutines.flow.MutableStateFlow

/** State of the answerer picker: its load status and the question's view count. */
data class AnswererPickerUiState(val state: ViewStatus, val questionViews: Int)

/** Holds the answerer picker's state; [AnswererLoader] fills it and the shared candidate list. */
class AnswererPickerViewModel : ViewModel() {
    val uiState = MutableStateFlow(AnswererPickerUiState(ViewStatus.Loading, 0))
}

/** An answer as the picker lists its answerer. */
internal fun AnswerDto.toCandidate(): QuestionCandidateDto = QuestionCandidateDto(
    userId = userId,
    answerId = id,
    displayName = displayName,
    answerPreview = answerPreview,
    distanceKm = distanceKm,
    isExpert = isExpert,
    isNewMember = isNewMember,
    answererTier = answererTier,
    reputation = reputation,
    rating = rating,
    isAi = isAi,
    reputationBand = reputationBand,
    isFreeCard = isFreeCard,
    freeForChat = freeForChat,
)
