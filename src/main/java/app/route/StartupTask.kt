package app.route

import android.util.Log
import app.auth.TokenStorage
import app.config.AppLocale
import app.network.BackendApi
import app.network.I18nRoutes
import app.network.languageRequest
import app.network.TagsListRequest
import app.network.TagsListResponseDto
import app.network.TagsPaths
import app.network.routePath
import io.ktor.client.plugins.auth.providers.BearerTokens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StartupTask {

    /**
     * Checks that the network is available.
     */
    suspend fun checkNetwork() {
        BackendApi.checkNetworkAvailable()
    }

    /**
     * Reads the stored tokens.
     *
     * @return [BearerTokens] if both tokens are present and still valid; `null` otherwise.
     */
    suspend fun loadTokens(): BearerTokens? {
        // Storage is read on the IO dispatcher, so callers may invoke this from the main thread.
        val (accessToken, refreshToken, expiresAt) = withContext(Dispatchers.IO) { TokenStorage.readTokens() }
        // Only whether each token is present is logged, never the token values.
        Log.d("BackendAuth", "loadTokens at=${accessToken != null} rt=${refreshToken != null}")
        // A missing access or refresh token, or an expiry that fails the freshness check, yields
        // null.
        if (accessToken != null && refreshToken != null && BackendApi.isTokenFresh(expiresAt)) {
            return BearerTokens(accessToken, refreshToken)
        }
        return null
    }

    /**
     * Fetches the translations (app/i18n/{language}) for the current [AppLocale], falling back to English.
     */
    suspend fun fetchLegalTags() = run {
        // A blank locale code falls back to English: "" becomes "en".
        val locale = AppLocale.current().language.ifBlank { "en" }
        BackendApi.executeWithRetry { languageRequest(routePath(I18nRoutes.i18nRoute / locale)) }
    }

    /**
     * Fetches the privacy policy document.
     */
    suspend fun fetchPrivacyTerms() =
        BackendApi.executeWithRetry { BackendApi.privacyPolicy() }

    /**
     * Fetches the available tags.
     */
    suspend fun fetchTags(): List<String> {
        val response: TagsListResponseDto = BackendApi.executeWithRetry(TagsListRequest(routePath(TagsPaths.tags)))
        return response.tags
    }

    suspend fun fetchTermsDocument() =
        BackendApi.executeWithRetry { BackendApi.terms() }
}
