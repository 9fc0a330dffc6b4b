package app.route

import app.network.BackendApi
import io.ktor.client.plugins.auth.providers.BearerTokens
import kotlin.coroutines.Continuation

/**
 * The bearer provider's token loader (ConfigLambda kind 27): the stored pair while the access
 * token is fresh, else none, so the first 401 refreshes it.
 */
@Suppress("UNUSED_PARAMETER")
class LoadTokensBlock(arity: Int, completion: Continuation<Any?>?, private val kind: Int) : suspend () -> BearerTokens? {
    override suspend fun invoke(): BearerTokens? = BackendApi.loadTokens()
}
