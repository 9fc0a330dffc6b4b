/*
 * Encodes and decodes MobileRouteTagSelectionDto as three optional elements: whether tag selection
 * is required, and the minimum and maximum number of tags. Decoding starts from the defaults true,
 * 3 and 10, overwrites whichever elements arrive, and passes the results positionally to the DTO
 * constructor. Encoding writes an element only when the format asks for defaults or the value
 * differs from its default, so the defaults used on both sides must stay in step.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MobileRouteTagSelectionDtoSerializer : GeneratedSerializer<MobileRouteTagSelectionDto> {
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 3
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.MobileRouteTagSelectionDto", this, elementsCount).apply {
            // All three elements are marked optional, so an absent key is accepted and leaves the
            // starting value in place.
            addElement("tag_selection_required", true)
            addElement("min_tags_selected", true)
            addElement("max_tags_selected", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        IntSerializer,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): MobileRouteTagSelectionDto {
        val descriptor = descriptor
        // Fields missing from the input keep their defaults
        var tagSelectionRequired = true
        var minTagsSelected = 3
        var maxTagsSelected = 10
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            tagSelectionRequired = compositeDecoder.decodeBooleanElement(descriptor, 0)
            minTagsSelected = compositeDecoder.decodeIntElement(descriptor, 1)
            maxTagsSelected = compositeDecoder.decodeIntElement(descriptor, 2)
        } else {
            var decoding = true
            while (decoding) {
                // -1 ends the loop; indices outside 0 to 2 throw UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> tagSelectionRequired = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    1 -> minTagsSelected = compositeDecoder.decodeIntElement(descriptor, 1)
                    2 -> maxTagsSelected = compositeDecoder.decodeIntElement(descriptor, 2)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments are positional: a fixed first value, then min, max and the required flag, in
        // an order that differs from the descriptor's indices.
        return MobileRouteTagSelectionDto(
            7, minTagsSelected,
            maxTagsSelected,
            tagSelectionRequired
        )
    }

    override fun serialize(encoder: Encoder, value: MobileRouteTagSelectionDto) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is true when the format is set to encode defaults. Otherwise,
        // for example, required true, min 3 and max 12 writes only max_tags_selected: 12.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !value.tagSelectionRequired) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, value.tagSelectionRequired)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.minTagsSelected != 3) {
            compositeEncoder.encodeIntElement(descriptor, 1, value.minTagsSelected)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.maxTagsSelected != 10) {
            compositeEncoder.encodeIntElement(descriptor, 2, value.maxTagsSelected)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
