/*
 * Renders the answer-writing screen as one scrolling column: the question card, or a loading
 * skeleton, then the draft editor, a toolbar with a character count, chips for the picked images,
 * an error or blocked-content banner, a sent notice, the free-for-chat switch and the submit
 * button. Everything shown is read from the State holders passed into the class, so each
 * recomposition reflects their current values. User actions go out through the view model, through
 * the shared image list, and through the questionExpanded and errorOverride holders. The private
 * composables below draw single pieces and get everything they need as parameters.
 */
package app.ask

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import app.i18n.I18n
import app.network.QuestionDetailDto
import app.moderation.BlockedContentBanner
import app.question.QuestionReadView
import app.answer.tiers.ErrorMessageBanner
import app.info.TextStyleDefaults
import app.ui.AppTheme as Theme

/**
 * Keeps no state of its own: every value lives in caller-owned holders, so the caller decides how
 * long the screen state lives and can reach it from outside.
 */
internal class AnswerSettingsContent(
    private val images: SnapshotStateList<Uri>,
    private val vm: PaymentViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val uiState: State<AnswerQuestionUiState>,
    private val questionExpanded: MutableState<Boolean>,
    private val context: Context,
    private val onBack: () -> Unit,
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val errorOverride: MutableState<String?>,
    private val snackbarHostState: SnackbarHostState,
    private val freeForChat: State<Boolean>,
    private val submitState: State<Boolean>,
) {
    /**
     * The caller's paddingValues are applied outside the keyboard inset and the scroll, so the
     * column is inset once and then lifted above the on-screen keyboard.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Draw(paddingValues: PaddingValues) {
        // Remembered so the scroll position survives recompositions caused by typing or state
        // updates.
        val scrollState = rememberScrollState()
        // The inner horizontal and vertical padding comes after verticalScroll, so it scrolls with
        // the content instead of staying fixed at the edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .imePadding()
                .verticalScroll(scrollState)
                .padding(horizontal = Theme.spacing.large, vertical = Theme.spacing.small),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.medium),
        ) {
            val question = uiState.value.question
            // With no question and no load in progress, the card area is simply left empty while
            // the rest of the form still shows.
            if (question == null) {
                if (uiState.value.isLoadingQuestion) {
                    LoadingSkeletonBlock()
                }
            } else {
                // Fixed colours for the amount chip, used regardless of the theme and passed down
                // so the card content reads them as plain parameters.
                val highlightBackground = Color(0xFFE8F5E9)
                val highlightText = Color(0xFF1B5E20)
                val highlightBorder = Color(0xFFA5D6A7)
                val mutedText = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                // A tap flips questionExpanded, which QuestionCardContent reads to choose its line
                // limit; animateContentSize animates the height change between folded and unfolded
                // text.
                QuestionReadView(
                    Modifier.fillMaxWidth().animateContentSize(),
                    { questionExpanded.value = !questionExpanded.value },
                ) {
                    QuestionCardContent(
                        question,
                        highlightBackground,
                        highlightBorder,
                        uiState,
                        highlightText,
                        questionExpanded,
                        mutedText,
                        context,
                    )
                }
            }
            // The height is kept between 180 and 280 dp, and the rounded surface and faint outline
            // frame the editor instead of the text field's own indicator.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 180.dp, max = 280.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(24.dp))
                    .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.15f), RoundedCornerShape(24.dp)),
            ) {
                // The editor has its own scroll state, so long drafts scroll inside the bounded
                // box independently of the page.
                val draftScrollState = rememberScrollState()
                // Controlled field: the shown text comes from uiState and edits go to the view
                // model, so a keystroke appears only after the view model writes it back into
                // uiState.
                TextField(
                    value = uiState.value.draftText,
                    onValueChange = vm::onDraftChanged,
                    modifier = Modifier.fillMaxSize().verticalScroll(draftScrollState),
                    textStyle = MaterialTheme.typography.bodyLarge,
                    placeholder = { DraftPlaceholder() },
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = TextStyleDefaults.largeStyle.current.extraSmall.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.small)) {
                    IconButton(
                        onClick = onBack,
                        modifier = Modifier.size(36.dp).background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                    ) {
                        BackIcon()
                    }
                    // Asks the system picker for any image MIME type; the picked Uri goes to
                    // whatever callback the caller gave the launcher.
                    IconButton(
                        onClick = { imagePickerLauncher.launch("image/*") },
                        modifier = Modifier.size(36.dp).background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                    ) {
                        AddImageIcon()
                    }
                }
                // Counts UTF-16 units of the draft, spaces included; for example "hi 👋" shows 5,
                // because the emoji takes two units.
                Text(
                    text = "${uiState.value.draftText.length} chars",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // The row is left out entirely when nothing is picked; otherwise FlowRow wraps the
            // chips onto further lines as needed.
            if (images.isNotEmpty()) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacing.small),
                    verticalArrangement = Arrangement.spacedBy(Theme.spacing.small),
                ) {
                    SelectedImages(images)
                }
            }
            // A blocked draft replaces the error banner, so the two are never shown together;
            // dismissing hands errorOverride to the view model, and appealing hands over the scope
            // and the snackbar host.
            if (uiState.value.isContentBlocked) {
                BlockedContentBanner(
                    { vm.dismissContentBlock(errorOverride) },
                    { vm.appealContentBlock(scope, snackbarHostState) },
                    uiState.value.blockedMessage,
                )
            } else {
                // A locally set error takes precedence over the one from the state
                ErrorMessageBanner(errorOverride.value ?: uiState.value.errorMessage)
            }
            // A savedAt of 0 means nothing has been sent yet; any positive value slides the sent
            // notice in.
            AnimatedVisibility(visible = uiState.value.savedAt > 0L) {
                AnswererResultBanner(vm, uiState)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f), RoundedCornerShape(16.dp))
                    .padding(horizontal = Theme.spacing.medium, vertical = Theme.spacing.small),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the two labels the width left over after the switch, so long text
                // wraps instead of pushing the switch off the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = I18n.rememberLookup("questions/answer", "free_for_chat_label", "Let askers chat with me before selecting"),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    Text(
                        text = I18n.rememberLookup(
                            "questions/answer",
                            "free_for_chat_hint",
                            "Applies to all your answers, not just this one. You can turn it off anytime.",
                        ),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Spacer(modifier = Modifier.width(Theme.spacing.small))
                // The checked state comes from freeForChat rather than uiState, and the switch is
                // disabled while a previous change is still being submitted.
                Switch(
                    checked = freeForChat.value,
                    onCheckedChange = { vm.onFreeForChatChanged(it) },
                    enabled = !uiState.value.isSubmittingFreeForChat,
                )
            }
            // A draft of only whitespace, such as "   ", counts as blank, so the button stays
            // disabled until real text is typed.
            val canSubmit = !uiState.value.isSubmitting && uiState.value.draftText.isNotBlank()
            // The live image list is handed over as is, so the view model sees the same entries
            // the chips show.
            Button(
                onClick = { vm.submitAnswer(images, navController) },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                enabled = canSubmit,
                shape = RoundedCornerShape(24.dp),
            ) {
                // The spinner follows submitState, while the enabled flag above follows
                // isSubmitting from uiState.
                SubmitButtonLabel(uiState, submitState)
            }
            // Leaves room below the button at the end of the scroll.
            Spacer(modifier = Modifier.height(Theme.spacing.medium))
        }
    }
}

/** Grey blocks in the question card's place while the question loads. */
@Composable
private fun LoadingSkeletonBlock() {
    QuestionComposables.shimmerPlaceholder()
}

/** The question's text, folded to three lines until the card is tapped, and where it was asked. */
@Composable
private fun QuestionCardContent(
    question: QuestionDetailDto,
    highlightBackground: Color,
    highlightBorder: Color,
    uiState: State<AnswerQuestionUiState>,
    highlightText: Color,
    questionExpanded: MutableState<Boolean>,
    mutedText: Color,
    context: Context,
) {
    // Folded to three lines ending in an ellipsis; when expanded, Int.MAX_VALUE lifts the limit.
    Text(
        question.body,
        style = MaterialTheme.typography.titleMedium,
        maxLines = if (questionExpanded.value) Int.MAX_VALUE else 3,
        overflow = TextOverflow.Ellipsis,
    )
    // The location line appears only when the question has a label.
    question.locationLabel?.let { Text(it, color = mutedText, style = MaterialTheme.typography.labelSmall) }
    // The coins the question offers, as a highlighted chip.
    val amount = question.moneyAmount
    if (amount != null) {
        // A missing currency becomes an empty string and trim drops the trailing space: amount 50
        // with no currency shows "50", with "USD" it shows "50 USD". The top padding comes before
        // background, so the gap above the chip stays uncoloured.
        Text(
            "$amount ${question.moneyCurrency ?: ""}".trim(),
            color = highlightText,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(top = 8.dp).background(highlightBackground, RoundedCornerShape(12.dp))
                .border(1.dp, highlightBorder, RoundedCornerShape(12.dp)).padding(horizontal = 8.dp, vertical = 2.dp),
        )
    }
}

@Composable
private fun DraftPlaceholder() {
    // The third argument of rememberLookup is the English text given next to the namespace and
    // key.
    Text(I18n.rememberLookup("answer_question", "answer_hint", "Your answer"))
}

@Composable
private fun BackIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = I18n.rememberLookup("common", "back", "Back"))
}

