/*
 * Converts MobileRouteAskQuestionConfig to and from any kotlinx.serialization format as a
 * six-element structure: four Ints for question length and amount bounds, a radius config handled
 * by MobileRouteRadiusConfigSerializer, and a MobileMediaConfig. The descriptor fixes each
 * element's name and index, and deserialize, serialize and childSerializers must all follow that
 * same index order. Decoding gathers values into locals and records in a bit mask which indices
 * arrived. It then passes the mask to the constructor together with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MobileRouteAskQuestionConfigSerializer : GeneratedSerializer<MobileRouteAskQuestionConfig> {
    /**
     * Each element is added with isOptional false, so the descriptor reports all six as required.
     * The position of each addElement call is that element's index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.telnelia.get_info.config.MobileRouteAskQuestionConfig", this, 6).apply {
            addElement("maxQuestionLength", false)
            addElement("minQuestionLength", false)
            addElement("maxQuestionAmount", false)
            addElement("minQuestionAmount", false)
            addElement("radius", false)
            addElement("media", false)
        }

    /**
     * Entry i is the serializer for element i, so this array must stay aligned with the addElement
     * order above.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), MobileRouteRadiusConfigSerializer, MobileMediaConfig.serializer())

    override fun deserialize(decoder: Decoder): MobileRouteAskQuestionConfig {
        val composite = decoder.beginStructure(descriptor)
        var maxQuestionLength = 0
        var minQuestionLength = 0
        var maxQuestionAmount = 0
        var minQuestionAmount = 0
        // Radius and media stay null when their elements are absent from the input, while the Ints
        // fall back to 0.
        var radius: RadiusConfig? = null
        var media: MobileMediaConfig? = null
        // bit mask of the elements that were read
        var seen = 0
        // A decoder that answers true promises every element in index order, so no index loop is
        // needed.
        if (composite.decodeSequentially()) {
            maxQuestionLength = composite.decodeIntElement(descriptor, 0)
            minQuestionLength = composite.decodeIntElement(descriptor, 1)
            maxQuestionAmount = composite.decodeIntElement(descriptor, 2)
            minQuestionAmount = composite.decodeIntElement(descriptor, 3)
            // Passing the current value lets the child serializer merge into it, though here it is
            // still null.
            radius = composite.decodeSerializableElement(descriptor, 4, MobileRouteRadiusConfigSerializer, radius)
            media = composite.decodeSerializableElement(descriptor, 5, MobileMediaConfig.serializer(), media)
            // Bits 0 through 5 are all set (0b111111), since sequential mode read every element.
            seen = 63
        } else {
            var tag = true
            while (tag) {
                // Indices arrive in whatever order the format stores them, and a repeated index
                // overwrites the earlier value while its bit stays set. -1
                // (CompositeDecoder.DECODE_DONE) ends the loop, and any index outside 0..5 throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> tag = false
                    0 -> {
                        maxQuestionLength = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        minQuestionLength = composite.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        maxQuestionAmount = composite.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        minQuestionAmount = composite.decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        radius = composite.decodeSerializableElement(descriptor, 4, MobileRouteRadiusConfigSerializer, radius)
                        // Bit i stands for element i, so 0x10 marks radius and 0x20 marks media.
                        seen = seen or 0x10
                    }
                    5 -> {
                        media = composite.decodeSerializableElement(descriptor, 5, MobileMediaConfig.serializer(), media)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // This must run before returning so the decoder can finish the structure it opened.
        composite.endStructure(descriptor)
        // A missing element leaves its bit clear. For example, input holding only
        // maxQuestionLength and radius yields seen 0x11 (1 + 0x10), with the other Ints at 0 and
        // media null.
        return MobileRouteAskQuestionConfig(seen, maxQuestionLength, minQuestionLength, maxQuestionAmount, minQuestionAmount, radius, media)
    }

    /**
     * Writes all six elements in index order every time, with no skipping of default values.
     */
    override fun serialize(encoder: Encoder, value: MobileRouteAskQuestionConfig) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.maxQuestionLength)
        composite.encodeIntElement(descriptor, 1, value.minQuestionLength)
        composite.encodeIntElement(descriptor, 2, value.maxQuestionAmount)
        composite.encodeIntElement(descriptor, 3, value.minQuestionAmount)
        composite.encodeSerializableElement(descriptor, 4, MobileRouteRadiusConfigSerializer, value.radius)
        composite.encodeSerializableElement(descriptor, 5, MobileMediaConfig.serializer(), value.media)
        composite.endStructure(descriptor)
    }

    /**
     * The type takes no type parameters, so this defers to the interface default.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
