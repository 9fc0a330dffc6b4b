/*
 * Two suspend helpers reach the backend. downloadAvatar fetches raw avatar bytes through the
 * authenticated client. fetchTags builds a tags request and hands it to BackendApi's shared
 * executor.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.http.isSuccess

suspend fun downloadAvatar(key: String): ByteArray {
    val client = BackendApi.authClient
    val response = client.prepareGet(BackendApi.buildUrl(routePath(MeRoutes.avatarRoute), true)) {
        parameter("key", key)
        // HttpTimeoutConfigurer(14) sets this request's own timeout.
        timeout { apply(HttpTimeoutConfigurer(14)) }
    }.execute()
    // Any non-2xx status becomes a plain Exception carrying the status, so an error body is never
    // returned as avatar bytes.
    if (!response.status.isSuccess()) {
        throw Exception("Avatar download failed: ${response.status}")
    }
    return response.body()
}

suspend fun fetchTags(key: String): List<String> {
    val wrapper = BackendApi.executeWithRetry(
        ConfiguredTagsListRequest(
            routePath(TagsPaths.tags),
        ) { parameter("q", key) }
    )
    return wrapper.tags
}
