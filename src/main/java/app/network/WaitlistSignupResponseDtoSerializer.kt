/*
 * Reads and writes WaitlistSignupResponseDto as a structure with a single required string element,
 * status. deserialize opens the structure and gathers status either in declared order or through
 * the index loop. It closes the structure and only then checks whether status was absent.
 * serialize writes status unconditionally between beginStructure and endStructure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object WaitlistSignupResponseDtoSerializer : GeneratedSerializer<WaitlistSignupResponseDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "org.example.get_info.network.backend.WaitlistSignupResponseDto",
            WaitlistSignupResponseDtoSerializer,
            1
        ).apply {
            // The element is required, so no default stands in for a missing status.
            addElement("status", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): WaitlistSignupResponseDto {
        val desc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)

        var status: String? = null
        if (input.decodeSequentially()) {
            status = input.decodeStringElement(desc, 0)
        } else {
            var reading = true
            while (reading) {
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    else -> when (index) {
                        // A repeated status key overwrites the earlier value, so the last one read
                        // wins.
                        0 -> status = input.decodeStringElement(desc, 0)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        input.endStructure(desc)
        // Example: an input without status reaches this point with status null. It fails with
        // MissingFieldException, carrying "status" and the descriptor's serial name, instead of
        // producing an empty string.
        return WaitlistSignupResponseDto(
            status = status ?: throw kotlinx.serialization.MissingFieldException("status", desc.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: WaitlistSignupResponseDto) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)

        // status is written even when it is an empty string, because no default comparison guards
        // it.
        output.encodeStringElement(desc, 0, value.status)

        output.endStructure(desc)
    }
}
