/*
 * Wraps a list of engagement events as one serializable batch request body.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
internal data class EngagementEventBatchRequestDto(
    val events: List<EngagementEventDto>,
) {
    companion object {
        @JvmField
        internal val childSerializers = childSerializersOf(1) { serializer() }
    }
}
