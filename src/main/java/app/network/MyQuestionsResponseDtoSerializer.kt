/*
 * Converts MyQuestionsResponseDto, which holds one optional element, "questions", a list whose
 * serializer sits in slot 0 of questionSerializers. When the element is missing, decoding yields
 * an empty list. Encoding leaves the element out when the list is empty, unless the encoder asks
 * for defaults. The empty list therefore acts as the default in both directions, and an unknown
 * element index throws UnknownFieldException.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

object MyQuestionsResponseDtoSerializer : GeneratedSerializer<MyQuestionsResponseDto> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "org.exampledev.get_info.network.backend.MyQuestionsResponseDto") {
            // isOptional = true lets the decoder accept input that has no questions key.
            element("questions", MyQuestionsResponseDto.questionSerializers[0].value.descriptor,
                isOptional = true)
        }

    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(MyQuestionsResponseDto.questionSerializers[0].value)

    public override fun deserialize(decoder: Decoder): MyQuestionsResponseDto {
        var `$composite_result`: MyQuestionsResponseDto? = null
        decoder.decodeStructure(descriptor) {
            var bitMask = 0
            var questions: List<MyQuestionDto>? = null
            // In sequential mode the single element is read directly, without the index loop.
            if (decodeSequentially()) {
                questions =
                    decodeSerializableElement(descriptor, 0,
                        MyQuestionsResponseDto.questionSerializers[0].value as kotlinx.serialization.DeserializationStrategy<List<MyQuestionDto>>, questions)
                bitMask = 0x1
            } else {
                var loop_continue = true
                while (loop_continue) {
                    // A second questions key decodes again and replaces the earlier list.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            loop_continue = false
                        }
                        0 -> {
                            questions =
                                decodeSerializableElement(descriptor, 0,
                                    MyQuestionsResponseDto.questionSerializers[0].value as kotlinx.serialization.DeserializationStrategy<List<MyQuestionDto>>, questions)
                            bitMask = bitMask or 0x1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // A null here means the element never appeared, so input with no keys decodes to an
            // object with an empty question list.
            `$composite_result` =  MyQuestionsResponseDto(questions ?: emptyList())
        }
        return `$composite_result`!!
    }

    public override fun serialize(encoder: Encoder, `value`: MyQuestionsResponseDto) {
        // The structure is opened by hand so that the element can be skipped, and it must be
        // closed by the endStructure call at the end.
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        val `tmp0_questions` = value.questions
        // The list is left out while it still equals the empty default, unless defaults are encoded
        val `shouldEncode0` = output.shouldEncodeElementDefault(descriptor, 0)
        // List equality compares contents, so any empty list counts as the default: with defaults
        // off, an empty list writes nothing, while a list of one question is written.
        if (`shouldEncode0` || (`tmp0_questions` != emptyList<MyQuestionDto>())) {
            output.encodeSerializableElement(descriptor, 0,
                MyQuestionsResponseDto.questionSerializers[0].value as kotlinx.serialization.SerializationStrategy<List<MyQuestionDto>>, `tmp0_questions`)
        }
        // Closing the structure after the optional element keeps the output well formed even when
        // nothing was written.
        output.endStructure(descriptor)
    }
}
