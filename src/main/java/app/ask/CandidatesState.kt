package app.ask

import app.network.QuestionCandidateDto

/** Candidate search state of the answerer selection: still searching, or the candidates found. */
sealed interface CandidatesState

data object CandidatesSearching : CandidatesState

data class CandidatesFound(val candidates: List<QuestionCandidateDto>) : CandidatesState
