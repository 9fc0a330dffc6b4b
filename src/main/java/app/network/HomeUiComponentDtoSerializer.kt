/*
 * Serializes and deserializes HomeUiComponentDto with kotlinx.serialization, using three elements:
 * required "id" and "type" strings and an optional "props" object. The serialized name "type" is
 * read into and written from the kind property. Decoding records which elements arrived in a
 * bitmask, rejects input that lacks id or type, and falls back to an empty HomeUiPropsDto for
 * props. Encoding leaves props out when it equals that default.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object HomeUiComponentDtoSerializer : GeneratedSerializer<HomeUiComponentDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.HomeUiComponentDto", this, 3).apply {
            addElement("id", false)
            addElement("type", false)
            addElement("props", true)
        }

    /**
     * The order here must match element indices 0, 1 and 2 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        HomeUiPropsDtoSerializer
    )

    override fun deserialize(decoder: Decoder): HomeUiComponentDto {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var type: String? = null
        var props: HomeUiPropsDto? = null
        // Bit mask of the elements that were present in the input
        var seen = 0

        // In sequential mode the decoder supplies every element in index order, so all three are
        // read directly and seen becomes 7 (1 or 2 or 4).
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            type = composite.decodeStringElement(descriptor, 1)
            props = composite.decodeSerializableElement(descriptor, 2, HomeUiPropsDtoSerializer, null)
            seen = 7
        } else {
            var running = true
            while (running) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        type = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The value decoded so far is passed in as the previous value, so a
                        // repeated "props" key reaches the serializer together with the earlier
                        // result.
                        props = composite.decodeSerializableElement(descriptor, 2, HomeUiPropsDtoSerializer, props)
                        seen = seen or 4
                    }
                    DECODE_DONE -> running = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)
        // "id" and "type" are required
        if ((seen and 3) != 3) {
            // For example, input with only id and props gives seen = 1 or 4 = 5, and 5 and 3 = 1,
            // so this call throws with type reported as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return HomeUiComponentDto(
            id = id!!,
            kind = type!!,
            props = props ?: HomeUiPropsDto()
        )
    }

    override fun serialize(encoder: Encoder, value: HomeUiComponentDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.kind)
        // This mirrors the decode fallback, so omitting a default props value still round-trips to
        // an equal object.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.props != HomeUiPropsDto()) {
            composite.encodeSerializableElement(descriptor, 2, HomeUiPropsDtoSerializer, value.props)
        }
        composite.endStructure(descriptor)
    }
}
