package app.network

/** Session events the backend client emits on BackendApi.sessionEventFlow. */
enum class AuthEvent {
    /** The refresh token was refused, so the stored session was cleared. */
    SessionExpired,
}
