/*
 * Converts TagsListResponseDto to and from a kotlinx.serialization structure with one optional
 * element, tags, a list of strings. The element serializer is not held here. It is taken from slot
 * 0 of TagsListResponseDto.lazyChildSerializers, which childSerializers, serialize and deserialize
 * all read, so that slot must keep handling List<String>. A missing or empty list is the default
 * on both sides.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object TagsListResponseDtoSerializer : GeneratedSerializer<TagsListResponseDto> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.TagsListResponseDto", TagsListResponseDtoSerializer, 1).apply { addElement("tags", true) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(TagsListResponseDto.lazyChildSerializers[0].value)
    }

    override fun serialize(encoder: Encoder, `value`: TagsListResponseDto) {
        val tmp0_desc = descriptor
        val tmp1_input = value.tags
        val tmp2_output = encoder.beginStructure(descriptor)
        // Any empty list equals emptyList(), so [] is omitted unless the format encodes defaults,
        // while ["a"] is written.
        if (tmp2_output.shouldEncodeElementDefault(tmp0_desc, 0) || tmp1_input != emptyList<String>()) tmp2_output.encodeSerializableElement(tmp0_desc, 0, TagsListResponseDto.lazyChildSerializers[0].value as SerializationStrategy<List<String>>, tmp1_input)
        tmp2_output.endStructure(tmp0_desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): TagsListResponseDto {
        val tmp0_desc = descriptor
        var tmp3_input = decoder.beginStructure(descriptor)
        // Looked up once and reused by both decoding paths below.
        val tmp2_cached = TagsListResponseDto.lazyChildSerializers
        var tmp4_cp = 0
        // Starts as null so that a missing key can be told apart from a present one. The current
        // value is also handed to decodeSerializableElement as the previous value, so on a
        // repeated tags key the format receives the first result.
        var tmp5_local0_tags: List<String>? = null
        if (tmp3_input.decodeSequentially()) {
          // The cast is unchecked; it holds only while slot 0 stays the List<String> serializer.
          tmp5_local0_tags = tmp3_input.decodeSerializableElement(tmp0_desc, 0, tmp2_cached[0].value as DeserializationStrategy<List<String>>, tmp5_local0_tags)
          tmp4_cp = 1
        } else {
          var tmp6_done1 = false
          while (!tmp6_done1) {
            val tmp7_index = tmp3_input.decodeElementIndex(tmp0_desc)
            when (tmp7_index) {
              -1 -> tmp6_done1 = true
              0 -> {
                tmp5_local0_tags = tmp3_input.decodeSerializableElement(tmp0_desc, 0, tmp2_cached[0].value as DeserializationStrategy<List<String>>, tmp5_local0_tags)
                tmp4_cp = tmp4_cp or 1
              }
              else -> throw UnknownFieldException(tmp7_index)
            }
          }
        }
        tmp3_input.endStructure(tmp0_desc)
        // Absent tags fall back to an empty list here rather than through a bitmask, so {} and
        // {"tags":[]} decode to equal lists.
        return TagsListResponseDto(tmp5_local0_tags ?: emptyList())
    }
}
