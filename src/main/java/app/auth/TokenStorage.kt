package app.auth

import app.network.BackendApi

/** Reads the stored token triple: access token, refresh token and expiry in epoch ms (0 if none). */
object TokenStorage {
    fun readTokens(): Triple<String?, String?, Long> =
        Triple(BackendApi.getAccessToken(), BackendApi.getRefreshToken(), BackendApi.getPrefs().getLong("expires_at", 0L))
}
