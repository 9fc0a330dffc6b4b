/*
 * Reads and writes MobileRuntimeOtpDto as ttl_seconds, max_attempts and resend_cooldown_seconds,
 * whose defaults are 300, 3 and 62. Serializing leaves out an element that equals its default
 * unless the format asks for defaults. Deserializing starts from those same values and overwrites
 * only the keys that are present. The two ttl and cooldown elements are Long and max_attempts is
 * Int, so the encode and decode calls differ by index.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MobileRuntimeOtpDtoSerializer : GeneratedSerializer<MobileRuntimeOtpDto> {
  /**
   * Every element is optional, and indices 0 to 2 follow this order in both methods.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.MobileRuntimeOtpDto",
      this, 3).apply {
    addElement("ttl_seconds", true)
    addElement("max_attempts", true)
    addElement("resend_cooldown_seconds", true)
  }

  /**
   * The Long, Int, Long order mirrors the element types at indices 0, 1 and 2.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer, IntSerializer,
      LongSerializer)

  override fun serialize(encoder: Encoder, `value`: MobileRuntimeOtpDto) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // The 300L literal must stay a Long to match ttlSeconds. Example: 300 is omitted, while 600 is
    // written as ttl_seconds.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || value.ttlSeconds != 300L) {
      output.encodeLongElement(serialDesc, 0, value.ttlSeconds)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || value.maxAttempts != 3) {
      output.encodeIntElement(serialDesc, 1, value.maxAttempts)
    }
    // A cooldown of 62 is omitted by default; any other value, including 60, is written.
    if (output.shouldEncodeElementDefault(serialDesc, 2) || value.resendCooldownSeconds != 62L) {
      output.encodeLongElement(serialDesc, 2, value.resendCooldownSeconds)
    }
    output.endStructure(serialDesc)
  }

  override fun deserialize(decoder: Decoder): MobileRuntimeOtpDto {
    val serialDesc = descriptor
    val input = decoder.beginStructure(serialDesc)
    // Fields absent from the input keep their declared defaults
    var local0: Long? = 300L
    var local1: Int? = 3
    var local2: Long? = 62L
    // In sequential mode all three elements come in index order, so no index lookup is made.
    if (input.decodeSequentially()) {
      local0 = input.decodeLongElement(serialDesc, 0)
      local1 = input.decodeIntElement(serialDesc, 1)
      local2 = input.decodeLongElement(serialDesc, 2)
    }
    else {
      var done = false
      while (!done) {
        // For a repeated key the last value wins, and an index other than 0 to 2 throws
        // UnknownFieldException.
        when (val index = input.decodeElementIndex(serialDesc)) {
          0 -> local0 = input.decodeLongElement(serialDesc, 0)
          1 -> local1 = input.decodeIntElement(serialDesc, 1)
          2 -> local2 = input.decodeLongElement(serialDesc, 2)
          CompositeDecoder.DECODE_DONE -> done = true
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(serialDesc)
    // The !! checks cannot fail, because each local starts non-null and is only assigned primitive
    // results.
    return MobileRuntimeOtpDto(7, local1!!, local0!!,
        local2!!)
  }
}
