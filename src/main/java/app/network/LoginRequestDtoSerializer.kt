/*
 * Serializable login request whose fields all default to null; otpCode travels under the JSON key
 * otp_code.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.example.get_info.network.backend.LoginRequestDto")
public data class LoginRequestDto(
  public val sub: String? = null,
  public val role: String? = null,
  public val username: String? = null,
  @SerialName("otp_code")
  public val otpCode: String? = null,
)
