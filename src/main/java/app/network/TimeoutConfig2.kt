/*
 * Packs many small configuration and predicate bodies into one function object. Each instance is
 * cast to a specific receiver-lambda type, the when on classId picks the body, and that body casts
 * the argument to the type it expects. Case 6 sets up a Ktor HttpClient by installing content
 * negotiation, timeouts, retry and SSE through instances 7 to 10, and hands engine, auth and
 * default-request setup to ConfigLambda. Most bodies change their argument and return Unit, while
 * cases 0, 1 and 23 return values, and any classId outside 0 to 28 returns a
 * ConversationSummaryDto's id. A classId paired with the wrong argument type fails with
 * ClassCastException.
 */
package app.network

import androidx.compose.foundation.lazy.LazyListScope
import app.chat.QaComposables
import app.route.ConfigLambda
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.sse.SSE
import io.ktor.client.plugins.sse.SSEConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.serialization.kotlinx.json.json
import kotlin.time.Duration.Companion.seconds

// Several small lambdas share this class; classId selects which body runs.
class TimeoutConfig2(@JvmField public val classId: Int) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p0: Any?): Any? = when (classId) {
    // Returns true whatever the argument is.
    0 -> true
    1 -> {
      // Matches the request host against three fixed names, ignoring case, so a request to any
      // other host yields false.
      val host = (p0 as HttpRequestBuilder).url.host
      host.equals("localhost", false) || host.equals("10.0.2.2", false) ||
          host.equals("get-info.example", false)
    }
    2 -> {
      (p0 as HeadersBuilder).append("Content-Type", ContentType.Application.Json.toString())
      Unit
    }
    3 -> {
      val config = p0 as HttpTimeoutConfig
      // Short profile: 15 s for the whole request and 10 s to connect, with the socket timeout
      // left as the plugin sets it.
      config.requestTimeoutMillis = 15000L
      config.connectTimeoutMillis = 10000L
      Unit
    }
    4 -> {
      val builder = p0 as HttpRequestBuilder
      // Requests the first page of 50 items. parameter appends, so a page value already on the URL
      // stays alongside this one rather than being replaced.
      builder.parameter("page", 1)
      builder.parameter("per_page", 50)
      Unit
    }
    5 -> {
      (p0 as HttpClientConfig<*>).install(WebSockets)
      Unit
    }
    6 -> {
      val config = p0 as HttpClientConfig<HttpClientEngineConfig>
      // Each plugin gets an instance of this class or of ConfigLambda as its configuration block,
      // and the classId decides which settings apply.
      config.install(ContentNegotiation, TimeoutConfig2(7) as (ContentNegotiationConfig.() -> Unit))
      config.install(HttpTimeout, TimeoutConfig2(8) as (HttpTimeoutConfig.() -> Unit))
      config.install(HttpRequestRetry, TimeoutConfig2(9) as (HttpRequestRetryConfig.() -> Unit))
      config.install(SSE, TimeoutConfig2(10) as (SSEConfig.() -> Unit))
      config.engine(ConfigLambda(21) as (HttpClientEngineConfig.() -> Unit))
      config.install(Auth, ConfigLambda(22) as (AuthConfig.() -> Unit))
      config.defaultRequest(ConfigLambda(23) as (DefaultRequest.DefaultRequestBuilder.() -> Unit))
      // With expectSuccess off, responses with error status codes are returned instead of thrown,
      // so callers must check the status themselves.
      config.expectSuccess = false
      Unit
    }
    7 -> {
      (p0 as ContentNegotiationConfig).json(BackendApi.json)
      Unit
    }
    8 -> {
      val config = p0 as HttpTimeoutConfig
      config.requestTimeoutMillis = 30000L
      config.connectTimeoutMillis = 10000L
      config.socketTimeoutMillis = 30000L
      Unit
    }
    9 -> {
      val config = p0 as HttpRequestRetryConfig
      config.maxRetries = 3
      // Server-error responses are retried up to 3 times, with a delay that grows after each
      // attempt.
      config.retryOnServerErrors(3)
      config.exponentialDelay()
      Unit
    }
    10 -> {
      val config = p0 as SSEConfig
      // SSE reconnects at most 5 times after a dropped stream, with a reconnection time of 2
      // seconds.
      config.maxReconnectionAttempts = 5
      config.reconnectionTime = 2.seconds
      Unit
    }
    // Long profile: 60 s for the request and the socket, but still 10 s to connect.
    11 -> {
      val config = p0 as HttpTimeoutConfig
      config.requestTimeoutMillis = 60000L
      config.connectTimeoutMillis = 10000L
      config.socketTimeoutMillis = 60000L
      Unit
    }
    12 -> {
      val config = p0 as HttpTimeoutConfig
      config.requestTimeoutMillis = 60000L
      config.connectTimeoutMillis = 10000L
      config.socketTimeoutMillis = 60000L
      Unit
    }
    13 -> {
      val config = p0 as HttpTimeoutConfig
      config.requestTimeoutMillis = 30000L
      config.connectTimeoutMillis = 10000L
      config.socketTimeoutMillis = 30000L
      Unit
    }
    14 -> {
      val config = p0 as HttpTimeoutConfig
      config.requestTimeoutMillis = 30000L
      config.connectTimeoutMillis = 10000L
      config.socketTimeoutMillis = 30000L
      Unit
    }
    15 -> {
      val config = p0 as HttpTimeoutConfig
      config.connectTimeoutMillis = 10000L
      config.socketTimeoutMillis = 900000L
      // Long.MAX_VALUE lifts the overall request limit, while a socket that stays silent for
      // 900000 ms, which is 15 minutes, still times out.
      config.requestTimeoutMillis = Long.MAX_VALUE
      Unit
    }
    16 -> {
      (p0 as HeadersBuilder).append("Content-Type", ContentType.Application.Json.toString())
      Unit
    }
    17 -> {
      val config = p0 as HttpTimeoutConfig
      config.requestTimeoutMillis = 15000L
      config.connectTimeoutMillis = 10000L
      config.socketTimeoutMillis = 15000L
      Unit
    }
    18 -> {
      val config = p0 as HttpTimeoutConfig
      config.requestTimeoutMillis = 60000L
      config.connectTimeoutMillis = 10000L
      config.socketTimeoutMillis = 60000L
      Unit
    }
    19 -> {
      val config = p0 as HttpTimeoutConfig
      config.requestTimeoutMillis = 60000L
      config.connectTimeoutMillis = 10000L
      config.socketTimeoutMillis = 60000L
      Unit
    }
    20 -> Unit
    21 -> Unit
    // 22 was an animation spec lambda of the Compose libraries merged into this class; no
    // caller passes it.
    22 -> Unit
    // Integer division rounds toward zero: 10 gives 2 and -6 gives -1.
    23 -> (p0 as Int) / 4
    24 -> Unit
    // 25 to 27 were Compose's Offset and vector converters merged in the same way.
    25, 26, 27 -> Unit
    // Emits six list rows, each drawn by QaComposables.listItemContent.
    28 -> {
      (p0 as LazyListScope).items(6, itemContent = QaComposables.listItemContent)
      Unit
    }
    else -> (p0 as ConversationSummaryDto).id
  }
}
