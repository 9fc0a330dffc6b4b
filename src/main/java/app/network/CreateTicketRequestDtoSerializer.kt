/*
 * Converts CreateTicketRequestDto to and from any kotlinx.serialization format as a five-element
 * structure: ticket_type, subject and description are required, and target_id and metadata are
 * optional. The descriptor fixes each element's name and index 0–4. childSerializers, deserialize
 * and serialize all address elements by those indices, so the four must keep the same order.
 * Decoding records which elements arrived in a bit mask and rejects input that lacks a required
 * one. Encoding skips a null optional element unless the encoder asks for defaults to be written.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CreateTicketRequestDtoSerializer : GeneratedSerializer<CreateTicketRequestDto> {
    /**
     * The count 5 must equal the number of addElement calls. isOptional = true lets target_id and
     * metadata be absent from the input without failing decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.CreateTicketRequestDto", this, 5).also {
        it.addElement("ticket_type", isOptional = false)
        it.addElement("subject", isOptional = false)
        it.addElement("description", isOptional = false)
        it.addElement("target_id", isOptional = true)
        it.addElement("metadata", isOptional = true)
    }

    /**
     * Entries are listed in descriptor index order, and the ticket type's serializer comes from
     * the DTO companion's lazy slot 0. The nullable wrappers let the two optional elements hold an
     * explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CreateTicketRequestDto.Companion.lazyChildSerializers[0].value,
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        JsonObject.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreateTicketRequestDto {
        val descriptor: SerialDescriptor = CreateTicketRequestDtoSerializer.descriptor
        // Every beginStructure here is paired with the endStructure call after decoding, whichever
        // branch runs.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = CreateTicketRequestDto.Companion.lazyChildSerializers

        var ticketType: TicketType? = null
        var subject: String? = null
        var description: String? = null
        var targetId: String? = null
        var metadata: JsonObject? = null
        // Each bit marks an element that was present in the input.
        var seenMask: Int

        // When the format promises all elements in index order, each one is read once without an
        // index lookup, so all five bits are set: 31 = 0b11111.
        if (compositeDecoder.decodeSequentially()) {
            ticketType = compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<TicketType>, null)
            subject = compositeDecoder.decodeStringElement(descriptor, 1)
            description = compositeDecoder.decodeStringElement(descriptor, 2)
            targetId = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            metadata = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, JsonObject.serializer(), null)
            seenMask = 31
        } else {
            // Otherwise elements can come in any order, and decodeElementIndex returns -1 once the
            // structure is exhausted.
            seenMask = 0
            var reading = true
            while (reading) {
                when (val index: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        // The value decoded so far is passed as the previous value, so a repeated
                        // key is decoded with the earlier result available.
                        ticketType = compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<TicketType>, ticketType)
                        // Element i sets bit 1 shl i, giving 1, 2, 4, 8 and 0x10 for indices 0 to
                        // 4.
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        // If the key repeats, the later string overwrites the earlier one.
                        subject = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        description = compositeDecoder.decodeStringElement(descriptor, 2)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        targetId = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), targetId)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        metadata = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, JsonObject.serializer(), metadata)
                        seenMask = seenMask or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask tells absent elements from ones decoded as null; a missing required one fails
        // here.
        if (seenMask and 7 != 7) throwMissingFieldException(seenMask, 7, descriptor)
        // Example: input without subject gives mask 0b11101 = 29, and 29 and 7 = 5, so the check
        // throws before this line. When the check passes, bits 0–2 are all set and each non-null
        // decoder returned a value, so the three !! find values.
        return CreateTicketRequestDto(ticketType!!, subject!!, description!!, targetId, metadata)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CreateTicketRequestDto) {
        val descriptor: SerialDescriptor = CreateTicketRequestDtoSerializer.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // The required elements are written every time, in index order.
        compositeEncoder.encodeSerializableElement(descriptor, 0, CreateTicketRequestDto.Companion.lazyChildSerializers[0].value as SerializationStrategy<TicketType>, value.ticketType)
        compositeEncoder.encodeStringElement(descriptor, 1, value.subject)
        compositeEncoder.encodeStringElement(descriptor, 2, value.description)

        // With encoding of defaults off, a null targetId leaves the key out entirely. Decoding
        // reads that absence back as null, because the local starts at null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.targetId != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.targetId)

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.metadata != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, JsonObject.serializer(), value.metadata)

        compositeEncoder.endStructure(descriptor)
    }
}
