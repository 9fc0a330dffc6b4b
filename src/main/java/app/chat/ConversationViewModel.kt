package app.chat

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.coroutine.RefreshableViewModel
import app.events.AppEvent
import app.network.BackendApi
import app.network.Decision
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
        viewModelScope.launch { uploadAttachment(context, uri, caption) }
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
                    uiState.update { it.copy(messages = messages, conversationTag = conversationId, canSendMessages = true) }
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
        viewModelScope.launch {
            uiState.update { it.copy(isSending = true) }
            try {
                val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@launch
                val key = BackendApi.uploadAttachment("conversation", bytes, contentType ?: "application/octet-stream")
                uiState.update { it.copy(attachments = it.attachments + (key to uri.toString())) }
                // The user's role is the one of their earlier messages; before any, the asker's, who opens the chat.
                val me = app.config.UserProfileStore.cachedProfile.id
                val role = uiState.value.messages.firstOrNull { it.senderId == me }?.role ?: Role.Asker
                sendRequest(role, "", key, this@ConversationViewModel)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                android.util.Log.w("ConversationViewModel", "attachment upload failed: ${e.message}")
            } finally {
                uiState.update { it.copy(isSending = false) }
            }
        }
    }

    private suspend fun submitInviteResponse(cid: String, iid: String, role: Role, decision: Decision) {
        try {
            BackendApi.respondToVideoInvite(cid, iid, role, decision)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            android.util.Log.w("ConversationViewModel", "invite response failed: ${e.message}")
        }
    }
}
