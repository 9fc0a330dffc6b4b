package app.chat

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.config.UserProfileStore
import app.network.ConversationMessageDto
import app.network.TimeoutConfig2
import app.network.ConversationSummaryDto
import app.network.VideoInviteDto
import app.network.VideoInviteRole as Role
import app.route.Chat
import app.route.VideoCall
import app.workflow.QuestionState
import kotlinx.coroutines.launch

/** Video state while an invite of the conversation is open. */
internal data class CallingState(val invite: VideoInviteDto) : ChatScreenHelpers()

/** Video state of a failed call; the card shows the message it holds until dismissed. */
internal data class Invite(val conversationId: String) : ChatScreenHelpers()

/**
 * The chat screen of the conversation that was opened last (the pending question's id, as the
 * inbox and the chat_started event set it): its messages over the conversation socket and the
 * input bar that sends text and attachments, under the top bar (ChatScreenContent).
 */
@Composable
internal fun conversationScreen(navController: NavHostController, viewModel: ConversationViewModel?) {
    val vm = viewModel ?: viewModel<ConversationViewModel>()
    val conversationId = QuestionState.pendingQuestion?.questionId.orEmpty()
    LaunchedEffect(vm, conversationId) {
        if (conversationId.isNotEmpty()) vm.loadConversation(conversationId)
    }
    val uiState by vm.uiStateFlow.collectAsStateWithLifecycle()
    val conversation by vm.conversation.collectAsStateWithLifecycle()
    // Each video session that starts opens the call screen once.
    LaunchedEffect(vm) { for (started in vm.callStarts) navController.navigate(VideoCall.INSTANCE) }
    val context = LocalContext.current
    val imagePicked = remember(vm) { MediaPickCallback(context, vm, 0) }
    val filePicked = remember(vm) { MediaPickCallback(context, vm, 1) }
    val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> imagePicked.invoke(uri) }
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> filePicked.invoke(uri) }
    val inputState = remember { mutableStateOf("") }
    val me = UserProfileStore.profileFlow.collectAsStateWithLifecycle().value.id
    val role = roleIn(conversation)
    val pending = uiState.pendingQuestion ?: QuestionState.pendingQuestion
    val editState = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val topBar = ChatScreenContent(
        navController, role, vm, conversationId, uiState.canSendMessages, uiState.placeholder, conversation?.otherUserName, editState, 0,
    ) as @Composable () -> Unit
    Scaffold(topBar = topBar) { padding ->
        ConversationContent(
            padding,
            null,
            !uiState.canSendMessages && uiState.conversationTag.isNotEmpty(),
            uiState.placeholder,
            me,
            vm,
            uiState.canSendMessages,
            pending,
            role,
            uiState.conversationTag,
            uiState,
            pending?.questionText.orEmpty(),
            uiState.messages,
            conversationId,
            inputState,
            imageLauncher,
            fileLauncher,
            "Message",
            uiState.canSendMessages && !uiState.isSending,
        )
    }
}

/** The conversations the user takes part in; a row opens its chat. */
@Composable
internal fun inboxScreen(navController: NavHostController, viewModel: ConversationsViewModel?) {
    val vm = viewModel ?: viewModel<ConversationsViewModel>()
    val state by vm.uiStateFlow.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize()) {
        // While loading, six placeholder rows stand where the conversations will be.
        @Suppress("UNCHECKED_CAST")
        if (state.isLoading) LazyColumn(content = TimeoutConfig2(28) as LazyListScope.() -> Unit)
        state.error?.let { Text(it, Modifier.padding(20.dp), color = MaterialTheme.colorScheme.error) }
        LazyColumn(contentPadding = androidx.compose.foundation.layout.PaddingValues(vertical = 8.dp)) {
            val conversations = state.filteredConversations()
            @Suppress("UNCHECKED_CAST")
            items(conversations.size, key = { conversations[it].id }, itemContent = ListItemContent(conversations, navController, 0) as @Composable LazyItemScope.(Int) -> Unit)
        }
    }
}

/** One conversation of the inbox: the other user's name and the question it is about. */
@Composable
internal fun userProfileRow(conversation: ConversationSummaryDto, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(conversation.otherUserName, style = MaterialTheme.typography.titleMedium)
        Text(conversation.questionTitle, style = MaterialTheme.typography.bodyMedium)
    }
}

