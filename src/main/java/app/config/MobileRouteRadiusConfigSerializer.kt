/*
 * Converts RadiusConfig to and from a structure of three Ints named min, max and default, at
 * indices 0, 1 and 2. deserialize accepts either sequential or indexed input and passes the
 * constructor a bit mask of the elements it read. serialize always writes all three elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MobileRouteRadiusConfigSerializer : GeneratedSerializer<RadiusConfig> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("org.example.get_info.config.MobileRouteRadiusConfig", this, 3)
      .apply {
        addElement("min", isOptional = false)
        addElement("max", isOptional = false)
        addElement("default", isOptional = false)
      }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(IntSerializer, IntSerializer, IntSerializer)

  override fun deserialize(decoder: Decoder): RadiusConfig {
    val dec = decoder.beginStructure(descriptor)
    var min = 0
    var max = 0
    // The element is named default in the descriptor but is held here as defaultValue. Each
    // starting 0 is what the constructor receives for an element the input omits.
    var defaultValue = 0
    var mask = 0

    // Sequential input supplies all three elements in order, so the mask becomes 0x07.
    if (dec.decodeSequentially()) {
      min = dec.decodeIntElement(descriptor, 0)
      max = dec.decodeIntElement(descriptor, 1)
      defaultValue = dec.decodeIntElement(descriptor, 2)
      mask = 0x07
    } else {
      var reading = true
      while (reading) {
        // Bit n records element n, so min and default alone give 0x01 or 0x04, which is 0x05. An
        // index of -1 ends reading, and any other index throws UnknownFieldException.
        when (val index = dec.decodeElementIndex(descriptor)) {
          0 -> {
            min = dec.decodeIntElement(descriptor, 0)
            mask = mask or 0x01
          }
          1 -> {
            max = dec.decodeIntElement(descriptor, 1)
            mask = mask or 0x02
          }
          2 -> {
            defaultValue = dec.decodeIntElement(descriptor, 2)
            mask = mask or 0x04
          }
          -1 -> reading = false
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure pairs with beginStructure and comes after the last element is read, before the
    // result is built.
    dec.endStructure(descriptor)
    return RadiusConfig(mask = mask, min = min, max = max, defaultValue = defaultValue)
  }

  override fun serialize(encoder: Encoder, value: RadiusConfig) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeIntElement(descriptor, 0, value.min)
    enc.encodeIntElement(descriptor, 1, value.max)
    enc.encodeIntElement(descriptor, 2, value.defaultValue)
    enc.endStructure(descriptor)
  }
}
