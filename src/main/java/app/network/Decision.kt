package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to a video invite; wire names in lower case.
 */
@Serializable
enum class Decision {
    @SerialName("accept") Accept,
    @SerialName("decline") Decline;

    companion object {
        @JvmField
        val serializerLazy: Lazy<kotlinx.serialization.KSerializer<Decision>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
