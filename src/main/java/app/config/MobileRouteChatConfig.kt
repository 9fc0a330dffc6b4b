/*
 * Chat route settings, read by kotlinx.serialization from the runtime config.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class MobileRouteChatConfig(
    val maxMessageLength: Int,
    val readReceiptsEnabled: Boolean,
)
