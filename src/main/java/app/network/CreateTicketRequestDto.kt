/*
 * Carries the fields of a new support ticket request and is encoded through
 * CreateTicketRequestDtoSerializer; targetId and metadata default to null, so callers may leave
 * them out.
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(with = CreateTicketRequestDtoSerializer::class)
data class CreateTicketRequestDto(
    val ticketType: TicketType,
    val subject: String,
    val description: String,
    val targetId: String? = null,
    val metadata: JsonObject? = null,
) {
    companion object {
        /**
         * Holds one child serializer per property, in constructor order.
         */
        @JvmField
        internal val lazyChildSerializers = childSerializersOf(
            { serializer<TicketType>() },
            { serializer<String>() },
            { serializer<String>() },
            { serializer<String?>() },
            { serializer<JsonObject?>() },
        )
    }
}
