/*
 * Reads and writes UserStatsDto as three optional integer counts, total_questions, total_answers
 * and reputation, each defaulting to 0. The descriptor, childSerializers and both directions share
 * the index order 0 to 2. Reading leaves any absent count at 0. Writing skips a count equal to 0
 * unless defaults are requested, so both directions agree on what an omitted key means.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object UserStatsDtoSerializer : GeneratedSerializer<UserStatsDto> {
  public override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("org.telnelia.get_info.network.backend.UserStatsDto") {
      element<Int>("total_questions", isOptional = true)
      element<Int>("total_answers", isOptional = true)
      element<Int>("reputation", isOptional = true)
    }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Int.serializer(),
    Int.serializer(),
    Int.serializer()
  )

  public override fun deserialize(decoder: Decoder): UserStatsDto {
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var totalQuestions: Int = 0
    var totalAnswers: Int = 0
    var reputation: Int = 0
    // In sequential mode the decoder supplies all three counts in index order, so no index lookup
    // is needed.
    if (input.decodeSequentially()) {
      totalQuestions = input.decodeIntElement(descriptor, 0)
      totalAnswers = input.decodeIntElement(descriptor, 1)
      reputation = input.decodeIntElement(descriptor, 2)
    }
    else {
      var reading: Boolean = true
      var index: Int
      while (reading) {
        // Keys may come in any order or repeat, with the last value winning; -1 ends the loop, and
        // any index above 2 throws UnknownFieldException.
        index = input.decodeElementIndex(descriptor)
        when (index) {
          -1 -> reading = false
          0 -> totalQuestions = input.decodeIntElement(descriptor, 0)
          1 -> totalAnswers = input.decodeIntElement(descriptor, 1)
          2 -> reputation = input.decodeIntElement(descriptor, 2)
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // The decoded counts fill the last three constructor arguments in descriptor order; the first
    // argument is the constant 7, which is not read from the input, and serialize does not write
    // it.
    return UserStatsDto(7, totalQuestions, totalAnswers, reputation)
  }

  public override fun serialize(encoder: Encoder, `value`: UserStatsDto): Unit {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    // For example, a totalQuestions of 0 with a reputation of 12 produces only the reputation key,
    // unless defaults are requested.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.totalQuestions != 0) {
      output.encodeIntElement(descriptor, 0, value.totalQuestions)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.totalAnswers != 0) {
      output.encodeIntElement(descriptor, 1, value.totalAnswers)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.reputation != 0) {
      output.encodeIntElement(descriptor, 2, value.reputation)
    }
    output.endStructure(descriptor)
  }
}
