package app.chat

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.coroutine.RefreshableViewModel
import app.events.AppEvent
import app.network.BackendApi
import app.network.ConversationPaths
import app.network.ConversationSummaryDto
import app.network.CreateVideoInviteRequestDto
import app.network.CreateVideoSessionRequestDto
import app.network.Decision
import app.network.PostRequestLambda
import app.network.RespondVideoInviteRequestDto
import app.network.VideoInviteStatus
import app.network.createVideoSession
import app.network.postVideoInviteCall
import app.network.routePath
import app.network.VideoInviteRole as Role
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

internal class ConversationViewModel : RefreshableViewModel() {
    var activeJob: Job? = null

    /**
     * Empty, so this model reacts to no pushed events.
     */
    private val handlerMap: Map<KClass<*>, suspend (AppEvent) -> Unit> = emptyMap()

    @JvmField
    val uiState =
        MutableStateFlow(
            ChatUiState(
                messages = emptyList(),
                attachments = emptyMap(),
                conversationTag = "",
                canSendMessages = false,
                placeholder = Offline,
                conversationNegotiation = null,
                isAwaitingResponse = false,
                pendingQuestion = null,
                isSending = false,
            ),
        )
    val uiStateFlow: StateFlow<ChatUiState> = uiState.asStateFlow()

    /**
     * BUFFERED lets sends go ahead with no reader until the default capacity fills.
     */
    internal val events = Channel<String>(Channel.BUFFERED)

    /** The open conversation as the inbox lists it: the other user, and the user's role in it. */
    val conversation = MutableStateFlow<ConversationSummaryDto?>(null)

    /** One element each time the user's video session starts: the screen then opens the call. */
    internal val callStarts = Channel<Unit>(Channel.CONFLATED)

    override fun onCleared() {
        activeJob?.cancel()
        // Cancelling the channel drops unread payloads and makes later sends fail.
        events.cancel()
    }

    override fun handlers(): Map<KClass<*>, suspend (AppEvent) -> Unit> = handlerMap

    /**
     * bypassCache is ignored and nothing reloads.
     */
    override fun invalidateCache(bypassCache: Boolean) {
    }

    fun clearVideoState() {
        // Offline is also the initial placeholder, so this returns to the starting video state.
        uiState.update { it.copy(placeholder = Offline) }
    }

    fun sendAttachment(context: Context, uri: Uri, caption: String?) {
        // Tied to viewModelScope, so an in-flight upload is cancelled when the model is cleared.
        viewModelScope.launch { uploadAttachment(context, uri, context.contentResolver.getType(uri), caption.orEmpty()) }
    }

    fun respondToInvite(cid: String, iid: String, role: Role, decision: Decision) {
        viewModelScope.launch { submitInviteResponse(cid, iid, role, decision) }
    }

    private var conversationId: String? = null

    /** Loads the open conversation again. */
    fun load() {
        conversationId?.let { loadConversation(it) }
    }

    /**
     * Loads the conversation's messages, then keeps its socket open: payloads queued on [events] go
     * out and the messages the server pushes are added, each once.
     */
    fun loadConversation(conversationId: String) {
        this.conversationId = conversationId
        activeJob?.cancel()
        activeJob =
            viewModelScope.launch {
                try {
                    val messages = BackendApi.fetchConversationMessages(conversationId)
                    // The chat tells the user's own messages and invites by the profile's id, which a start
                    // with a stored session has not fetched yet.
                    if (app.config.UserProfileStore.cachedProfile.id.isEmpty()) BackendApi.ensureProfile()
                    conversation.value = BackendApi.fetchConversations().conversations.firstOrNull { it.id == conversationId }
                    // The newest open invite shows its card; with none, no call is under way.
                    val invite = BackendApi.fetchVideoInvites(conversationId).lastOrNull()
                    uiState.update {
                        it.copy(messages = messages, conversationTag = conversationId, canSendMessages = true, placeholder = invite?.let(::CallingState) ?: Offline)
                    }
                    BackendApi.openConversationSocket(conversationId, events) { message ->
                        uiState.update { state ->
                            if (state.messages.any { it.id == message.id }) state else state.copy(messages = state.messages + message)
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    uiState.update { it.copy(canSendMessages = false) }
                }
            }
    }

    /** Uploads the picked file and sends its key as a message of the open conversation. */
    fun uploadAttachment(context: Context, uri: Uri, contentType: String?) {
        uploadAttachment(context, uri, contentType, "")
    }

    /** Uploads the picked file and sends its key with [caption] as a message of the open conversation. */
    private fun uploadAttachment(context: Context, uri: Uri, contentType: String?, caption: String) {
        viewModelScope.launch {
            uiState.update { it.copy(isSending = true) }
            try {
                val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@launch
                val key = BackendApi.uploadAttachment("conversation", bytes, contentType ?: "application/octet-stream")
                uiState.update { it.copy(attachments = it.attachments + (key to uri.toString())) }
                sendRequest(roleIn(conversation.value), caption, key, this@ConversationViewModel)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                android.util.Log.w("ConversationViewModel", "attachment upload failed: ${e.message}")
            } finally {
                uiState.update { it.copy(isSending = false) }
            }
        }
    }

    /** Answers the invite: a declined one closes, an accepted one shows and starts the user's session of the call. */
    private suspend fun submitInviteResponse(cid: String, iid: String, role: Role, decision: Decision) {
        try {
            val path = routePath(ConversationPaths.conversationsPath / cid / "video-invites" / iid / "respond")
            val invite = PostRequestLambda(path, RespondVideoInviteRequestDto(role, decision))()
            val accepted = invite.status == VideoInviteStatus.Accepted
            uiState.update { it.copy(placeholder = if (accepted) CallingState(invite) else Offline) }
            if (accepted) startVideoSession(cid, role)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uiState.update { it.copy(placeholder = Invite(e.message ?: "The invite could not be answered")) }
        }
    }

    /** Invites the other user of the conversation to a video call; its card shows until it is answered. */
    fun inviteToVideo(conversationId: String, role: Role) {
        viewModelScope.launch {
            try {
                val path = routePath(ConversationPaths.conversationsPath / conversationId / "video-invites")
                val invite = BackendApi.postVideoInviteCall(path, CreateVideoInviteRequestDto(role))
                uiState.update { it.copy(placeholder = CallingState(invite)) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                uiState.update { it.copy(placeholder = Invite(e.message ?: "The invite could not be sent")) }
            }
        }
    }

    /** Joins the conversation's accepted call (Join Video). */
    fun joinVideo(conversationId: String, role: Role) {
        viewModelScope.launch { startVideoSession(conversationId, role) }
    }

    private suspend fun startVideoSession(conversationId: String, role: Role) {
        try {
            val path = routePath(ConversationPaths.conversationsPath / conversationId / "video-session")
            val session = BackendApi.createVideoSession(path, CreateVideoSessionRequestDto(role))
            uiState.update { it.copy(placeholder = Active(session, session.joinUrl.orEmpty())) }
            callStarts.send(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uiState.update { it.copy(placeholder = Invite(e.message ?: "The call could not start")) }
        }
    }
}

/** The user's role in the conversation, as its summary gives it; the asker's until it is known. */
internal fun roleIn(conversation: ConversationSummaryDto?): Role =
    Role.entries.firstOrNull { it.name.equals(conversation?.role, ignoreCase = true) } ?: Role.Asker
