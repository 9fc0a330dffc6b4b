/*
 * Serializable route payload telling whether profile setup is needed; it counts as required when
 * the field is absent.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.example.get_info.network.backend.MobileRouteProfileSetupDto")
public data class MobileRouteProfileSetupDto(
  @SerialName("profile_required")
  public val profileRequired: Boolean = true,
)
