package app.network

/**
 * Session events of the backend client. SessionExpired sends the user back to Login.
 */
enum class AuthEvent {
    SessionExpired,
}
