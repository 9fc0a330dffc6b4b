package app.auth.otp

/**
 * The sign-in form: the username (a phone number starting with "+" signs in with an OTP, any other
 * name with its password), the OTP, the password and whether it shows, the request in flight, the
 * last failure, and the lockout time left (0 when the form may be sent).
 */
data class AuthUiState(
    val username: String = "",
    val otpCode: String = "",
    val password: String = "",
    val passwordVisible: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val lockoutRemaining: Long = 0L,
)
