/*
 * Converts QuestionInboxItemDto to and from kotlinx.serialization formats through an eight-element
 * descriptor. Its indices link the child serializer array, the decode branches and the bits of a
 * presence mask. Decoding either reads all eight elements in order, when the format allows it, or
 * loops over the indices the format reports, with each branch setting its own bit. Only the bit
 * for question_id must be set once the structure closes, and every other element falls back to a
 * default. Encoding writes question_id unconditionally and drops the other elements when they
 * equal those defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object QuestionInboxItemDtoSerializer : GeneratedSerializer<QuestionInboxItemDto> {
  /**
   * Element order fixes each index 0..7 and so its mask bit (1 shl index). Reordering or inserting
   * an element must be mirrored in childSerializers, deserialize and serialize. The boolean marks
   * only question_id as mandatory.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.QuestionInboxItemDto", this, 8).apply {
        addElement("question_id", false)
        addElement("score", true)
        addElement("body", true)
        addElement("tags", true)
        addElement("created_at", true)
        addElement("money_amount", true)
        addElement("money_currency", true)
        addElement("distance_km", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = QuestionInboxItemDto.childSerializers
    // Keeps the descriptor's order. The tags serializer is read through .value from entry 3 of the
    // DTO's own childSerializers array. The last three entries are wrapped with nullable to match
    // the Int?, String? and Double? properties.
    return arrayOf(StringSerializer, DoubleSerializer, StringSerializer, childSerializers[3].value, StringSerializer, IntSerializer.nullable, StringSerializer.nullable, DoubleSerializer.nullable)
  }


  public override fun deserialize(decoder: Decoder): QuestionInboxItemDto {
    var mask = 0
    var questionId: String? = null
    // score is a primitive Double, so 0.0 rather than null stands for an absent score.
    var score = 0.0
    var body: String? = null
    var tags: List<String>? = null
    var createdAt: String? = null
    var moneyAmount: Int? = null
    var moneyCurrency: String? = null
    var distanceKm: Double? = null
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val childSerializers = QuestionInboxItemDto.childSerializers
    // A sequential format supplies all eight elements in descriptor order, so mask becomes 255
    // (bits 0 through 7) and the required check below cannot fail.
    if (composite.decodeSequentially()) {
      questionId = composite.decodeStringElement(descriptor, 0)
      score = composite.decodeDoubleElement(descriptor, 1)
      body = composite.decodeStringElement(descriptor, 2)
      tags = composite.decodeSerializableElement(descriptor, 3, childSerializers[3].value as DeserializationStrategy<List<String>>, null)
      createdAt = composite.decodeStringElement(descriptor, 4)
      moneyAmount = composite.decodeNullableSerializableElement(descriptor, 5, IntSerializer, null)
      moneyCurrency = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
      distanceKm = composite.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer, null)
      mask = 255
    }
    else {
      var decodedScore = 0.0
      var reading = 1
      while (reading != 0) {
        // A value of -1 ends the loop, and any index outside 0..7 raises UnknownFieldException. A
        // repeated element overwrites the earlier value, and the serializable branches pass the
        // value held so far as the previous value.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
          -1 -> reading = 0
          0 -> {
            questionId = composite.decodeStringElement(descriptor, 0)
            mask = mask or 1
          }
          1 -> {
            decodedScore = composite.decodeDoubleElement(descriptor, 1)
            mask = mask or 2
          }
          2 -> {
            body = composite.decodeStringElement(descriptor, 2)
            mask = mask or 4
          }
          3 -> {
            tags = composite.decodeSerializableElement(descriptor, 3, childSerializers[3].value as DeserializationStrategy<List<String>>, tags)
            mask = mask or 8
          }
          4 -> {
            createdAt = composite.decodeStringElement(descriptor, 4)
            mask = mask or 16
          }
          5 -> {
            moneyAmount = composite.decodeNullableSerializableElement(descriptor, 5, IntSerializer, moneyAmount)
            mask = mask or 32
          }
          6 -> {
            moneyCurrency = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, moneyCurrency)
            mask = mask or 64
          }
          7 -> {
            distanceKm = composite.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer, distanceKm)
            mask = mask or 128
          }
          else -> throw UnknownFieldException(index)
        }
      }
      score = decodedScore
    }
    composite.endStructure(descriptor)
    // Only question_id is required; absent elements take the class defaults.
    if (mask and 1 != 1) throwMissingFieldException(mask, 1, descriptor)
    // The !! holds because the check above guarantees bit value 1. For example, input with only
    // question_id and score 4.5 gives mask 3, passes the check and yields body "", empty tags,
    // createdAt "" and three nulls.
    return QuestionInboxItemDto(questionId!!, score, body ?: "", tags ?: emptyList(), createdAt ?: "", moneyAmount, moneyCurrency, distanceKm)
  }

  public override fun serialize(encoder: Encoder, value: QuestionInboxItemDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val childSerializers = QuestionInboxItemDto.childSerializers
    var element = value.questionId
    composite.encodeStringElement(descriptor, 0, element)
    // An optional element is written only when the format asks for defaults or its value differs
    // from the fallback deserialize uses. Omitting it therefore round-trips to the same value, and
    // a score of exactly 0.0 is left out.
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.score.compareTo(0.0) != 0) {
      composite.encodeDoubleElement(descriptor, 1, value.score)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.body != "") {
      composite.encodeStringElement(descriptor, 2, value.body)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.tags != emptyList<String>()) {
      composite.encodeSerializableElement(descriptor, 3, childSerializers[3].value as SerializationStrategy<List<String>>, value.tags)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.createdAt != "") {
      composite.encodeStringElement(descriptor, 4, value.createdAt)
    }
    // For the nullable fields the fallback is null. A null is skipped unless defaults are
    // requested, in which case an explicit null is written.
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.moneyAmount != null) {
      composite.encodeNullableSerializableElement(descriptor, 5, IntSerializer, value.moneyAmount)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.moneyCurrency != null) {
      composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.moneyCurrency)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.distanceKm != null) {
      composite.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer, value.distanceKm)
    }
    composite.endStructure(descriptor)
  }
}
