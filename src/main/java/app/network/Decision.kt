package app.network

import kotlinx.serialization.Serializable

/**
 * Answer to a video invite; the wire names are the constant names.
 */
@Serializable
enum class Decision {
    Accept,
    Decline;

    companion object {
        @JvmField
        val serializerLazy: Lazy<kotlinx.serialization.KSerializer<Decision>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
