/*
 * Converts AnswerDto to and from any kotlinx.serialization format, one element at a time. The
 * descriptor fixes 17 element names in index order, and childSerializers, deserialize and
 * serialize all address elements by those same indices, so they must be changed together.
 * Deserialize reads elements in order or by index, records each one in a bit mask, rejects input
 * missing any of the first three, and fills the rest with defaults. Serialize always writes the
 * first three elements and skips any other whose value equals its default, unless the encoder asks
 * for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AnswerDtoSerializer : GeneratedSerializer<AnswerDto> {
  /**
   * The element count passed here must equal the number of addElement calls. The boolean marks an
   * element as optional: only id, question_id and user_id are false, and those are the three that
   * deserialize requires.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.AnswerDto", this, 17).apply {
    addElement("id", false)
    addElement("question_id", false)
    addElement("user_id", false)
    addElement("display_name", true)
    addElement("answer_preview", true)
    addElement("reputation", true)
    addElement("rating", true)
    addElement("is_expert", true)
    addElement("is_new_member", true)
    addElement("answerer_tier", true)
    addElement("distance_km", true)
    addElement("tags", true)
    addElement("created_at", true)
    addElement("is_ai", true)
    addElement("reputation_band", true)
    addElement("is_free_card", true)
    addElement("free_for_chat", true)
  }

  /**
   * Entry i must be the serializer for descriptor element i. answerer_tier (9) and reputation_band
   * (14) use the nullable String serializer because null is a legal value for them.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    // The serializer for tags is not built here; it is read from position 11 of
    // AnswerDto.typeSerializers(), the same index tags has in the descriptor.
    val typeSerial11 = AnswerDto.typeSerializers()[11].value
    return arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer,
        FloatSerializer,
        BooleanSerializer,
        BooleanSerializer,
        StringSerializer.nullable,
        DoubleSerializer,
        typeSerial11,
        StringSerializer,
        BooleanSerializer,
        StringSerializer.nullable,
        BooleanSerializer,
        BooleanSerializer,
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

  override fun deserialize(decoder: Decoder): AnswerDto {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val typeSerial11 = AnswerDto.typeSerializers()[11].value
    // Bit mask of the elements read; the constructor uses it to fill in defaults and check required fields.
    var seen = 0
    // A nullable local left at null means the element was never read. Primitive locals start at 0,
    // 0f or false, which is also the value the constructor receives when that element is absent.
    var id: String? = null
    var questionId: String? = null
    var userId: String? = null
    var displayName: String? = null
    var answerPreview: String? = null
    var reputation: Int = 0
    var rating: Float = 0f
    var isExpert: Boolean = false
    var isNewMember: Boolean = false
    var answererTier: String? = null
    var distanceKm: Double = 0.0
    var tags: List<String>? = null
    var createdAt: String? = null
    var isAi: Boolean = false
    var reputationBand: String? = null
    var isFreeCard: Boolean = false
    var freeForChat: Boolean = false
    // When the format reports sequential decoding, every element arrives in index order with no
    // keys, so all 17 are read unconditionally. The mask is then 131071, which is 2^17 − 1, with
    // all 17 bits set.
    if (composite.decodeSequentially()) {
      id = composite.decodeStringElement(descriptor, 0)
      questionId = composite.decodeStringElement(descriptor, 1)
      userId = composite.decodeStringElement(descriptor, 2)
      displayName = composite.decodeStringElement(descriptor, 3)
      answerPreview = composite.decodeStringElement(descriptor, 4)
      reputation = composite.decodeIntElement(descriptor, 5)
      rating = composite.decodeFloatElement(descriptor, 6)
      isExpert = composite.decodeBooleanElement(descriptor, 7)
      isNewMember = composite.decodeBooleanElement(descriptor, 8)
      answererTier = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, null)
      distanceKm = composite.decodeDoubleElement(descriptor, 10)
      tags = composite.decodeSerializableElement(descriptor, 11, typeSerial11 as DeserializationStrategy<List<String>>, null)
      createdAt = composite.decodeStringElement(descriptor, 12)
      isAi = composite.decodeBooleanElement(descriptor, 13)
      reputationBand = composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer, null)
      isFreeCard = composite.decodeBooleanElement(descriptor, 15)
      freeForChat = composite.decodeBooleanElement(descriptor, 16)
      seen = 131071
    } else {
      while (true) {
        // The decoder returns the index of the next element present, or DECODE_DONE. Elements can
        // arrive in any order or not at all. An index outside 0..16 ends decoding with
        // UnknownFieldException.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> { id = composite.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
          1 -> { questionId = composite.decodeStringElement(descriptor, 1); seen = seen or 0x2 }
          2 -> { userId = composite.decodeStringElement(descriptor, 2); seen = seen or 0x4 }
          3 -> { displayName = composite.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
          4 -> { answerPreview = composite.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
          5 -> { reputation = composite.decodeIntElement(descriptor, 5); seen = seen or 0x20 }
          6 -> { rating = composite.decodeFloatElement(descriptor, 6); seen = seen or 0x40 }
          7 -> { isExpert = composite.decodeBooleanElement(descriptor, 7); seen = seen or 0x80 }
          8 -> { isNewMember = composite.decodeBooleanElement(descriptor, 8); seen = seen or 0x100 }
          // The current value is passed back to the decoder, so if this key appears a second time,
          // the decoder receives what the first occurrence produced.
          9 -> { answererTier = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, answererTier); seen = seen or 0x200 }
          10 -> { distanceKm = composite.decodeDoubleElement(descriptor, 10); seen = seen or 0x400 }
          11 -> { tags = composite.decodeSerializableElement(descriptor, 11, typeSerial11 as DeserializationStrategy<List<String>>, tags); seen = seen or 0x800 }
          12 -> { createdAt = composite.decodeStringElement(descriptor, 12); seen = seen or 0x1000 }
          13 -> { isAi = composite.decodeBooleanElement(descriptor, 13); seen = seen or 0x2000 }
          14 -> { reputationBand = composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer, reputationBand); seen = seen or 0x4000 }
          15 -> { isFreeCard = composite.decodeBooleanElement(descriptor, 15); seen = seen or 0x8000 }
          16 -> { freeForChat = composite.decodeBooleanElement(descriptor, 16); seen = seen or 0x10000 }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The structure is closed before the required-field check, so the decoder has consumed the
    // whole object even if the check then throws.
    composite.endStructure(descriptor)
    // A missing id, question_id or user_id bit fails here instead of yielding a partial object.
    if (seen and 7 != 7) throwMissingFieldException(seen, 7, descriptor)
    // The !! operators cannot fail, because the mask check above guarantees the three ids were
    // read. For example, input with only id, question_id and user_id gives displayName "",
    // reputation 0, answererTier null, tags emptyList() and createdAt "".
    return AnswerDto(id!!, questionId!!, userId!!, displayName ?: "", answerPreview ?: "", reputation, rating, isExpert, isNewMember, answererTier, distanceKm, tags ?: emptyList(), createdAt ?: "", isAi, reputationBand, isFreeCard, freeForChat)
  }

  /**
   * Each optional element is written only if the format forces defaults or the value differs from
   * its default. Omitted elements are restored to the same default by deserialize, so a round trip
   * keeps the value.
   */
  override fun serialize(encoder: Encoder, value: AnswerDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val typeSerial11 = AnswerDto.typeSerializers()[11].value
    composite.encodeStringElement(descriptor, 0, value.id)
    composite.encodeStringElement(descriptor, 1, value.questionId)
    composite.encodeStringElement(descriptor, 2, value.userId)
    // For example, with defaults not forced, displayName "" writes no display_name key, while
    // "Ann" writes it.
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.displayName != "") {
      composite.encodeStringElement(descriptor, 3, value.displayName)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.answerPreview != "") {
      composite.encodeStringElement(descriptor, 4, value.answerPreview)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.reputation != 0) {
      composite.encodeIntElement(descriptor, 5, value.reputation)
    }
    // compareTo is a total order, so -0f compares unequal to 0f and is written, and NaN is written
    // too. Only a positive zero rating is skipped.
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.rating.compareTo(0f) != 0) {
      composite.encodeFloatElement(descriptor, 6, value.rating)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.isExpert) {
      composite.encodeBooleanElement(descriptor, 7, value.isExpert)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.isNewMember) {
      composite.encodeBooleanElement(descriptor, 8, value.isNewMember)
    }
    // The default here is null, so only a non-null tier is written, through the nullable
    // serializer.
    if (composite.shouldEncodeElementDefault(descriptor, 9) || value.answererTier != null) {
      composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.answererTier)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 10) || value.distanceKm.compareTo(0.0) != 0) {
      composite.encodeDoubleElement(descriptor, 10, value.distanceKm)
    }
    // The comparison uses list equality, so any empty list counts as the default and is skipped,
    // whatever its type.
    if (composite.shouldEncodeElementDefault(descriptor, 11) || value.tags != emptyList<String>()) {
      composite.encodeSerializableElement(descriptor, 11, typeSerial11 as SerializationStrategy<List<String>>, value.tags)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 12) || value.createdAt != "") {
      composite.encodeStringElement(descriptor, 12, value.createdAt)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 13) || value.isAi) {
      composite.encodeBooleanElement(descriptor, 13, value.isAi)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 14) || value.reputationBand != null) {
      composite.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.reputationBand)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 15) || value.isFreeCard) {
      composite.encodeBooleanElement(descriptor, 15, value.isFreeCard)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 16) || value.freeForChat) {
      composite.encodeBooleanElement(descriptor, 16, value.freeForChat)
    }
    composite.endStructure(descriptor)
  }
}