/** One message, the user's own at the end of the row. */
@Composable
internal fun messageRow(message: ConversationMessageDto, currentUserId: String) {
    val mine = message.senderId == currentUserId
    Row(Modifier.fillMaxWidth(), horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Column(Modifier.padding(12.dp)) {
                if (message.text.isNotEmpty()) Text(message.text)
                message.attachmentKeys.forEach { Text(it.substringAfterLast('/'), style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}

/** The offline notice above the chat, shown only while the backend can't be reached. */
@Composable
internal fun OfflineBanner(isOffline: Boolean, message: String, modifier: Modifier) {
    if (isOffline) {
        Surface(modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.errorContainer, shape = MaterialTheme.shapes.small) {
            Text(message, Modifier.padding(12.dp), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A card with a title, an optional subtitle and the actions below them. */
@Composable
internal fun InfoCard(title: String, subtitle: String?, modifier: Modifier, content: @Composable () -> Unit) {
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            content()
        }
    }
}

/**
 * The input row: attach an image or a file, the text, send; then the error line. Attaching and
 * sending wait while an upload runs.
 */
@Composable
internal fun ChatInputBar(
    uiState: ChatUiState,
    error: String?,
    viewModel: ConversationViewModel,
    imageLauncher: ManagedActivityResultLauncher<*, *>,
    isOffline: Boolean,
    fileLauncher: ManagedActivityResultLauncher<*, *>,
    hint: String,
    conversationId: String,
    role: Role,
    canSendMessages: Boolean,
) {
    var text by remember(conversationId) { mutableStateOf("") }
    val enabled = !isOffline && !uiState.isSending
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { PickMediaAction(imageLauncher, 0).invoke() }, enabled = enabled) {
                Icon(Icons.Filled.Image, contentDescription = "Image")
            }
            IconButton(onClick = { PickMediaAction(fileLauncher, 1).invoke() }, enabled = enabled) {
                Icon(Icons.Filled.AttachFile, contentDescription = "File")
            }
            OutlinedTextField(text, { text = it }, Modifier.weight(1f), placeholder = { Text(hint) }, shape = MaterialTheme.shapes.extraLarge)
            IconButton(
                onClick = {
                    val sent = text
                    text = ""
                    viewModel.viewModelScope.launch { sendRequest(role, sent, null, viewModel) }
                },
                enabled = canSendMessages && text.isNotBlank(),
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
            }
        }
        if (!error.isNullOrBlank()) {
            Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A payment line of the chat: what was paid or received and when it is released. */
@Composable
internal fun paymentStatus(amount: Int, currency: String, received: Boolean) {
    @Suppress("UNCHECKED_CAST")
    val line = PaymentStatusContent(amount, currency, received) as @Composable () -> Unit
    line()
}

/** An amount of the chat's request details: the badge row (badge and label) above the amount. */
@Composable
internal fun AmountItem(primaryText: String, secondaryText: String, label: String, color: Long) {
    @Suppress("UNCHECKED_CAST")
    val item = RequestDetailsContent(color, primaryText, secondaryText, label) as @Composable () -> Unit
    item()
}

/** Cached composable lambdas of this file, as the lambda groups elsewhere name them. */
internal object QaComposables {
    /** One loading row of the inbox: a round avatar and two bars where the name and question go. */
    val listItemContent: @Composable LazyItemScope.(Int) -> Unit = {
        val shade = MaterialTheme.colorScheme.surfaceVariant
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(40.dp).background(shade, CircleShape))
            Column(Modifier.padding(start = 12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Box(Modifier.fillMaxWidth(0.5f).height(12.dp).background(shade))
                Box(Modifier.fillMaxWidth(0.8f).height(10.dp).background(shade))
            }
        }
    }
}

/** The chat top bar's buttons (ChatScreenContent): back, the overflow menu, the answerer's answer, the video call. */
@JvmField
val BACK_BUTTON_CONTENT: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

@JvmField
val MENU_BUTTON_CONTENT: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, contentDescription = "More") }

@JvmField
val ANSWERER_BUTTON_CONTENT: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = "Answer") }

@JvmField
val CALL_BUTTON_CONTENT: @Composable () -> Unit = { Icon(Icons.Filled.Videocam, contentDescription = "Video call") }

/** A button label of sms.ScreenLambda kind 3 (no screen in the app creates that kind). */
@JvmField
val buttonContent: @Composable RowScope.() -> Unit = { Text("Retry") }

/** The accept button's label of a payment request in the chat. */
@JvmField
val acceptButtonLabel: @Composable RowScope.() -> Unit = { Text("Accept") }

/** The decline button's label of a payment request in the chat. */
@JvmField
val declineButtonLabel: @Composable RowScope.() -> Unit = { Text("Decline") }
