package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Presence / WebSocket message payloads.
 */
@Serializable
@SerialName("org.example.get_info.network.backend.WsPresenceMessage")
data class WsPresenceMessage(
    val type: String,
    val online: Boolean = false,
)
