package app.network

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.Mutex

/** Serializes token refreshes and exchanges a refresh token for a new pair. */
internal object SessionManager {
    val sessionMutex = Mutex()

    /** A token counts as fresh until 30 s before its expiry (epoch ms). */
    fun isTokenFresh(expiresAt: Long): Boolean = BackendApi.isTokenFresh(expiresAt)

    /**
     * POSTs the refresh token to auth/refresh on the client without bearer auth. A refused token
     * (401/403) ends the session; any other failure returns null and keeps it.
     */
    suspend fun exchangeToken(refreshToken: String): LoginResponseDto? {
        val response = BackendApi.httpClient.post(BackendApi.buildUrl(routePath(AuthPaths.refreshPath), true)) {
            BackendApi.setJsonBody(this, RefreshRequestDto(refreshToken))
        }
        if (response.status.isSuccess()) return response.body<LoginResponseDto>()
        if (response.status == HttpStatusCode.Unauthorized || response.status == HttpStatusCode.Forbidden) {
            BackendApi.clearSession()
            BackendApi.emitSessionExpired()
        }
        return null
    }
}
