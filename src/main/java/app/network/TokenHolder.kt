package app.network

import app.auth.TokenStorage

/** The token triple as the refresh step reads and writes it. */
internal object TokenHolder {
    fun getAccessRefreshExpires(): Triple<String?, String?, Long> = TokenStorage.readTokens()

    /** Stores the pair and expiry of a login or refresh reply, by ApplyConfigSuspend's body (it never suspends). */
    fun applyConfig(response: LoginResponseDto) {
        ApplyConfigSuspend(response, null, 0).invokeSuspend(Unit)
    }
}
