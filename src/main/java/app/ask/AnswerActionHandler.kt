/*
 * Reacts to one answerer action per instance, picked by caseIndex: 0 takes a Long time, and any
 * other index takes a QuestionCandidateDto. Each branch does nothing while the view model's
 * questionId is null. Otherwise it updates the view model's shared id sets or UI state and
 * launches coroutine work in viewModelScope.
 */
package app.ask

import androidx.lifecycle.viewModelScope
import app.candidate.CandidateReopened
import app.compose.lambdas.ScheduleSuspendLambda
import app.network.QuestionCandidateDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AnswerActionHandler(private val viewModel: AnswererSelectionViewModel, private val caseIndex: Int) : (Any) -> Unit {
  override fun invoke(value: Any) {
    when (caseIndex) {
      0 -> {
        // A value of another type throws ClassCastException here.
        val scheduledTime = value as Long
        val qId = viewModel.questionId
        if (qId != null) {
          viewModel.viewModelScope.launch(block = ScheduleSuspendLambda(qId, scheduledTime, viewModel, null, 4))
        }
      }
      1 -> {
        val candidate = value as QuestionCandidateDto
        val id = candidate.userId
        val qId = viewModel.questionId
        if (qId != null) {
          viewModel.seenIds.add(id)
          ActiveUsers.removeUser(id)
          // Clears either selection only if it points at this user; a selection of any other user
          // stays.
          viewModel.uiState.update { current ->
            current.copy(selectedUserId = if (current.selectedUserId == id) null else current.selectedUserId, softSelectedUserId = if (current.softSelectedUserId == id) null else current.softSelectedUserId)
          }
          val aId = candidate.answerId
          // With no answerId, the seen and selection changes above still stand.
          if (aId != null) {
            viewModel.viewModelScope.launch(block = RetryTimeoutConfig(qId, aId, candidate, null, 0))
          }
        }
      }
      else -> {
        val candidate = value as QuestionCandidateDto
        val questionId = viewModel.questionId
        if (questionId != null) {
          val aId = candidate.answerId
          if (aId != null) {
            // add returns false for an already dismissed user, which emits CandidateReopened; the
            // launch runs either way.
            val newlyDismissed = viewModel.dismissedIds.add(candidate.userId)
            if (!newlyDismissed) viewModel.emitEvent(CandidateReopened(aId, questionId))
            viewModel.viewModelScope.launch(block = RetryTimeoutConfig(questionId, aId, candidate, null, 1))
          }
        }
      }
    }
  }
}
