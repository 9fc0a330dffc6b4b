/*
 * Obtains new bearer tokens for Ktor's auth provider, one caller at a time under
 * SessionManager.sessionMutex. Stored tokens are read on the IO dispatcher. They are reused if
 * they differ from the tokens that failed and are still fresh; otherwise the refresh token is
 * exchanged and the result is stored. A null result means no tokens could be supplied.
 */
package app.network

import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun RefreshTokensParams.refreshTokens(): BearerTokens? {
    return SessionManager.sessionMutex.withLock {
        val (accessToken, refreshToken, expiresAt) = withContext(Dispatchers.IO) { TokenHolder.getAccessRefreshExpires() }
        // Mutex serializes 401 handler; another waiter may have just refreshed.
        if (accessToken != null && refreshToken != null && accessToken != oldTokens?.accessToken && SessionManager.isTokenFresh(expiresAt)) {
            return@withLock BearerTokens(accessToken, refreshToken)
        }
        // With no stored refresh token, no exchange is attempted.
        if (refreshToken == null) return@withLock null
        val stored = SessionManager.exchangeToken(refreshToken) ?: return@withLock null
        // The new tokens are stored while the mutex is still held, so the next waiter's freshness
        // check sees them and does not exchange again.
        withContext(Dispatchers.IO) { TokenHolder.applyConfig(stored) }
        BearerTokens(stored.accessToken, stored.refreshToken)
    }
}

/** The bearer provider's refresh block (ConfigLambda kind 27): [refreshTokens] on the 401's params. */
@Suppress("UNUSED_PARAMETER")
class RefreshTokensContinuation(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) :
    suspend (RefreshTokensParams) -> BearerTokens? {
    override suspend fun invoke(params: RefreshTokensParams): BearerTokens? = params.refreshTokens()
}
