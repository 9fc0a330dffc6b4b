package app.i18n

import android.util.Log

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

import app.network.BackendApi

/**
 * Fetches the strings for [language]. On failure the cached strings are restored,
 * and if none are available the store falls back to empty English defaults.
 */
internal fun loadTask(language: String): suspend CoroutineScope.() -> Unit = {
    try {
        val namespaces = I18n.run { I18nOperations.loadI18n(language).toNamespaceMap() }
        val translations = I18n.flattenNamespaces(namespaces)
        I18n.persist(language, if (translations.isEmpty()) emptyMap() else translations, namespaces)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the scope stops the task instead of being caught below as a
        // failed load.
        throw e
    } catch (e: Exception) {
        Log.w("I18nStore", "getI18n($language) failed \u2014 using cached or defaults", e)
        I18n.restoreCache()
        // Runs only when restoreCached left no strings: resets to English with empty translation
        // and namespace maps.
        if (I18n._routes.value.isEmpty()) {
            I18n._currentLanguage.value = "en"
            I18n._routes.value = emptyMap()
            I18n._namespaces.value = emptyMap()
        }
    }
}

/** Re-fetches the strings for [language]; on failure the current strings are left as they are. */
internal fun reloadTask(language: String): suspend CoroutineScope.() -> Any = {
    try {
        val namespaces = I18n.run { I18nOperations.loadI18n(language).toNamespaceMap() }
        val translations = I18n.flattenNamespaces(namespaces)
        I18n.persist(language, if (translations.isNotEmpty()) translations else emptyMap(), namespaces)
    } catch (e: CancellationException) {
        // Cancellation must propagate, or the generic catch below would swallow it as a failed
        // reload.
        throw e
    } catch (e: Exception) {
        Log.w("I18nStore", "reload failed \u2014 keeping cached strings", e)
    }
}

/** Registers the push [token] when logged in; failures are ignored. */
internal fun registerTokenQuietlyTask(token: String): suspend CoroutineScope.() -> Unit = {
    try {
        // Without a logged-in session nothing is sent and the token is not registered.
        if (BackendApi.hasSession()) {
            BackendApi.registerFcmToken(token)
        }
    } catch (e: Exception) {
        // Ignored.
    }
}

/** Registers the push [token] when logged in and logs any failure. */
internal fun registerTokenTask(token: String): suspend CoroutineScope.() -> Unit = {
    try {
        if (BackendApi.hasSession()) {
            BackendApi.registerFcmToken(token)
        }
    } catch (e: Exception) {
        // Only the message is logged, not the stack trace.
        Log.e("FCM", "Failed to register token: " + e.message)
    }
}
