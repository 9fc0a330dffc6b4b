/*
 * Serializes QuestionHintsDto by hand, in the shape the serialization plugin generates. It has one
 * optional "hints" list. The descriptor declares that element, and the element's serializer comes
 * from QuestionHintsDto.childSerializers. Decoding reads either in declared order or through an
 * index loop, and yields an empty list when the key is absent. Encoding skips an empty list unless
 * the format asks for defaults, so the two directions agree. The file annotations allow use of the
 * internal serialization API these classes belong to.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object QuestionHintsDtoSerializer : GeneratedSerializer<QuestionHintsDto> {
	/**
	 * Declares one element; the serial name string is what formats see as the type name.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"org.sampledev.get_info.network.backend.QuestionHintsDto",
		this,
		1,
	).apply {
		// The true flag marks "hints" as optional, so input without it is accepted.
		addElement("hints", true)
	}

	/**
	 * Index 0 of this array must match element 0 of the descriptor.
	 */
	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(QuestionHintsDto.childSerializers[0].value)

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): QuestionHintsDto {
		val input = decoder.beginStructure(descriptor)
		val serializers = QuestionHintsDto.childSerializers
		// Bit mask of the fields present in the input
		var seenFields = 1
		var hints: List<String>? = null
		// Formats that promise elements in declared order let element 0 be read directly, with no
		// index lookup.
		if (input.decodeSequentially()) {
			hints = input.decodeSerializableElement(
				descriptor, 0, serializers[0].value as DeserializationStrategy<List<String>>, null,
			)
		} else {
			var reading = true
			seenFields = 0
			while (reading) {
				// DECODE_DONE ends the loop, index 0 reads hints, and any other index throws
				// UnknownFieldException. The previous hints value is passed in so a repeated key
				// is handled by the list serializer.
				when (val index = input.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> reading = false
					0 -> {
						hints = input.decodeSerializableElement(
							descriptor, 0, serializers[0].value as DeserializationStrategy<List<String>>, hints,
						)
						seenFields = 1
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}
		input.endStructure(descriptor)
		// A missing key leaves hints null, which becomes an empty list.
		return QuestionHintsDto(hints ?: emptyList())
	}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: QuestionHintsDto) {
		val hints = value.hints
		val output = encoder.beginStructure(descriptor)
		val serializers = QuestionHintsDto.childSerializers
		// For example, with hints empty and defaults not encoded, the key is left out, and
		// decoding then gives an empty list again.
		if (output.shouldEncodeElementDefault(descriptor, 0) || hints != emptyList<String>()) {
			output.encodeSerializableElement(
				descriptor, 0, serializers[0].value as SerializationStrategy<List<String>>, hints,
			)
		}
		output.endStructure(descriptor)
	}
}
