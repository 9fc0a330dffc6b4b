/*
 * Decodes login settings, requiring terms and allowing five attempts when those keys are missing.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileRouteLoginDto(
    @SerialName("terms_required") val termsRequired: Boolean = true,
    @SerialName("max_login_attempts") val maxLoginAttempts: Int = 5
)
