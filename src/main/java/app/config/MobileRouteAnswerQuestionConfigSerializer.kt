/*
 * Converts MobileRouteAnswerQuestionConfig to and from a four-element structure of three Ints and
 * a nested MobileMediaConfig. The descriptor fixes each element's index, and childSerializers,
 * deserialize and serialize all use those same indices. deserialize also hands the constructor a
 * bit mask of the elements it actually read.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MobileRouteAnswerQuestionConfigSerializer : GeneratedSerializer<MobileRouteAnswerQuestionConfig> {
  /**
   * Indices follow the addElement order: maxAnswerLength is 0, minAnswerLength 1,
   * answerTimeoutMinutes 2 and media 3.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "org.example.get_info.config.MobileRouteAnswerQuestionConfig",
              this,
              4,
          )
          .apply {
            addElement("maxAnswerLength", isOptional = false)
            addElement("minAnswerLength", isOptional = false)
            addElement("answerTimeoutMinutes", isOptional = false)
            addElement("media", isOptional = false)
          }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(IntSerializer, IntSerializer, IntSerializer, MobileMediaConfig.serializer())

  override fun deserialize(decoder: Decoder): MobileRouteAnswerQuestionConfig {
    val dec = decoder.beginStructure(descriptor)
    // These starting values reach the constructor for any element the input leaves out, and the
    // mask tells it which elements those were.
    var maxAnswerLength = 0
    var minAnswerLength = 0
    var answerTimeoutMinutes = 0
    var media: MobileMediaConfig? = null
    var mask = 0

    // In sequential mode the format delivers all four elements in index order, so each is read
    // once and the mask is set to 0x0F, bits 0 through 3.
    if (dec.decodeSequentially()) {
      maxAnswerLength = dec.decodeIntElement(descriptor, 0)
      minAnswerLength = dec.decodeIntElement(descriptor, 1)
      answerTimeoutMinutes = dec.decodeIntElement(descriptor, 2)
      media = dec.decodeSerializableElement(descriptor, 3, MobileMediaConfig.serializer(), null)
      mask = 0x0F
    } else {
      var reading = true
      while (reading) {
        // Bit n of the mask marks element n as read, so input holding only maxAnswerLength and
        // answerTimeoutMinutes yields 0x01 or 0x04, which is 0x05. An index of -1 ends the loop,
        // and any other unlisted index throws UnknownFieldException.
        when (val index = dec.decodeElementIndex(descriptor)) {
          0 -> {
            maxAnswerLength = dec.decodeIntElement(descriptor, 0)
            mask = mask or 0x01
          }
          1 -> {
            minAnswerLength = dec.decodeIntElement(descriptor, 1)
            mask = mask or 0x02
          }
          2 -> {
            answerTimeoutMinutes = dec.decodeIntElement(descriptor, 2)
            mask = mask or 0x04
          }
          3 -> {
            // Because media is passed as the previous value, a repeated media element is decoded
            // with the earlier result available.
            media = dec.decodeSerializableElement(descriptor, 3, MobileMediaConfig.serializer(), media)
            mask = mask or 0x08
          }
          -1 -> reading = false
          else -> throw UnknownFieldException(index)
        }
      }
    }
    dec.endStructure(descriptor)
    return MobileRouteAnswerQuestionConfig(
        mask = mask,
        maxAnswerLength = maxAnswerLength,
        minAnswerLength = minAnswerLength,
        answerTimeoutMinutes = answerTimeoutMinutes,
        media = media,
    )
  }

  /**
   * Always writes all four elements in index order, with no default skipping.
   */
  override fun serialize(encoder: Encoder, value: MobileRouteAnswerQuestionConfig) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeIntElement(descriptor, 0, value.maxAnswerLength)
    enc.encodeIntElement(descriptor, 1, value.minAnswerLength)
    enc.encodeIntElement(descriptor, 2, value.answerTimeoutMinutes)
    enc.encodeSerializableElement(descriptor, 3, MobileMediaConfig.serializer(), value.media)
    enc.endStructure(descriptor)
  }
}
