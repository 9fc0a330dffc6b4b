/*
 * Converts MobileRuntimeFeedDto to and from a kotlinx.serialization structure with a single
 * optional integer element, page_size. serialize leaves out a page size of 5 unless the format
 * encodes defaults. deserialize reads the element either sequentially or through an index loop,
 * and passes the value plus a presence bitmask to the MobileRuntimeFeedDto constructor.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object MobileRuntimeFeedDtoSerializer : GeneratedSerializer<MobileRuntimeFeedDto> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.MobileRuntimeFeedDto", MobileRuntimeFeedDtoSerializer, 1).apply { addElement("page_size", true) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer)
    }

    override fun serialize(encoder: Encoder, `value`: MobileRuntimeFeedDto) {
        val tmp0_desc = descriptor
        val tmp1_input = value.pageSize
        val tmp2_output = encoder.beginStructure(descriptor)
        // 5 is treated as the default here, so 20 is written and 5 is dropped. An omitted key
        // therefore only round-trips if the receiving side falls back to 5.
        if (tmp2_output.shouldEncodeElementDefault(tmp0_desc, 0) || tmp1_input != 5) tmp2_output.encodeIntElement(tmp0_desc, 0, tmp1_input)
        tmp2_output.endStructure(tmp0_desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): MobileRuntimeFeedDto {
        val tmp0_desc = descriptor
        var tmp1_input = decoder.beginStructure(descriptor)
        var tmp2_cp = 0
        // 0 is only a placeholder. When page_size is absent, bit 0 of tmp2_cp stays clear and this
        // value is passed along with mask 0.
        var tmp3_local0_pageSize: Int = 0
        if (tmp1_input.decodeSequentially()) {
          tmp3_local0_pageSize = tmp1_input.decodeIntElement(tmp0_desc, 0)
          tmp2_cp = 1
        } else {
          var tmp4_done1 = false
          while (!tmp4_done1) {
            // For {"page_size":20}, this yields index 0, stores 20 and sets the mask to 1, then -1
            // ends the loop; any other index throws UnknownFieldException.
            val tmp5_index = tmp1_input.decodeElementIndex(tmp0_desc)
            when (tmp5_index) {
              -1 -> tmp4_done1 = true
              0 -> {
                tmp3_local0_pageSize = tmp1_input.decodeIntElement(tmp0_desc, 0)
                tmp2_cp = tmp2_cp or 1
              }
              else -> throw UnknownFieldException(tmp5_index)
            }
          }
        }
        tmp1_input.endStructure(tmp0_desc)
        return MobileRuntimeFeedDto(tmp2_cp, tmp3_local0_pageSize)
    }
}
