package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Side of a conversation that sends or answers a video invite; wire names in lower case.
 */
@Serializable
enum class VideoInviteRole {
    @SerialName("asker") Asker,
    @SerialName("answerer") Answerer;

    companion object {
        @JvmField
        val serializerLazy: Lazy<kotlinx.serialization.KSerializer<VideoInviteRole>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
