package app.ask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import answers.CandidateCard
import app.answer.tiers.TierMessageLambda
import app.i18n.I18n
import app.workflow.QuestionState
import kotlinx.coroutines.CoroutineScope

/** Shared pieces of the question screens (ask, answerer selection, answer, rating, history); [PlanOption] extends it. */
abstract class QuestionComposables {
    companion object {
        /** The candidate state once the search for answerers ended with nobody. */
        @JvmField
        val noCandidates: CandidatesState = CandidatesFound(emptyList())

        /**
         * The answerer selection screen (route AnswererSelection): the pending question's
         * candidates, picked with each card's action; a null [viewModel] takes the screen's own.
         */
        @JvmStatic
        @Composable
        @Suppress("UNCHECKED_CAST")
        fun ratingScreen(navController: NavHostController, viewModel: AnswererSelectionViewModel?) {
            val vm = viewModel ?: viewModel<AnswererSelectionViewModel>()
            val uiState = vm.uiState.collectAsState()
            val state = uiState.value
            val question = QuestionState.pendingQuestion
            val scope = rememberCoroutineScope()
            val snackbarHostState = remember { SnackbarHostState() }
            LaunchedEffect(vm, question) {
                if (question != null && vm.questionId != question.questionId) vm.loadQuestion(question.questionId)
            }
            LaunchedEffect(state.scheduleError) {
                (ResultNavigationCoroutine(scope, uiState, snackbarHostState, null, 0) as suspend CoroutineScope.() -> Unit)(this)
            }
            LaunchedEffect(state.retargetError) {
                (ResultNavigationCoroutine(scope, uiState, snackbarHostState, null, 1) as suspend CoroutineScope.() -> Unit)(this)
            }
            Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
                Column(
                    Modifier.fillMaxSize().padding(padding).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    if (question != null) Text(question.questionText, style = MaterialTheme.typography.titleMedium)
                    (TierMessageLambda(state.questionViews, 0) as @Composable () -> Unit)()
                    val candidates = state.state
                    if (candidates is CandidatesFound && candidates.candidates.isNotEmpty()) {
                        LazyColumn(Modifier.fillMaxWidth()) {
                            items(candidates.candidates, key = { it.userId }) { candidate ->
                                CandidateCard(
                                    candidate = candidate,
                                    offsetX = 0f,
                                    highlighted = state.selectedUserId == candidate.userId,
                                    onViewFullAnswer = {},
                                    onAction = { vm.selectAnswer(candidate) },
                                    onReport = {},
                                    onItemClick = {},
                                )
                            }
                        }
                    } else if (candidates is CandidatesFound) {
                        Text("No answerers found yet")
                        TextButton(onClick = DialogActions(vm, 1)) { Text("Search again") }
                    } else {
                        CircularProgressIndicator()
                        Text("Looking for answerers…")
                    }
                }
            }
            val dialog = state.emptyTierDialog
            if (dialog != null) {
                AlertDialog(
                    onDismissRequest = DialogActions(vm, 0),
                    confirmButton = {
                        // The lowest tier has no tier below it, so only searching everyone is offered.
                        if (dialog.tier > 0) {
                            TextButton(onClick = DialogActions(vm, 3), enabled = !state.retargetInFlight) {
                                Text(I18n.rememberLookup("answerer_selection", "empty_tier_button_lower", "Get Cheaper Expert"))
                            }
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = DialogActions(vm, 4), enabled = !state.retargetInFlight) {
                            Text(I18n.rememberLookup("answerer_selection", "empty_tier_button_everyone", "Search Everyone"))
                        }
                    },
                    text = TierMessageLambda(dialog.tier, 2) as @Composable () -> Unit,
                )
            }
        }
    }
}
