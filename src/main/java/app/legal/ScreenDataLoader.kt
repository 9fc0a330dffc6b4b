package app.legal

import android.util.Log
import androidx.compose.runtime.MutableState
import app.network.BackendApi
import app.network.TermsDocumentDto as LegalDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.paywall.nextMonthLabel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.Continuation

suspend fun loadPrivacyPolicy(
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    policy: MutableState<LegalDocument?>
) {
    // Clearing the error first makes a retry show the loader instead of the old error screen.
    isLoading.value = true
    errorMessage.value = null
    runCatching {
        BackendApi.executeWithRetry { BackendApi.privacyPolicy() }
    }.onSuccess { doc ->
        policy.value = doc
    }.onFailure {
        // The screens only check this for null, and the fallback text keeps it non-null when the
        // exception has no message.
        errorMessage.value = it.message ?: "Failed to load privacy policy."
    }
    // Reset after success and failure alike, so the screen never stays on the loader.
    isLoading.value = false
}

suspend fun loadTerms(
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    terms: MutableState<LegalDocument?>
) {
    isLoading.value = true
    errorMessage.value = null
    runCatching {
        BackendApi.executeWithRetry { BackendApi.terms() }
    }.onSuccess { doc ->
        terms.value = doc
    }.onFailure {
        errorMessage.value = it.message ?: "Failed to load terms."
    }
    isLoading.value = false
}

suspend fun loadUsage(
    used: MutableState<Int>,
    limit: MutableState<Int>,
    resetDateLabel: MutableState<String>
) {
    runCatching {
        // On failure nothing is assigned, so all three states keep their previous values.
        withContext(Dispatchers.IO) { BackendApi.getMyQuota() }
    }.onSuccess { quota ->
        used.value = quota.used
        limit.value = quota.limit
        // Reset timestamp starts with an ISO date; show it as e.g. "5 March", else a default label
        resetDateLabel.value = try {
            // Keeps the first ten characters, the length of a yyyy-MM-dd date. Shorter or
            // malformed text fails to parse and falls back to the default label.
            LocalDate.parse(quota.resetAt.take(10))
                .format(DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH))
        } catch (e: Exception) {
            nextMonthLabel()
        }
    }.onFailure { exception ->
        Log.w("QuotaExhaustedScreen", "getMyQuota failed — showing defaults", exception)
    }
}

/**
 * The quota loader the plan dialog hands to LaunchedEffect: loadUsage with the dialog's states,
 * given in the order the dialog declares them (monthly limit, questions used, reset label). kind
 * is the loader's index, 2 for the usage; the continuation slot is always null.
 */
class ScreenDataLoader(
    private val limit: MutableState<Int>,
    private val used: MutableState<Int>,
    private val resetDateLabel: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadUsage(used, limit, resetDateLabel)
}
