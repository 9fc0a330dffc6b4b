/*
 * Converts AcceptAnswerResultDto to and from any kotlinx.serialization format as a three-element
 * structure: success, message and a nullable AcceptAnswerPayloadDto. The descriptor fixes the
 * element order and the indexes 0 to 2, and both deserialize and serialize rely on them. Each call
 * opens a structure, handles the elements, then closes it with endStructure. Missing elements fall
 * back to false, "" and null. On write, elements equal to those values are left out unless the
 * format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AcceptAnswerResultDtoSerializer : GeneratedSerializer<AcceptAnswerResultDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "org.example.get_info.network.backend.AcceptAnswerResultDto",
            AcceptAnswerResultDtoSerializer,
            3
        ).apply {
            // The true flag marks each element optional, so input that lacks any of the three keys
            // still decodes.
            addElement("success", true)
            addElement("message", true)
            addElement("data", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BooleanSerializer,
            StringSerializer,
            AcceptAnswerPayloadDtoSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): AcceptAnswerResultDto {
        val desc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)

        var success: Boolean? = null
        var message: String? = null
        var data: AcceptAnswerPayloadDto? = null

        // In sequential mode the decoder promises every element in declared order, so the indexes
        // are read directly. Otherwise the loop asks for each next index until DECODE_DONE, which
        // accepts keys in any order and leaves absent elements null.
        if (input.decodeSequentially()) {
            success = input.decodeBooleanElement(desc, 0)
            message = input.decodeStringElement(desc, 1)
            data = input.decodeNullableSerializableElement(desc, 2, AcceptAnswerPayloadDtoSerializer, null)
        } else {
            var reading = true
            while (reading) {
                when (val index = input.decodeElementIndex(desc)) {
                    // An index outside 0 to 2 ends decoding with UnknownFieldException, so the
                    // descriptor and this switch must change together.
                    CompositeDecoder.DECODE_DONE -> reading = false
                    else -> when (index) {
                        0 -> success = input.decodeBooleanElement(desc, 0)
                        1 -> message = input.decodeStringElement(desc, 1)
                        2 -> data = input.decodeNullableSerializableElement(desc, 2, AcceptAnswerPayloadDtoSerializer, data)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        input.endStructure(desc)
        return AcceptAnswerResultDto(
            success = success ?: false,
            message = message ?: "",
            data = data
        )
    }

    override fun serialize(encoder: Encoder, value: AcceptAnswerResultDto) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)

        // Example: with a format whose shouldEncodeElementDefault returns false, success=false,
        // message="" and data=null write no elements, and the structure comes out empty.
        // success=true alone writes only element 0.
        @Suppress("SENSELESS_COMPARISON")
        if (output.shouldEncodeElementDefault(desc, 0) || value.success != false) {
            output.encodeBooleanElement(desc, 0, value.success)
        }
        @Suppress("SENSELESS_COMPARISON")
        if (output.shouldEncodeElementDefault(desc, 1) || value.message != "") {
            output.encodeStringElement(desc, 1, value.message)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.data != null) {
            output.encodeNullableSerializableElement(desc, 2, AcceptAnswerPayloadDtoSerializer, value.data)
        }

        output.endStructure(desc)
    }
}
