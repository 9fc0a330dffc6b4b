/*
 * Adds a bearer Authorization header to each outgoing OkHttp request while BackendApi holds an
 * access token. The token is read on every request, so once the session is cleared, requests go
 * out unchanged.
 */
package app.startup2

import app.network.BackendApi
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val token: String? = BackendApi.getAccessToken()
        if (token != null) {
            val builder: Request.Builder = request.newBuilder()
            builder.addHeader("Authorization", "Bearer $token")
            request = builder.build()
        }
        return chain.proceed(request)
    }
}
