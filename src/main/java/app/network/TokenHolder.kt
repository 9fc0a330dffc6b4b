package app.network

import app.auth.TokenStorage

/** The token triple as the refresh step reads and writes it. */
internal object TokenHolder {
    fun getAccessRefreshExpires(): Triple<String?, String?, Long> = TokenStorage.readTokens()

    /** Stores the pair and expiry of a login or refresh reply (expiresAt in seconds). */
    fun applyConfig(response: LoginResponseDto) {
        BackendApi.saveAccessToken(response.accessToken)
        BackendApi.saveRefreshToken(response.refreshToken)
        BackendApi.saveExpiresAt(response.expiresAt * 1000L)
    }
}
