package app.network

import kotlinx.serialization.Serializable

/**
 * Side of a conversation that sends or answers a video invite; the wire names are the constant names.
 */
@Serializable
enum class VideoInviteRole {
    Asker,
    Answerer;

    companion object {
        @JvmField
        val serializerLazy: Lazy<kotlinx.serialization.KSerializer<VideoInviteRole>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
