/*
 * Holds the question screens (answerer selection, match summary, history list, question history,
 * answering, answer acceptance) and the file helpers that PaymentViewModel.submitAnswer uses to
 * build uploads. The asker's path runs from ratingScreen, which reads
 * QuestionState.pendingQuestion and loads candidates into an AnswererSelectionViewModel, to the
 * QuestionMatchSummary route drawn by ratingScreenEntry. The history path runs through
 * answerRatingScreen to RateAnswer, drawn by answerDetailScreen. Both paths end in openChats. Most
 * screens keep their data in remembered Compose state loaded by LaunchedEffect; the selection and
 * match screens share QuestionState's pending question and selected answerer instead.
 */
package app.ask

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import java.io.IOException
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.derivedStateOf
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.setValue
import app.network.AnswerDto
import app.network.BackendApi
import app.network.MyQuestionDto
import app.network.QuestionDetailDto
import app.network.QuestionKeys
import app.route.Conversations
import app.route.RateAnswer
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.route.NavGraphAction
import app.route.QuestionMatchSummary
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.flow.update
import app.ui.listing.ListingCardContent
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyItemScope
import app.chat.ListItemContent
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.currentComposer
import app.dispatch.AppScreenContent
import app.feed.NotificationsScreen
import app.feed.tab
import y0.p_2
import answers.CandidateCard
import app.answer.tiers.TierMessageLambda
import app.i18n.I18n
import app.workflow.QuestionState
import kotlinx.coroutines.CoroutineScope

/** Shared pieces of the question screens (ask, answerer selection, answer, rating, history); [PlanOption] extends it. */
abstract class QuestionComposables {
    companion object {
        /**
         * Opens the Chats tab once an answer is accepted: what led there (the ask flow, a question's
         * history) is done and leaves the back stack, then the tab opens as the bottom bar opens it
         * (NavGraphAction kind 1), so each tab goes on showing its own screens.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun openChats(navController: NavHostController) {
            // inclusive is false, so the start destination stays and only the screens above it are
            // popped; doing this after the navigate call would also pop the Chats screen just
            // pushed.
            navController.popBackStack(navController.graph.findStartDestination().id, false)
            // The unchecked cast lets the NavGraphAction instance serve as the NavOptionsBuilder
            // block, which navigate applies while building the options.
            navController.navigate(Conversations.INSTANCE, NavGraphAction(navController, 1) as NavOptionsBuilder.() -> Unit)
        }

        /** The candidate state once the search for answerers ended with nobody. */
        @JvmField
        val noCandidates: CandidatesState = CandidatesFound(emptyList())

        /** The whole content behind [uri], or null when it can't be read. */
        @JvmStatic
        fun readBytes(context: Context, uri: Uri): ByteArray? =
            try {
                // openInputStream can return null for a provider, which ?.use turns into null; use
                // closes the stream, and the whole content is read into one array in memory.
                context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            } catch (e: IOException) {
                // Open and read failures, including FileNotFoundException (a subclass of
                // IOException), give null, so submitAnswer's mapNotNull drops that image instead
                // of failing the whole answer.
                null
            }

        /** The name the provider gives [uri], else its last path segment. */
        @JvmStatic
        fun queryDisplayName(context: Context, uri: Uri): String =
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            } ?: uri.lastPathSegment ?: "attachment"

        /** Validates and appends a picked file; errors surfaced via [errorState]. */
        @JvmStatic
        fun addAttachment(
            list: MutableList<in LocalAttachment>,
            errorState: MutableState<in String?>,
            name: String,
            mime: String,
            bytes: ByteArray,
            thumbnail: Bitmap?,
        ) = app.ask.addAttachment(list, errorState, name, mime, bytes, thumbnail)

        /** The back icons of the answer, ask and question flow top bars (AppScreenContent's pieces 9, 10, 13 and 15). */
        @JvmField
        val answerBackIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

        @JvmField
        val askQuestionIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

        @JvmField
        val topBarNavigationIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

        @JvmField
        val questionReadyIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

        /** The question flow's screen: [QuestionFlowContent] under its "Question Ready" top bar (AppScreenContent's pieces 15 and 18). */
        @JvmStatic
        @Composable
        fun QuestionFlowScreen(navController: NavHostController) {
            // The top bar and the body come from two AppScreenContent pieces, 15 and 18; the body
            // sits in a Column padded by the Scaffold's insets so it starts below the bar.
            Scaffold(topBar = { AppScreenContent(navController, 15).invoke(p_2.of(currentComposer), 0) }) { padding ->
                Column(Modifier.padding(padding)) { AppScreenContent(navController, 18).invoke(p_2.of(currentComposer), 0) }
            }
        }

