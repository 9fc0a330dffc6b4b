/*
 * Converts MobileRouteAnswerQuestionDto to and from a four-element kotlinx.serialization
 * structure: three optional ints with defaults and a required media config handled by
 * MobileMediaConfigDtoSerializer. The descriptor fixes element names and indices 0 to 3, and
 * childSerializers, deserialize and serialize all address elements by those indices, so reordering
 * one means reordering all. Decoding fills absent ints with defaults, and encoding drops ints
 * equal to those same defaults, so an omitted value comes back unchanged.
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

object AnswerQuestionRouteSerializer : GeneratedSerializer<MobileRouteAnswerQuestionDto> {
    /**
     * The boolean marks an element optional; only media is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.MobileRouteAnswerQuestionDto", this, 4).apply {
        addElement("max_answer_length", true)
        addElement("min_answer_length", true)
        addElement("answer_timeout_minutes", true)
        addElement("media", false)
    }

    /**
     * Order must match the descriptor indices: the three ints at 0 to 2, then media at 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, IntSerializer, MobileMediaConfigDtoSerializer)

    override fun deserialize(decoder: Decoder): MobileRouteAnswerQuestionDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var maxAnswerLength: Int? = null
        var minAnswerLength: Int? = null
        var answerTimeoutMinutes: Int? = null
        var media: MobileMediaConfigDto? = null
        // Formats that promise every element in descriptor order take this branch and read all
        // four without asking for indices.
        if (composite.decodeSequentially()) {
            maxAnswerLength = composite.decodeIntElement(descriptor, 0)
            minAnswerLength = composite.decodeIntElement(descriptor, 1)
            answerTimeoutMinutes = composite.decodeIntElement(descriptor, 2)
            media = composite.decodeSerializableElement(descriptor, 3, MobileMediaConfigDtoSerializer, null)
        } else {
            var index: Int = CompositeDecoder.DECODE_DONE
            // Other formats report only the elements that are present, until DECODE_DONE, so
            // absent ones leave their locals null; an index outside 0 to 3 throws
            // UnknownFieldException.
            while (composite.decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE) {
                when (index) {
                    0 -> maxAnswerLength = composite.decodeIntElement(descriptor, 0)
                    1 -> minAnswerLength = composite.decodeIntElement(descriptor, 1)
                    2 -> answerTimeoutMinutes = composite.decodeIntElement(descriptor, 2)
                    3 -> media = composite.decodeSerializableElement(descriptor, 3, MobileMediaConfigDtoSerializer, media)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Input holding only media yields 2000, 10 and 30; without media the !! throws.
        return MobileRouteAnswerQuestionDto(
            maxAnswerLength ?: 2000,
            minAnswerLength ?: 10,
            answerTimeoutMinutes ?: 30,
            media!!,
        )
    }

    override fun serialize(encoder: Encoder, value: MobileRouteAnswerQuestionDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // maxAnswerLength 2000 is skipped unless the encoder asks for defaults, 1500 is written,
        // and decoding restores 2000 either way.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.maxAnswerLength != 2000) composite.encodeIntElement(descriptor, 0, value.maxAnswerLength)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.minAnswerLength != 10) composite.encodeIntElement(descriptor, 1, value.minAnswerLength)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.answerTimeoutMinutes != 30) composite.encodeIntElement(descriptor, 2, value.answerTimeoutMinutes)
        // media has no default, so it is written every time.
        composite.encodeSerializableElement(descriptor, 3, MobileMediaConfigDtoSerializer, value.media)
        composite.endStructure(descriptor)
    }
}
