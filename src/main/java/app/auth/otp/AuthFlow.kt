package app.auth.otp

import androidx.lifecycle.ViewModel
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.LoginResponseDto
import app.network.OtpRequestDto
import app.network.routePath
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The sign-in form's view model. A username starting with "+" is a phone number: the OTP sent to
 * it is verified on auth/otp/verify. Any other username signs in on auth/login with its password.
 * BackendApi.login stores the tokens of the reply.
 */
class AuthFlow : ViewModel() {
    val uiState = MutableStateFlow(AuthUiState())

    fun onUsernameChanged(username: String) = uiState.update { it.copy(username = username, errorMessage = null) }

    fun onOtpCodeChanged(otpCode: String) = uiState.update { it.copy(otpCode = otpCode, errorMessage = null) }

    fun onPasswordChanged(password: String) = uiState.update { it.copy(password = password, errorMessage = null) }

    /** Asks the backend to send an OTP by SMS to the entered phone number; false when it failed. */
    suspend fun sendOtp(): Boolean = request { BackendApi.requestOtp(OtpRequestDto(uiState.value.username.trim(), null)) }

    /** Signs in with the form; false when it failed, the reason then in errorMessage. */
    suspend fun login(): Boolean = request { runSuspended(this) }

    private suspend fun request(block: suspend () -> Unit): Boolean {
        uiState.update { it.copy(isLoading = true, errorMessage = null) }
        return try {
            block()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uiState.update { it.copy(errorMessage = e.message ?: "Verification failed") }
            false
        } finally {
            uiState.update { it.copy(isLoading = false) }
        }
    }

    companion object {
        /** The sign-in request for the form as it stands; a wrong OTP throws IncorrectCodeException. */
        @JvmStatic
        suspend fun runSuspended(flow: AuthFlow): LoginResponseDto {
            val form = flow.uiState.value
            val username = form.username.trim()
            return if (username.startsWith("+")) {
                BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = username, otpCode = form.otpCode.trim()))
            } else {
                BackendApi.login(routePath(AuthPaths.loginPath), LoginRequestDto(username = username, otpCode = form.password))
            }
        }
    }
}