        /** The question flow's content: the pending question's match summary. */
        @JvmStatic
        @Composable
        fun QuestionFlowContent(navController: NavHostController) = ratingScreenEntry(navController)

        /** Two faint lines that pulse while content loads. */
        @JvmStatic
        @Composable
        fun shimmerPlaceholder() {
            // Alpha runs from 0.3 to 0.7 in 800 ms and then reverses, so one full pulse takes 1.6
            // s. The onSurface colour is passed as its packed value converted to Long.
            val alpha = rememberInfiniteTransition().animateFloat(0.3f, 0.7f, infiniteRepeatable(tween(800), RepeatMode.Reverse))
            (SkeletonContent(MaterialTheme.colorScheme.onSurface.value.toLong(), alpha, 1) as @Composable () -> Unit)()
        }

        /**
         * The answerer selection screen (route AnswererSelection): the pending question's
         * candidates, picked with each card's action; a null [viewModel] takes the screen's own.
         */
        @JvmStatic
        @Composable
        @Suppress("UNCHECKED_CAST")
        fun ratingScreen(navController: NavHostController, viewModel: AnswererSelectionViewModel? = null) {
            // viewModel() gives the instance scoped to the current ViewModelStoreOwner, so
            // recompositions reuse it rather than creating a new one.
            val vm = viewModel ?: viewModel<AnswererSelectionViewModel>()
            // The State object itself is kept as well as its value, because the
            // ResultNavigationCoroutine calls take uiState rather than a snapshot.
            val uiState = vm.uiState.collectAsState()
            val state = uiState.value
            // The question comes from QuestionState, not from the view model, and may be null;
            // with null nothing is loaded and no title is drawn.
            val question = QuestionState.pendingQuestion
            val scope = rememberCoroutineScope()
            val snackbarHostState = remember { SnackbarHostState() }
            LaunchedEffect(vm, question) {
                // The load runs only when the view model holds a different question id. For
                // example, returning with the same pending question leaves the loaded candidates
                // as they are.
                if (question != null && vm.questionId != question.questionId) vm.loadQuestion(question.questionId)
            }
            // The effect restarts each time scheduleError changes, including a change back to
            // null, so each new value is handled once and not again on plain recompositions.
            LaunchedEffect(state.scheduleError) {
                (ResultNavigationCoroutine(scope, uiState, snackbarHostState, null, 0) as suspend CoroutineScope.() -> Unit)(this)
            }
            // Same pattern for retargetError, with ResultNavigationCoroutine kind 1.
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
                    // There are three cases: CandidatesFound with entries draws the list;
                    // CandidatesFound with none, such as noCandidates, draws the empty message;
                    // any other state draws the spinner.
                    val candidates = state.state
                    if (candidates is CandidatesFound && candidates.candidates.isNotEmpty()) {
                        LazyColumn(Modifier.fillMaxWidth()) {
                            // Keying by userId ties each card's remembered offsetX to its
                            // candidate when the list changes. LazyColumn rejects duplicate keys,
                            // so userIds must be unique.
                            items(candidates.candidates, key = { it.userId }) { candidate ->
                                // A tap on the answer, or a swipe to the right, marks the card; a swipe
                                // to the left takes the mark off and skips the candidate (AnswerActionHandler's
                                // dismiss). Picking a marked card selects its answerer and shows the match.
                                var offsetX by remember { mutableFloatStateOf(0f) }
                                // The swipe threshold is 160 dp in pixels. For example, at density
                                // 2.0 the card must travel 320 px right to be marked, or 320 px
                                // left to be dismissed.
                                val swipe = with(LocalDensity.current) { 160.dp.toPx() }
                                // The card fills its height (its answer takes what the rest leaves), so it
                                // gets the list's height rather than the list's unbounded one.
                                Box(Modifier.fillParentMaxHeight().pointerInput(candidate.userId) {
                                    // offsetX adds up each drag delta while the drag lasts. When
                                    // the drag ends it is set back to 0 whatever happened, so the
                                    // card always returns to rest. A drag shorter than the
                                    // threshold in either direction changes nothing.
                                    detectHorizontalDragGestures(
                                        onDragEnd = {
                                            if (offsetX >= swipe) vm.uiState.update { it.copy(softSelectedUserId = candidate.userId) }
                                            if (offsetX <= -swipe) { DialogActions(vm, 2).invoke(); AnswerActionHandler(vm, 2).invoke(candidate) }
                                            offsetX = 0f
                                        },
                                    ) { _, dx -> offsetX += dx }
                                }) {
                                    // The card is highlighted for either the confirmed
                                    // selectedUserId or the softSelectedUserId set by a tap or a
                                    // right swipe, so two cards can be highlighted at once.
                                    CandidateCard(
                                        candidate = candidate,
                                        offsetX = offsetX,
                                        highlighted = candidate.userId == state.selectedUserId || candidate.userId == state.softSelectedUserId,
                                        onViewFullAnswer = { candidate.answerId?.let { navController.navigate(RateAnswer(it)) } },
                                        onAction = {
                                            vm.selectAnswer(candidate)
                                            navController.navigate(QuestionMatchSummary.INSTANCE) { launchSingleTop = true }
                                        },
                                        onReport = {},
                                        onItemClick = { vm.uiState.update { it.copy(softSelectedUserId = candidate.userId) } },
                                    )
                                }
                            }
                        }
                    } else if (candidates is CandidatesFound) {
                        Text("No answerers found yet")
                        // DialogActions kind 1 serves directly as the button's onClick handler.
                        TextButton(onClick = DialogActions(vm, 1)) { Text("Search again") }
                    } else {
                        // Reached for every state that is not CandidatesFound.
                        CircularProgressIndicator()
                        Text("Looking for answerers…")
                    }
                }
            }
            // The dialog shows while emptyTierDialog is non-null. Its dismiss request and both
            // buttons all go through DialogActions (kinds 0, 3 and 4).
            val dialog = state.emptyTierDialog
            if (dialog != null) {
                AlertDialog(
                    onDismissRequest = DialogActions(vm, 0),
                    confirmButton = {
                        // The lowest tier has no tier below it, so only searching everyone is offered.
                        if (dialog.tier > 0) {
                            // Both dialog buttons are disabled while retargetInFlight is true, so
                            // a second retarget can't start before the first one ends.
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
        /**
         * The History tab (route MyQuestions) under the activity header's two tabs (app.ui.ScreenContent
         * kind 1): Notifications, the in-app notifications list, and My Interactions, the user's
         * questions, newest first, where a row opens that question's history.
         */
        @JvmStatic
        @Composable
        fun answerScreen(navController: NavHostController) {
            // The list stays empty, drawing no rows, until the loader fills it.
            val questions = remember { mutableStateOf<List<MyQuestionDto>>(emptyList()) }
            // LaunchedEffect(Unit) runs once each time the screen enters composition, so coming
            // back to this tab loads the list again.
            LaunchedEffect(Unit) { MyQuestionsLoader(ListItemsComposer.Kind.ASK_QUESTION, questions).load() }
            // Index 1 is My Interactions, so the screen opens on the questions list rather than on
            // notifications.
            var selectedTab by remember { mutableStateOf(1) }
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth()) {
                    tab("Notifications", selectedTab == 0, Modifier.weight(1f), true) { selectedTab = 0 }
                    tab("My Interactions", selectedTab == 1, Modifier.weight(1f), true) { selectedTab = 1 }
                }
                // return@Column ends the Column body after the notifications screen, so the tab
                // row stays and the questions list is not drawn.
                if (selectedTab == 0) return@Column NotificationsScreen(navController)
                LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The value is read once for this pass; the item count and the key lambda both
                    // use that same list, so they agree.
                    val list = questions.value
                    @Suppress("UNCHECKED_CAST")
                    items(list.size, key = { list[it].id }, itemContent = ListItemContent(list, navController, 2) as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
        }

        /** One of my questions: its text, answer count, status and offered coins; [onClick] opens it. */
        @JvmStatic
        @Composable
        fun questionRow(question: MyQuestionDto, onClick: () -> Unit) {
            Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
                Text(question.body, style = MaterialTheme.typography.titleMedium)
                // For example, with answersCount 3 and the fallback text this reads "Answers: 3".
                Text(
                    I18n.rememberLookup("my_questions", "answers_count", "Answers") + ": " + question.answersCount,
                    style = MaterialTheme.typography.labelSmall,
                )
                // The status label, and the coin amount when the question offers one.
                Row {
                    (QuestionRowLambda(question, 0) as @Composable () -> Unit)()
                    // The second lambda, the coin amount, is drawn only when moneyAmount is
                    // non-null; the status (kind 0) is always drawn.
                    if (question.moneyAmount != null) (QuestionRowLambda(question, 1) as @Composable () -> Unit)()
                }
            }
            HorizontalDivider()
        }

        /**
         * One question's history (route QuestionHistory): the question, its view count and the
         * answers it got; an answer opens its rating screen, and the question can be deleted.
         */
        @JvmStatic
        @Composable
        fun answerRatingScreen(navController: NavHostController, questionId: String) {
            // These three states are remembered, so they survive recomposition but start over when
            // the screen leaves composition.
            var question by remember { mutableStateOf<QuestionDetailDto?>(null) }
            var answers by remember { mutableStateOf<List<AnswerDto>>(emptyList()) }
            var error by remember { mutableStateOf<String?>(null) }
            val scope = rememberCoroutineScope()
            // The question and its answers load one after the other. If fetchResource throws,
            // fetchCandidates never runs and only the error is shown.
            LaunchedEffect(questionId) {
                try {
                    question = BackendApi.fetchResource(questionId)
                    answers = BackendApi.fetchCandidates(questionId)
                } catch (e: Exception) {
                    error = e.message ?: "Failed to load question"
                }
            }
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                val current = question
                // Without a question: a spinner while no error is set, or just the error text once
                // loading failed; nothing below is drawn in either case.
                if (current == null) {
                    if (error == null) CircularProgressIndicator()
                    return@Column
                }
                Text(current.body, style = MaterialTheme.typography.titleMedium)
                Text(I18n.rememberLookup("question_history", "views", "Views") + ": " + current.views, style = MaterialTheme.typography.labelSmall)
                // weight(1f) lets the list take only the height left over, which keeps the delete
                // button below it on screen.
                LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(answers, key = { it.id }) { answer ->
                        Column(Modifier.fillMaxWidth().clickable { navController.navigate(RateAnswer(answer.id)) }) {
                            Text(answer.displayName, style = MaterialTheme.typography.labelLarge)
                            Text(answer.answerPreview)
                        }
                        HorizontalDivider()
                    }
                }
                // Deletion runs in the composition's scope. On success the screen is popped; on
                // failure the message fills error, which shows at the top of the column.
                TextButton(onClick = {
                    scope.launch {
                        try {
                            BackendApi.deleteRequest(QuestionKeys.questionById(questionId))
                            navController.popBackStack()
                        } catch (e: Exception) {
                            error = e.message ?: "Failed to delete question"
                        }
                    }
                }) { Text(I18n.rememberLookup("question_history", "delete", "Delete")) }
            }
        }

        /**
         * Answering a question (route AnswerQuestion): [AnswerSettingsContent] draws the question,
         * the answer text with its images and the free-for-chat switch, held by its
         * [PaymentViewModel]; a sent answer goes back to the previous screen.
         */
        @JvmStatic
        @Composable
        fun questionDetailScreen(navController: NavHostController, questionId: String) {
            // The PaymentViewModel comes from the current ViewModelStoreOwner, so its draft and
            // flags outlive recompositions of this screen.
            val vm = viewModel<PaymentViewModel>()
            val uiState = vm.mutableState
            val shownState = vm.stateFlowReadOnly.collectAsState()
            val scope = rememberCoroutineScope()
            LaunchedEffect(questionId) {
                // Each step replaces the whole state value with a copy, so fields such as
                // draftText set elsewhere are kept.
                uiState.value = uiState.value.copy(isLoadingQuestion = true)
                try {
                    val question = BackendApi.fetchResource(questionId)
                    // Once the question is stored, postQuestionView runs inside runCatching, so a
                    // failed view count never turns a loaded question into an error.
                    uiState.value = uiState.value.copy(question = question, isLoadingQuestion = false)
                    // Opening a question counts a view for its asker.
                    runCatching { BackendApi.postQuestionView(questionId) }
                } catch (e: Exception) {
                    // On failure the question stays as it was (null on first load) and the message
                    // goes into errorMessage.
                    uiState.value = uiState.value.copy(isLoadingQuestion = false, errorMessage = e.message ?: "Failed to load question")
                }
            }
            // Picked image URIs are kept here, outside the view model; submitAnswer reads them to
            // build uploads and clears the list once the answer is saved.
            val images = remember { mutableStateListOf<Uri>() }
            val questionExpanded = remember { mutableStateOf(false) }
            // This local error sits next to the view model's errorMessage; dismissContentBlock
            // sets it back to null.
            val errorOverride = remember { mutableStateOf<String?>(null) }
            val snackbarHostState = remember { SnackbarHostState() }
            val freeForChat = vm.loadingFlow.collectAsState()
            // derivedStateOf makes readers recompose only when isSubmitting itself changes, not on
            // every other change to the state.
            val submitting = remember { derivedStateOf { shownState.value.isSubmitting } }
            // GetContent passes null when the picker is cancelled, so nothing is added then.
            // Picking the same image twice adds it twice.
            val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) images.add(uri) }
            // Everything the answer UI needs, including the popBackStack lambda, is handed to
            // AnswerSettingsContent, which draws it in the Scaffold's padding.
            val content = AnswerSettingsContent(
                images, vm, scope, navController, shownState, questionExpanded, LocalContext.current,
                { navController.popBackStack() }, imagePicker, errorOverride, snackbarHostState, freeForChat, submitting,
            )
            Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding -> content.Draw(padding) }
        }

        /**
         * The match summary (route QuestionMatchSummary): the pending question and the answerer
         * picked for it.
         */
        @JvmStatic
        @Composable
        fun ratingScreenEntry(navController: NavHostController) {
            // Both values are read from QuestionState when this composes; each is drawn only when
            // non-null.
            val question = QuestionState.pendingQuestion
            val answerer = QuestionState.selectedAnswerer
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                if (question != null) Text(question.questionText, style = MaterialTheme.typography.titleMedium)
                if (answerer != null) {
                    Text(answerer.displayName, style = MaterialTheme.typography.titleSmall)
                    // "%.1f" keeps one decimal and uses the default locale. For example, 3.14
                    // shows as "3.1 km", or "3,1 km" in a locale that uses decimal commas.
                    Text(String.format("%.1f", answerer.distanceKm) + " km")
                }
                Button(onClick = { openChats(navController) }) {
                    Text(I18n.rememberLookup("match_summary", "open_chats", "Chats"))
                }
            }
        }

        /**
         * One answer to the user's question (route RateAnswer): its text, and accepting it, which
         * opens the chat with its answerer.
         */
        @JvmStatic
        @Composable
        fun answerDetailScreen(navController: NavHostController, answerId: String) {
            var answer by remember { mutableStateOf<AnswerDto?>(null) }
            var uiState by remember { mutableStateOf(RateAnswerUiState(0, false, null, false)) }
            val scope = rememberCoroutineScope()
            // A failed load leaves answer null, so only the error text below is drawn and no
            // accept button appears.
            LaunchedEffect(answerId) {
                try {
                    answer = BackendApi.getAnswer(answerId)
                } catch (e: Exception) {
                    uiState = uiState.copy(errorMessage = e.message ?: "Failed to load answer")
                }
            }
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                answer?.let {
                    Text(it.displayName, style = MaterialTheme.typography.titleMedium)
                    Text(it.answerPreview)
                    Button(
                        onClick = {
                            uiState = uiState.copy(isSubmitting = true, errorMessage = null)
                            scope.launch {
                                // The whole try expression gives the new state, so it is assigned
                                // once, after the request finishes or fails.
                                uiState = try {
                                    val result = BackendApi.acceptAnswer(answerId)
                                    // Chats open before the state is updated, and only when the
                                    // server reports success.
                                    if (result.success) openChats(navController)
                                    // The server's message is shown only for a rejection; on
                                    // success errorMessage stays null and submitSuccess keeps the
                                    // button disabled.
                                    uiState.copy(isSubmitting = false, submitSuccess = result.success, errorMessage = result.message.takeUnless { result.success })
                                } catch (e: Exception) {
                                    uiState.copy(isSubmitting = false, errorMessage = e.message ?: "Failed to accept answer")
                                }
                            }
                        },
                        enabled = !uiState.isSubmitting && !uiState.submitSuccess,
                    ) { Text(I18n.rememberLookup("rate_answer", "accept", "Accept answer")) }
                }
                // Load and accept errors share this line, drawn below the answer, or alone when
                // the answer never loaded.
                uiState.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
    }
}
