/*
 * Reads and writes MobileAnswererPingDto as three integer elements, default_count, min and max,
 * whose defaults are 2, 3 and 25. Serializing omits an element equal to its default unless the
 * format requests defaults. Deserializing seeds each local with the same default, so an omitted
 * key comes back as the same value. The defaults therefore live in both methods and must be
 * changed together.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MobileAnswererPingDtoSerializer : GeneratedSerializer<MobileAnswererPingDto> {
  /**
   * All three elements are optional, and their positions 0 to 2 are the indices used in serialize
   * and deserialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.MobileAnswererPingDto",
      this, 3).apply {
    addElement("default_count", true)
    addElement("min", true)
    addElement("max", true)
  }

  /**
   * The order matches the descriptor indices; every element is a plain Int.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer,
      IntSerializer)

  override fun serialize(encoder: Encoder, `value`: MobileAnswererPingDto) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // Example: a defaultCount of 2 is skipped, while 4 is written as default_count.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || value.defaultCount != 2) {
      output.encodeIntElement(serialDesc, 0, value.defaultCount)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || value.min != 3) {
      output.encodeIntElement(serialDesc, 1, value.min)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 2) || value.max != 25) {
      output.encodeIntElement(serialDesc, 2, value.max)
    }
    output.endStructure(serialDesc)
  }

  override fun deserialize(decoder: Decoder): MobileAnswererPingDto {
    val serialDesc = descriptor
    val input = decoder.beginStructure(serialDesc)
    // Fields absent from the input keep their declared defaults
    var local0: Int? = 2
    var local1: Int? = 3
    var local2: Int? = 25
    // In sequential mode the format supplies all three elements in index order, so the defaults
    // above are overwritten.
    if (input.decodeSequentially()) {
      local0 = input.decodeIntElement(serialDesc, 0)
      local1 = input.decodeIntElement(serialDesc, 1)
      local2 = input.decodeIntElement(serialDesc, 2)
    }
    else {
      var done = false
      while (!done) {
        // Keys may arrive in any order. A repeated key keeps its last value, and any index other
        // than 0 to 2 throws UnknownFieldException.
        when (val index = input.decodeElementIndex(serialDesc)) {
          0 -> local0 = input.decodeIntElement(serialDesc, 0)
          1 -> local1 = input.decodeIntElement(serialDesc, 1)
          2 -> local2 = input.decodeIntElement(serialDesc, 2)
          CompositeDecoder.DECODE_DONE -> done = true
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(serialDesc)
    // The !! checks cannot fail, because each local starts non-null and only receives Int results.
    return MobileAnswererPingDto(7, local0!!, local1!!, local2!!)
  }
}
