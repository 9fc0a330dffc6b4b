/*
 * Reads and writes RateAnswerRequestDto as a one-element structure holding the integer score at
 * index 0. Score is required: deserialize throws MissingFieldException when the input lacks it,
 * and serialize always writes it, zero included.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RateAnswerRequestDtoSerializer : GeneratedSerializer<RateAnswerRequestDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "org.example.get_info.network.backend.RateAnswerRequestDto",
            RateAnswerRequestDtoSerializer,
            1
        ).apply {
            // false marks the element required, which matches the null check made after decoding.
            addElement("score", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): RateAnswerRequestDto {
        val desc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)

        var score: Int? = null
        // Sequential decoding reads index 0 directly. The loop form accepts any key order and
        // leaves score null if the key never appears.
        if (input.decodeSequentially()) {
            score = input.decodeIntElement(desc, 0)
        } else {
            var reading = true
            while (reading) {
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    else -> when (index) {
                        0 -> score = input.decodeIntElement(desc, 0)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        input.endStructure(desc)
        // Example: an input with no score key reaches this point with score null. Construction is
        // then replaced by MissingFieldException, naming "score" and the descriptor's serial name.
        return RateAnswerRequestDto(
            score ?: throw kotlinx.serialization.MissingFieldException("score", desc.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: RateAnswerRequestDto) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)

        // There is no default check here, so a score of 0 is still written.
        output.encodeIntElement(desc, 0, value.score)

        output.endStructure(desc)
    }
}
