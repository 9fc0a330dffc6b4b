/*
 * One Function1 class covers many small setup and mapping blocks, and the integer kind picks which
 * one runs. The blocks are: navigation option blocks that pop the back stack or set restoreState,
 * Int mappers that negate or pass a value through, a NavDestination id reader, JSON and OkHttp
 * setup, and the layers of a Ktor client setup. Several kinds build another ConfigLambda for a
 * nested block: 28 uses 24 and 25, 25 uses the else branch, 22 uses 27, and 1 and 6 use 4 and 7.
 * Each branch casts its argument to the type it expects, so a wrong argument type throws
 * ClassCastException.
 */
package app.route

import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.network.BackendApi
import app.network.BackendInterceptor
import app.network.RefreshTokensContinuation
import app.network.TimeoutConfig2
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.HeadersBuilder
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.JsonBuilder

/**
 * Holds no state except kind, so two instances with the same kind behave alike. An instance can be
 * cast to a receiver-typed block such as NavOptionsBuilder.() -> Unit because such a function type
 * is a Function1 at runtime.
 */
class ConfigLambda(

    val kind: Int

) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {

        // A kind with no branch of its own, such as 29, runs the else branch.
        when (kind) {
            // Negates the value, so 120 gives -120 and -40 gives 40; kind 5 does the same.
            0 -> return -(value as Int)
            1 -> {
                var options = value as NavOptionsBuilder
                // Kinds 1 and 6 match, and their inner kinds 4 and 7 (like 3) only set inclusive.
                options.popUpTo(0, ConfigLambda(4) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            2 -> {
                var options = value as NavOptionsBuilder
                // TagSelection leaves the back stack as well; its state is not saved.
                options.popUpTo(TagSelection::class) { inclusive = true }

                return Unit
            }
            3 -> {
                var options = value as PopUpToBuilder
                options.inclusive = true
                return Unit
            }
            4 -> {
                var options = value as PopUpToBuilder
                options.inclusive = true
                return Unit
            }
            5 -> return -(value as Int)
            6 -> {
                var options = value as NavOptionsBuilder
                options.popUpTo(0, ConfigLambda(7) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            7 -> {
                var options = value as PopUpToBuilder
                options.inclusive = true
                return Unit
            }
            8 -> {
                var options = value as NavOptionsBuilder
                // Matches kind 2 except that it pops up to the `Login` object rather than a class.
                // Kind 9 is identical to this kind.
                options.popUpTo(Login.INSTANCE) { inclusive = true }

                return Unit
            }
            9 -> {
                var options = value as NavOptionsBuilder
                options.popUpTo(Login.INSTANCE) { inclusive = true }

                return Unit
            }
            // 10 to 13 were kotlinx.serialization's own descriptor and JsonObject lambdas merged into
            // this class; the library runs its own, and no caller passes them.
            10, 11, 12, 13 -> return Unit

            // Returns the Int unchanged, so 40 stays 40.
            14 -> return value as Int

            // 15 to 17 were lifecycle and navigation lambdas merged in the same way; no caller passes
            // them.
            15, 16, 17 -> return Unit

            18 -> {
                var options = value as NavOptionsBuilder
                // Navigation then restores any state that was saved earlier for the target
                // destination.
                options.restoreState = true
                return Unit
            }

            // Maps a destination to its integer id.
            19 -> return (value as NavDestination).id

            20 -> {
                var options = value as JsonBuilder
                // Unknown keys are skipped instead of failing the decode. A null for a non-null
                // property, or an unknown enum value, falls back to the property's default.
                options.ignoreUnknownKeys = true
                options.coerceInputValues = true
                return Unit
            }

            21 -> {
                var options = value as OkHttpConfig
                // The three application interceptors run in the order added, 0 then 1 then 2.
                // OkHttp runs the network interceptor 3 after them, once a connection exists.
                options.addInterceptor(BackendInterceptor(0))
                options.addInterceptor(BackendInterceptor(1))
                options.addInterceptor(BackendInterceptor(2))
                options.addNetworkInterceptor(BackendInterceptor(3))
                return Unit
            }

            22 -> {
                var options = value as AuthConfig
                // The bearer setup itself is in kind 27.
                options.bearer(ConfigLambda(27) as BearerAuthConfig.() -> Unit)
                return Unit
            }

            23 -> {
                var options = value as DefaultRequest.DefaultRequestBuilder
                options.headers(ConfigLambda(26) as HeadersBuilder.() -> Unit)
                return Unit
            }

            24 -> {
                var options = value as ContentNegotiationConfig
                options.json(BackendApi.json)
                return Unit
            }

            25 -> {
                var options = value as DefaultRequest.DefaultRequestBuilder
                // Kind 29 runs the else branch, which appends the same X-Service-Name header as
                // kind 26.
                options.headers(ConfigLambda(29) as HeadersBuilder.() -> Unit)
                return Unit
            }

            26 -> {
                var options = value as HeadersBuilder
                options.append("X-Service-Name", "mobile_app")
                return Unit
            }

            27 -> {
                var options = value as BearerAuthConfig
                // Only one rule is kept, so the later `TimeoutConfig2(1)` replaces this
                // one and is the rule in effect.
                options.sendWithoutRequest(TimeoutConfig2(0) as (HttpRequestBuilder) -> Boolean)

                // Ktor calls the loadTokens block for the first tokens and the refreshTokens block
                // after a 401 response.
                options.loadTokens(LoadTokensBlock(1, null, 1))
                options.refreshTokens(RefreshTokensContinuation(2, null))
                options.sendWithoutRequest(TimeoutConfig2(1) as (HttpRequestBuilder) -> Boolean)

                return Unit
            }

            28 -> {
                var options = value as HttpClientConfig<*>
                options.install(ContentNegotiation, ConfigLambda(24) as ContentNegotiationConfig.() -> Unit)
                // No block is passed, so the plugin keeps its default timeout values.
                options.install(HttpTimeout)
                // With this set to false, non-2xx responses are returned to the caller and not
                // thrown as exceptions.
                options.expectSuccess = false
                options.defaultRequest(ConfigLambda(25) as DefaultRequest.DefaultRequestBuilder.() -> Unit)
                return Unit
            }

            else -> {
                // Every kind not listed above ends here, including 29 and numbers past 28, and
                // each one needs a HeadersBuilder argument.
                var options = value as HeadersBuilder
                options.append("X-Service-Name", "mobile_app")
                return Unit
            }
        }
    }
}
