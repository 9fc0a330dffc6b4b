/*
 * Converts QuestionHistory to and from a structure with one required string element, questionId,
 * at index 0. Decoding reads that element either in fixed order or through the decoder's index
 * loop. A bit mask records whether the element was seen, and a missing field is reported under the
 * descriptor's serial name. Encoding writes the same single element.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.route

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object QuestionHistorySerializer : GeneratedSerializer<QuestionHistory> {
    /**
     * The descriptor declares exactly one element, and index 0 is the only index the other methods
     * accept.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.navigation.AppRoute.QuestionHistory", this, 1)
            .apply {
                addElement("questionId", isOptional = false)
            }

    /**
     * Position in this array matches the element index, so StringSerializer belongs to questionId.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): QuestionHistory {
        val decoded = decoder
        val input = decoded.beginStructure(descriptor)
        var questionId: String? = null
        var bitMask = 0
        // When the decoder supplies elements in declaration order, index 0 is read directly and no
        // index loop is needed.
        if (input.decodeSequentially()) {
            questionId = input.decodeStringElement(descriptor, 0)
            bitMask = 1
        } else {
            var loop = true
            do {
                // If the input repeats questionId, the later value overwrites the earlier one, and
                // any index other than 0 aborts decoding.
                when (val idx = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        bitMask = bitMask or (1 shl 0)
                        questionId = input.decodeStringElement(descriptor, 0)
                    }

                    else -> throw UnknownFieldException(idx)
                }
            } while (loop)
        }
        // The structure is closed before the required-field check, so a missing questionId is
        // reported only after the whole input has been consumed.
        input.endStructure(descriptor)
        // questionId is a required field
        if ((bitMask and 1) == 0) throw MissingFieldException("questionId", descriptor.serialName)
        // Bit 0 is set only together with an assignment from decodeStringElement, so questionId is
        // non-null here.
        return QuestionHistory(questionId!!)
    }

    override fun serialize(encoder: Encoder, value: QuestionHistory) {
        val encoded = encoder
        val output = encoded.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.questionId)
        output.endStructure(descriptor)
    }

    /**
     * QuestionHistory has no type parameters, so the inherited default is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
