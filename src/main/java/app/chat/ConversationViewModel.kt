package app.chat

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.coroutine.RefreshableViewModel
import app.network.Decision
import app.network.VideoInviteRole as Role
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
    private val handlerMap: Map<KClass<*>, suspend (Any) -> Unit> = emptyMap()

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

    override fun handlers(): Map<KClass<*>, suspend (Any) -> Unit> = handlerMap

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
}
