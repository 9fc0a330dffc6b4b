package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of a video invite; wire names in lower case.
 */
@Serializable
enum class VideoInviteStatus {
    @SerialName("pending") Pending,
    @SerialName("accepted") Accepted,
    @SerialName("declined") Declined;

    companion object {
        @JvmField
        val lazySerializer: Lazy<kotlinx.serialization.KSerializer<VideoInviteStatus>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