@Composable
private fun AddImageIcon() {
    Icon(Icons.Filled.AddPhotoAlternate, contentDescription = I18n.rememberLookup("answer_question", "add_image", "Add image"))
}

/** The picked images by name; tapping one takes it off the answer. */
@Composable
private fun SelectedImages(images: SnapshotStateList<Uri>) {
    // The composition's context is used to look up each image's display name.
    val context = LocalContext.current
    // Removing a Uri from the snapshot list recomposes the row without that chip; remove takes out
    // only the first equal entry.
    images.forEach { uri ->
        InputChip(
            selected = false,
            onClick = { images.remove(uri) },
            label = { Text(QuestionComposables.queryDisplayName(context, uri)) },
            trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
        )
    }
}

/** Shown once the answer was sent. */
@Composable
private fun AnswererResultBanner(vm: PaymentViewModel, uiState: State<AnswerQuestionUiState>) {
    // The notice is a fixed string and shows no details of the saved answer.
    Text(
        I18n.rememberLookup("answer_question", "answer_sent", "Answer sent"),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelLarge,
    )
}

@Composable
private fun SubmitButtonLabel(uiState: State<AnswerQuestionUiState>, submitState: State<Boolean>) {
    // The 20 dp spinner fits inside the 56 dp button.
    if (submitState.value) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
    } else {
        Text(I18n.rememberLookup("answer_question", "submit", "Submit answer"))
    }
}
