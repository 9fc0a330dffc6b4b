/*
 * Encodes and decodes AnswerIdRequestDto as a structure with one required string element,
 * "answer_id". Both directions share the descriptor's element index 0. deserialize either reads
 * that element directly when the format decodes sequentially or loops over element indices, then
 * closes the structure before building the DTO. serialize opens a structure, writes the one string
 * and closes it.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AnswerIdRequestDtoSerializer : GeneratedSerializer<AnswerIdRequestDto> {
    /**
     * Sets the serial name and a single element with isOptional false; "answer_id" is the key used
     * in the encoded form.
     */
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 1
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.AnswerIdRequestDto", this, elementsCount).apply {
            addElement("answer_id", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): AnswerIdRequestDto {
        val descriptor = descriptor
        var answerId: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            answerId = compositeDecoder.decodeStringElement(descriptor, 0)
        } else {
            var decoding = true
            while (decoding) {
                // -1 marks the end of the structure; any index other than 0 throws
                // UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> answerId = compositeDecoder.decodeStringElement(descriptor, 0)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If "answer_id" never appeared, answerId is still null and the !! throws
        // NullPointerException.
        return AnswerIdRequestDto(
            answerId = answerId!!
        )
    }

    override fun serialize(encoder: Encoder, value: AnswerIdRequestDto) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.answerId)
        compositeEncoder.endStructure(descriptor)
    }
}
