/*
 * Holds a started video session and its join URL as the chat's call state.
 */
package app.chat

import app.network.VideoSessionDto

internal data class Active(
    val session: VideoSessionDto,
    val launchUrl: String,
) : ChatScreenHelpers()
