/*
 * Serializable route carrying an answerId, empty by default, under a fixed serial name.
 */
package app.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.telnelia.get_info.navigation.AppRoute.RateAnswer")
data class RateAnswer(
    val answerId: String = ""
) : AppRoute
