package effects

import androidx.compose.runtime.MutableState
import app.support.SupportAttachment
import kotlinx.coroutines.CoroutineScope

/** Opens the support form empty: no attachments, no title, no description. */
class AttachmentInitEffect(
    val attachments: MutableList<SupportAttachment>,
    val title: MutableState<String?>,
    val description: MutableState<String>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        attachments.clear()
        title.value = null
        description.value = ""
    }
}
