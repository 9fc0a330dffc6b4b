/*
 * Converts TicketResponseDto to and from a structure of three required string elements: id, status
 * and created_at. Serialization writes them by index 0, 1 and 2. Deserialization either reads them
 * in order or accepts them in any order through decodeElementIndex. In both cases a bit mask is
 * built and must equal 7 before the object is constructed, so a payload missing any field fails
 * with a missing-field error.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object TicketResponseDtoSerializer : GeneratedSerializer<TicketResponseDto> {
    /**
     * Indices 0, 1 and 2 name id, status and created_at, and serialize and deserialize rely on
     * exactly this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.telnelia.get_info.network.backend.TicketResponseDto", this, 3
    ).apply { addElement("id", false); addElement("status", false); addElement("created_at", false) }
    /**
     * One string serializer per element, listed in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(stringSerializer, stringSerializer, stringSerializer)
    }
    override fun serialize(encoder: Encoder, value: TicketResponseDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.status)
        output.encodeStringElement(descriptor, 2, value.createdAt)
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): TicketResponseDto {
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var status: String? = null
        var createdAt: String? = null
        // Each field owns a bit: id is 1, status is 2 and created_at is 4, so all three together
        // give 7.
        var seen = 0
        var complete = false
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            status = input.decodeStringElement(descriptor, 1)
            createdAt = input.decodeStringElement(descriptor, 2)
            // Sequential mode reads all three fields in order, so the full mask is set directly.
            seen = 7
        } else {
            // Fields may arrive in any order. For example, status then id leaves seen at 3, and
            // the check below then reports created_at as missing.
            while (!complete) {
                val idx = input.decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> complete = true
                    0 -> {
                        id = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        status = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        createdAt = input.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        input.endStructure(descriptor)
        // All three fields are required
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        // None of the !! calls can throw, since the mask check has confirmed that every field was
        // read.
        return TicketResponseDto(id!!, status!!, createdAt!!)
    }
}
