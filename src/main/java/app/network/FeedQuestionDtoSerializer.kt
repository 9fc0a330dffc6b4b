/*
 * Converts FeedQuestionDto to and from a structured format such as JSON, using ten fixed element
 * names. The descriptor gives each property an index from 0 to 9. childSerializers, deserialize
 * and serialize all depend on that same index order, so adding or moving a property means changing
 * all four places together. Decoding fills nullable local slots and applies fallbacks at the end.
 * Encoding writes every element except the three location values, which are skipped when null
 * unless the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [FeedQuestionDto].
 */
@Suppress("CyclomaticComplexMethod", "LongMethod", "ReturnCount")
public object FeedQuestionDtoSerializer : GeneratedSerializer<FeedQuestionDto> {
    override val descriptor: SerialDescriptor = // 10 = number of serialized properties.
        @Suppress("MagicNumber")
        PluginGeneratedSerialDescriptor(
            "org.sampledev.get_info.network.backend.FeedQuestionDto",
            this,
            10
        ).apply {
            // Only id is required; every other element may be missing from the input, and
            // deserialize supplies a fallback for each of them.
            addElement("id", isOptional = false)
            addElement("user_id", isOptional = true)
            addElement("body", isOptional = true)
            addElement("tags", isOptional = true)
            addElement("location_lat", isOptional = true)
            addElement("location_lon", isOptional = true)
            addElement("location_label", isOptional = true)
            addElement("status", isOptional = true)
            addElement("created_at", isOptional = true)
            addElement("updated_at", isOptional = true)
        }

    /**
     * Returns one serializer per descriptor index, in the same order. The three location entries
     * are wrapped with nullable because their properties accept null, and tags comes from slot 3
     * of FeedQuestionDto.serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers1 = FeedQuestionDto.serializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            serializers1[3].value,
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod", "NestedBlockDepth", "UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FeedQuestionDto {
        val descriptor1 = descriptor
        val serializers1 = FeedQuestionDto.serializers
        var input = decoder.beginStructure(descriptor1)
        // Each property starts as null so that the end of the method can tell a value that was
        // never read from one that was, and pick a fallback.
        var id0 = null as String?
        var userId0 = null as String?
        var body0 = null as String?
        var tags0 = null as List<String>?
        var locationLat0 = null as Double?
        var locationLon0 = null as Double?
        var locationLabel0 = null as String?
        var status0 = null as String?
        var createdAt0 = null as String?
        var updatedAt0 = null as String?
        if (input.decodeSequentially()) {
            // In sequential mode the decoder guarantees every element in declaration order, so
            // each index is read once with no lookup loop.
            id0 = input.decodeStringElement(descriptor1, 0)
            userId0 = input.decodeStringElement(descriptor1, 1)
            body0 = input.decodeStringElement(descriptor1, 2)
            tags0 = input.decodeSerializableElement(
                descriptor1,
                3,
                serializers1[3].value as DeserializationStrategy<List<String>>,
                null,
            )
            // Coordinates and label use the nullable decode call, so an explicit null in the input
            // is stored as null instead of failing.
            locationLat0 = input.decodeNullableSerializableElement(descriptor1, 4, Double.serializer(), null)
            locationLon0 = input.decodeNullableSerializableElement(descriptor1, 5, Double.serializer(), null)
            locationLabel0 = input.decodeNullableSerializableElement(descriptor1, 6, String.serializer(), null)
            status0 = input.decodeStringElement(descriptor1, 7)
            createdAt0 = input.decodeStringElement(descriptor1, 8)
            updatedAt0 = input.decodeStringElement(descriptor1, 9)
        } else {
            // Otherwise elements arrive in any order and may be absent. The loop asks for the next
            // index until DECODE_DONE, and an index outside 0 to 9 throws UnknownFieldException.
            var done0 = false
            while (!done0) {
                val index0 = input.decodeElementIndex(descriptor1)
                @Suppress("MagicNumber")
                when (index0) {
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    0 -> id0 = input.decodeStringElement(descriptor1, 0)
                    1 -> userId0 = input.decodeStringElement(descriptor1, 1)
                    2 -> body0 = input.decodeStringElement(descriptor1, 2)
                    // The value read so far is passed back as the previous value, so if the same
                    // key appears twice the decoder receives the earlier list; what it does with
                    // that list is up to the decoder.
                    3 -> tags0 = input.decodeSerializableElement(
                        descriptor1,
                        3,
                        serializers1[3].value as DeserializationStrategy<List<String>>,
                        tags0,
                    )
                    4 -> locationLat0 =
                        input.decodeNullableSerializableElement(descriptor1, 4, Double.serializer(), locationLat0)
                    5 -> locationLon0 =
                        input.decodeNullableSerializableElement(descriptor1, 5, Double.serializer(), locationLon0)
                    6 -> locationLabel0 =
                        input.decodeNullableSerializableElement(descriptor1, 6, String.serializer(), locationLabel0)
                    7 -> status0 = input.decodeStringElement(descriptor1, 7)
                    8 -> createdAt0 = input.decodeStringElement(descriptor1, 8)
                    9 -> updatedAt0 = input.decodeStringElement(descriptor1, 9)
                    else -> throw UnknownFieldException(index0)
                }
            }
        }
        // endStructure runs before the object is built so the decoder can finish consuming the
        // structure.
        input.endStructure(descriptor1)
        return FeedQuestionDto(
            id = if (id0 != null) id0 else {
                throw MissingFieldException(
                    missingFields = listOf("id"),
                    serialName = "org.sampledev.get_info.network.backend.FeedQuestionDto",
                )
            },
            userId = userId0 ?: "",
            body = body0 ?: "",
            tags = tags0 ?: emptyList(),
            locationLat = locationLat0,
            locationLon = locationLon0,
            locationLabel = locationLabel0,
            status = status0 ?: "open",
            createdAt = createdAt0 ?: "",
            updatedAt = updatedAt0 ?: "",
        )
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod", "NestedBlockDepth", "UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FeedQuestionDto) {
        val descriptor1 = descriptor
        var output = encoder.beginStructure(descriptor1)
        output.encodeStringElement(descriptor1, 0, value.id)
        // The EncodeDefault elements are written even at their defaults.
        output.encodeStringElement(descriptor1, 1, value.userId)
        output.encodeStringElement(descriptor1, 2, value.body)
        output.encodeSerializableElement(
            descriptor1,
            3,
            FeedQuestionDto.serializers[3].value as SerializationStrategy<List<String>>,
            value.tags,
        )
        // Locations are written when they are non-null or when the encoder's configuration asks
        // for default values. With locationLat = null under a format that omits defaults, the key
        // location_lat is left out entirely.
        if (output.shouldEncodeElementDefault(descriptor1, 4) || value.locationLat != null) {
            output.encodeNullableSerializableElement(
                descriptor1,
                4,
                Double.serializer(),
                value.locationLat,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor1, 5) || value.locationLon != null) {
            output.encodeNullableSerializableElement(
                descriptor1,
                5,
                Double.serializer(),
                value.locationLon,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor1, 6) || value.locationLabel != null) {
            output.encodeNullableSerializableElement(
                descriptor1,
                6,
                String.serializer(),
                value.locationLabel,
            )
        }
        // Status and the timestamps are written unconditionally, even when they equal their
        // fallbacks such as "open" or an empty string.
        output.encodeStringElement(descriptor1, 7, value.status)
        output.encodeStringElement(descriptor1, 8, value.createdAt)
        output.encodeStringElement(descriptor1, 9, value.updatedAt)
        output.endStructure(descriptor1)
    }
}
