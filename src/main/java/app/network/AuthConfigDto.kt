/*
 * Serializable DTO for the login strategy, read from login_strategy and defaulting to password.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MobileRuntimeAuthDto(
  @SerialName("login_strategy")
  public val loginStrategy: String = "password",
)
