package app.network

import kotlinx.serialization.Serializable

/**
 * State of a video invite; the wire names are the constant names.
 */
@Serializable
enum class VideoInviteStatus {
    Pending,
    Accepted,
    Declined;

    companion object {
        @JvmField
        val lazySerializer: Lazy<kotlinx.serialization.KSerializer<VideoInviteStatus>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
