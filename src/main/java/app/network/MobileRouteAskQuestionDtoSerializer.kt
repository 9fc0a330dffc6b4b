/*
 * Converts MobileRouteAskQuestionDto to and from a six-element structure for
 * kotlinx.serialization. The descriptor fixes each element's name and index. childSerializers
 * lists the element serializers in that same index order, and deserialize and serialize address
 * elements by those indices, so all three must change together. Decoding records each element it
 * reads as a bit in a mask, fills unread elements with defaults, and fails when media is absent.
 * Encoding skips elements equal to their defaults unless the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object MobileRouteAskQuestionDtoSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<app.network.MobileRouteAskQuestionDto> {
    /**
     * Elements get indices 0 to 5 in the order they are added, and the boolean marks an element as
     * optional, so only media is required here.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.MobileRouteAskQuestionDto",
            this,
            6).apply {
            addElement("max_question_length", true)
            addElement("min_question_length", true)
            addElement("max_question_amount", true)
            addElement("min_question_amount", true)
            addElement("radius", true)
            addElement("media", false)
        }

    /**
     * Index i of this array is the serializer for element i: four Ints at 0 to 3, then radius at 4
     * and media at 5.
     */
    override fun childSerializers():
        kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        app.network.MobileRouteRadiusDtoSerializer,
        app.network.MobileMediaConfigDtoSerializer,
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
        app.network.MobileRouteAskQuestionDto {
        val descriptor = descriptor
        // Every element read goes through this composite decoder, and endStructure must be called
        // on it once the reads are done.
        val decoder = decoder.beginStructure(descriptor)
        var codedIndex: Int
        // Fields that are not read keep their default values
        var maxQuestionLength: Int = 500
        var minQuestionLength: Int = 10
        var maxQuestionAmount: Int = 10000
        var minQuestionAmount: Int = 10
        // Null stands for radius not read; it is replaced by a fresh MobileRouteRadiusDto when the
        // object is built.
        var radius: app.network.MobileRouteRadiusDto? = null
        var media: app.network.MobileMediaConfigDto? = null
        // Bit i is set when element i is read; for example, input holding only radius and media
        // gives 0b110000, which is 48.
        var seenFields: Int = 0
        // A sequential format promises every element in index order, so each element is read once
        // and all six bits are set.
        if (decoder.decodeSequentially()) {
            maxQuestionLength = decoder.decodeIntElement(descriptor, 0)
            minQuestionLength = decoder.decodeIntElement(descriptor, 1)
            maxQuestionAmount = decoder.decodeIntElement(descriptor, 2)
            minQuestionAmount = decoder.decodeIntElement(descriptor, 3)
            radius = decoder.decodeSerializableElement(descriptor,
                4,
                app.network.MobileRouteRadiusDtoSerializer,
                null)
            media = decoder.decodeSerializableElement(descriptor,
                5,
                app.network.MobileMediaConfigDtoSerializer,
                null)
            seenFields = 0b0000000000000000000000000111111
        } else {
            loop@ while (true) {
                codedIndex = decoder.decodeElementIndex(descriptor)
                when (codedIndex) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        maxQuestionLength = decoder.decodeIntElement(descriptor, 0)
                        seenFields = seenFields.or(0b0000000000000000000000000000001)
                    }
                    1 -> {
                        minQuestionLength = decoder.decodeIntElement(descriptor, 1)
                        seenFields = seenFields.or(0b0000000000000000000000000000010)
                    }
                    2 -> {
                        maxQuestionAmount = decoder.decodeIntElement(descriptor, 2)
                        seenFields = seenFields.or(0b0000000000000000000000000000100)
                    }
                    3 -> {
                        minQuestionAmount = decoder.decodeIntElement(descriptor, 3)
                        seenFields = seenFields.or(0b0000000000000000000000000001000)
                    }
                    4 -> {
                        // The value already read is passed back as previousValue, so a repeated
                        // radius key is decoded with the earlier value available.
                        radius = decoder.decodeSerializableElement(descriptor,
                            4,
                            app.network.MobileRouteRadiusDtoSerializer,
                            radius)
                        seenFields = seenFields.or(0b0000000000000000000000000010000)
                    }
                    5 -> {
                        media = decoder.decodeSerializableElement(descriptor,
                            5,
                            app.network.MobileMediaConfigDtoSerializer,
                            media)
                        seenFields = seenFields.or(0b0000000000000000000000000100000)
                    }
                    else -> throw
                        // Any index outside 0 to 5 is rejected rather than skipped.
                        kotlinx.serialization.UnknownFieldException(codedIndex)
                }
            }
        }
        decoder.endStructure(descriptor)
        // "media" is the only element without a default
        if ((seenFields and 0b0000000000000000000000000100000) != 0b0000000000000000000000000100000)
            // Input lacking media, such as seenFields 0b001111, masks to 0, so this throws with
            // the seen and required masks and the descriptor.
            kotlinx.serialization.internal.throwMissingFieldException(
                seenFields,
                0b0000000000000000000000000100000,
                descriptor)
        // Bit 5 is set only after media is assigned, so the !! follows from the check above.
        return app.network.MobileRouteAskQuestionDto(maxQuestionLength, minQuestionLength, maxQuestionAmount,
            minQuestionAmount, radius ?: app.network.MobileRouteRadiusDto(), media!!)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
        value: app.network.MobileRouteAskQuestionDto) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // A defaulted element is written only if the format asks for defaults or the value differs
        // from the default: 500 is omitted, while 600 is written.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.maxQuestionLength !=
            500) {
            encoder.encodeIntElement(descriptor, 0, value.maxQuestionLength)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.minQuestionLength !=
            10) {
            encoder.encodeIntElement(descriptor, 1, value.minQuestionLength)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.maxQuestionAmount !=
            10000) {
            encoder.encodeIntElement(descriptor, 2, value.maxQuestionAmount)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.minQuestionAmount !=
            10) {
            encoder.encodeIntElement(descriptor, 3, value.minQuestionAmount)
        }
        // Radius is compared with a new MobileRouteRadiusDto through equals, not by reference.
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.radius !=
            app.network.MobileRouteRadiusDto())
            {
            encoder.encodeSerializableElement(descriptor,
                4,
                app.network.MobileRouteRadiusDtoSerializer,
                value.radius)
        }
        // Media has no default, so it is always written.
        encoder.encodeSerializableElement(descriptor,
            5,
            app.network.MobileMediaConfigDtoSerializer,
            value.media)
        encoder.endStructure(descriptor)
    }
}
