package app.legal

import androidx.compose.runtime.MutableState
import app.network.TermsDocumentDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The legal screens' load, as LinkClickHandler launches it: variant 0 loads the privacy policy,
 * any other the terms, into the screen's loading, error and document states.
 */
class DocumentLoadTask(
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val document: MutableState<TermsDocumentDto?>,
    continuation: Continuation<Any?>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0) loadPrivacyPolicy(isLoading, errorMessage, document) else loadTerms(isLoading, errorMessage, document)
    }
}
