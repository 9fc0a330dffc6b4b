/*
 * Encodes and decodes EngagementEventBatchRequestDto as a structure with one required element,
 * events. Both directions use entry 0 of EngagementEventBatchRequestDto.childSerializers, and
 * childSerializers returns that same entry. Decoding reads the list either sequentially or through
 * an index loop, records it in a one-bit mask, and fails if the list never appeared.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object EngagementEventBatchRequestDtoSerializer :
    GeneratedSerializer<EngagementEventBatchRequestDto> {
    /**
     * The false flag marks events as non-optional, so formats expect it on every decode.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.telnelia.get_info.network.backend.EngagementEventBatchRequestDto",
        this, 1,
    ).apply {
        addElement("events", false)
    }

    override fun serialize(encoder: Encoder, value: EngagementEventBatchRequestDto) {
       val _dtoEventArr = value.events
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
       val eventsSerial0 = EngagementEventBatchRequestDto.childSerializers
        // Events has no default, so it is written unconditionally at index 0.
        output.encodeSerializableElement(serialDesc, 0, eventsSerial0[0].value as SerializationStrategy<List<Any>>, _dtoEventArr)
        output.endStructure(serialDesc)
    }


    override fun deserialize(decoder: Decoder): EngagementEventBatchRequestDto {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val eventsSerial0 = EngagementEventBatchRequestDto.childSerializers
        val _eventsArr: List<Any>?
        val bitMask0: Int
        // A sequential decoder delivers index 0 directly, so the mask is set to 1 up front.
        if (input.decodeSequentially()) {
            bitMask0 = 1
            _eventsArr = input.decodeSerializableElement(serialDesc, 0, eventsSerial0[0].value as DeserializationStrategy<List<Any>>, null)
        } else {
            var tmpBitMask0 = 0
            var tmpevents0: List<Any>? = null
            var loop0 = true
            // The loop runs until DECODE_DONE. Index 0 sets bit 1 shl 0 = 1, and any other index
            // throws.
            while (loop0) {

                when (val index0 = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> loop0 = false
                    0 -> {
                        // The list read so far is passed as the previous value for a repeated
                        // events element.
                        tmpevents0 = input.decodeSerializableElement(serialDesc, 0, eventsSerial0[0].value as DeserializationStrategy<List<Any>>, tmpevents0)
                        tmpBitMask0 = tmpBitMask0 or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(index0)
                }
            }
            bitMask0 = tmpBitMask0
            _eventsArr = tmpevents0

        }

        // The structure is closed before the required-field check.
        input.endStructure(serialDesc)


        // When events is missing from the input, bitMask0 is 0 and decoding fails.
        if (bitMask0 != 1) throwMissingFieldException(bitMask0, 1, serialDesc)
        return EngagementEventBatchRequestDto(_eventsArr as List<EngagementEventDto>)
    }
    /**
     * This returns the same serializer entry that serialize and deserialize use, so the element
     * types stay consistent.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EngagementEventBatchRequestDto.childSerializers[0].value)
}
