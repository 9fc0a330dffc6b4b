/*
 * Converts WalletDto to and from kotlinx.serialization formats using two elements: balance_paise,
 * a required Long, and currency, a String that defaults to "INR". Deserialize reads the elements
 * in order or by index, setting bit 1 for balance_paise and bit 2 for currency, then fails if bit
 * 1 is missing. Serialize always writes the balance and writes the currency only when it differs
 * from "INR" or the format forces defaults, so "INR" survives a round trip.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object WalletDtoSerializer : GeneratedSerializer<WalletDto> {
  /**
   * Two elements, matching the two addElement calls. Only currency is marked optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.WalletDto", this, 2).apply {
    addElement("balance_paise", false)
    addElement("currency", true)
  }

  /**
   * Order must match the descriptor indices: the Long serializer for 0 and the String serializer
   * for 1.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      LongSerializer,
      StringSerializer,
  )

  override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

  override fun deserialize(decoder: Decoder): WalletDto {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    // Bit mask of the elements read; the constructor uses it to fill in defaults and check required fields.
    var seen = 0
    var balancePaise: Long = 0L
    var currency: String? = null
    // In sequential mode both elements are always read, so both mask bits are set (binary 11,
    // which is 3).
    if (composite.decodeSequentially()) {
      balancePaise = composite.decodeLongElement(descriptor, 0)
      currency = composite.decodeStringElement(descriptor, 1)
      seen = 3
    } else {
      while (true) {
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> break
          // If only balance_paise arrives, seen = 1 and currency takes its default.
          0 -> { balancePaise = composite.decodeLongElement(descriptor, 0); seen = seen or 1 }
          1 -> { currency = composite.decodeStringElement(descriptor, 1); seen = seen or 2 }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    composite.endStructure(descriptor)
    // balance_paise is required; an absent currency takes the default "INR".
    if (seen and 1 != 1) throwMissingFieldException(seen, 1, descriptor)
    return WalletDto(balancePaise, currency ?: "INR")
  }

  override fun serialize(encoder: Encoder, value: WalletDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeLongElement(descriptor, 0, value.balancePaise)
    // For example, currency "USD" is always written. "INR" is written only when defaults are
    // forced, and otherwise deserialize restores it.
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.currency != "INR") {
      composite.encodeStringElement(descriptor, 1, value.currency)
    }
    composite.endStructure(descriptor)
  }
}
