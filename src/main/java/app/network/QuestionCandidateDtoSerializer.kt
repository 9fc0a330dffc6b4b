/*
 * Converts QuestionCandidateDto to and from any kotlinx.serialization format using a fixed list of
 * fourteen indexed elements. The descriptor, childSerializers and both directions must list the
 * elements in the same order, because every read and write addresses a field by its index. Reading
 * starts each optional field at its default and fails only when user_id or display_name never
 * appears. Writing leaves out optional fields that still hold their defaults, unless the encoder
 * asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object QuestionCandidateDtoSerializer : GeneratedSerializer<QuestionCandidateDto> {
  /**
   * Element indices follow declaration order, from user_id at 0 to free_for_chat at 13; only
   * user_id and display_name are non-optional, so deserialize rejects a payload without them.
   */
  public override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("org.telnelia.get_info.network.backend.QuestionCandidateDto") {
      element<String>("user_id")
      element<String?>("answer_id", isOptional = true)
      element<String>("display_name")
      element<String>("answer_preview", isOptional = true)
      element<Double>("distance_km", isOptional = true)
      element<Boolean>("is_expert", isOptional = true)
      element<Boolean>("is_new_member", isOptional = true)
      element<String?>("answerer_tier", isOptional = true)
      element<Int>("reputation", isOptional = true)
      element<Float>("rating", isOptional = true)
      element<Boolean>("is_ai", isOptional = true)
      element<String?>("reputation_band", isOptional = true)
      element<Boolean>("is_free_card", isOptional = true)
      element<Boolean>("free_for_chat", isOptional = true)
    }

  /**
   * Each entry matches the descriptor element at the same index; the nullable wrappers sit at 1, 7
   * and 11, the three fields that accept an explicit null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer().nullable,
    String.serializer(),
    String.serializer(),
    Double.serializer(),
    Boolean.serializer(),
    Boolean.serializer(),
    String.serializer().nullable,
    Int.serializer(),
    Float.serializer(),
    Boolean.serializer(),
    String.serializer().nullable,
    Boolean.serializer(),
    Boolean.serializer()
  )

  public override fun deserialize(decoder: Decoder): QuestionCandidateDto {
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    // The two required fields start as null so that their absence can be detected after reading;
    // every other local starts at the value a missing key should produce.
    var userId: String? = null
    var answerId: String? = null
    var displayName: String? = null
    var answerPreview: String = "Reply incoming \u2022\u2022\u2022\u2022\u2022"
    var distanceKm: Double = 0.0
    var isExpert: Boolean = false
    var isNewMember: Boolean = false
    var answererTier: String? = null
    var reputation: Int = 0
    var rating: Float = 0f
    var isAi: Boolean = false
    var reputationBand: String? = null
    var isFreeCard: Boolean = false
    var freeForChat: Boolean = false
    // A decoder in sequential mode promises all fourteen elements in index order, so each is read
    // once, straight down the list.
    if (input.decodeSequentially()) {
      userId = input.decodeStringElement(descriptor, 0)
      answerId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(),
          null)
      displayName = input.decodeStringElement(descriptor, 2)
      answerPreview = input.decodeStringElement(descriptor, 3)
      distanceKm = input.decodeDoubleElement(descriptor, 4)
      isExpert = input.decodeBooleanElement(descriptor, 5)
      isNewMember = input.decodeBooleanElement(descriptor, 6)
      answererTier = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(),
          null)
      reputation = input.decodeIntElement(descriptor, 8)
      rating = input.decodeFloatElement(descriptor, 9)
      isAi = input.decodeBooleanElement(descriptor, 10)
      reputationBand = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(),
          null)
      isFreeCard = input.decodeBooleanElement(descriptor, 12)
      freeForChat = input.decodeBooleanElement(descriptor, 13)
    }
    else {
      var reading: Boolean = true
      var index: Int
      while (reading) {
        // decodeElementIndex returns the index of the next present element, or -1 when the object
        // ends; keys may arrive in any order, and a key seen twice overwrites the earlier value.
        index = input.decodeElementIndex(descriptor)
        // Indices map one-to-one to descriptor elements; any value outside -1..13 stops reading
        // with UnknownFieldException.
        when (index) {
          -1 -> reading = false
          0 -> userId = input.decodeStringElement(descriptor, 0)
          // The current value is passed as the previous value for the nullable decode; an explicit
          // null in the payload sets answerId back to null.
          1 -> answerId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(),
              answerId)
          2 -> displayName = input.decodeStringElement(descriptor, 2)
          3 -> answerPreview = input.decodeStringElement(descriptor, 3)
          4 -> distanceKm = input.decodeDoubleElement(descriptor, 4)
          5 -> isExpert = input.decodeBooleanElement(descriptor, 5)
          6 -> isNewMember = input.decodeBooleanElement(descriptor, 6)
          7 -> answererTier = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(),
              answererTier)
          8 -> reputation = input.decodeIntElement(descriptor, 8)
          9 -> rating = input.decodeFloatElement(descriptor, 9)
          10 -> isAi = input.decodeBooleanElement(descriptor, 10)
          11 -> reputationBand = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(),
              reputationBand)
          12 -> isFreeCard = input.decodeBooleanElement(descriptor, 12)
          13 -> freeForChat = input.decodeBooleanElement(descriptor, 13)
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure runs before the required-field check, so the whole object has been read before
    // it can be rejected for a missing key.
    input.endStructure(descriptor)
    // user_id and display_name have no default value
    if (userId == null || displayName == null) {
      // The exception names every missing required key: both user_id and display_name for an empty
      // object, or only display_name when just user_id was sent.
      throw MissingFieldException(
        listOfNotNull(
          if (userId == null) "user_id" else null,
          if (displayName == null) "display_name" else null
        ),
        descriptor.serialName
      )
    }
    // Constructor arguments follow the descriptor's element order.
    return QuestionCandidateDto(userId, answerId, displayName, answerPreview, distanceKm, isExpert,
        isNewMember, answererTier, reputation, rating, isAi, reputationBand, isFreeCard,
        freeForChat)
  }

  public override fun serialize(encoder: Encoder, `value`: QuestionCandidateDto): Unit {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.userId)
    // Optional elements are written only when the encoder asks for defaults or the value differs
    // from its default; here a null answerId is left out, and a reader then falls back to null.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.answerId != null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.answerId)
    }
    output.encodeStringElement(descriptor, 2, value.displayName)
    // This comparison string must equal the initial answerPreview in deserialize; otherwise a
    // value dropped on write would read back as something different.
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.answerPreview != "Reply incoming \u2022\u2022\u2022\u2022\u2022") {
      output.encodeStringElement(descriptor, 3, value.answerPreview)
    }
    // compareTo is used to test the numeric defaults: a distanceKm of 2.5 is written, while 0.0 is
    // dropped and reads back as 0.0.
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.distanceKm.compareTo(0.0) != 0) {
      output.encodeDoubleElement(descriptor, 4, value.distanceKm)
    }
    // Booleans default to false, so only true values are written unless defaults are requested.
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.isExpert) {
      output.encodeBooleanElement(descriptor, 5, value.isExpert)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.isNewMember) {
      output.encodeBooleanElement(descriptor, 6, value.isNewMember)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.answererTier != null) {
      output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.answererTier)
    }
    if (output.shouldEncodeElementDefault(descriptor, 8) || value.reputation != 0) {
      output.encodeIntElement(descriptor, 8, value.reputation)
    }
    if (output.shouldEncodeElementDefault(descriptor, 9) || value.rating.compareTo(0f) != 0) {
      output.encodeFloatElement(descriptor, 9, value.rating)
    }
    if (output.shouldEncodeElementDefault(descriptor, 10) || value.isAi) {
      output.encodeBooleanElement(descriptor, 10, value.isAi)
    }
    if (output.shouldEncodeElementDefault(descriptor, 11) || value.reputationBand != null) {
      output.encodeNullableSerializableElement(descriptor, 11, String.serializer(),
          value.reputationBand)
    }
    if (output.shouldEncodeElementDefault(descriptor, 12) || value.isFreeCard) {
      output.encodeBooleanElement(descriptor, 12, value.isFreeCard)
    }
    if (output.shouldEncodeElementDefault(descriptor, 13) || value.freeForChat) {
      output.encodeBooleanElement(descriptor, 13, value.freeForChat)
    }
    output.endStructure(descriptor)
  }
}
