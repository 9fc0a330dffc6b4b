/*
 * Converts CreatedQuestionDto to and from a twelve-element serialized structure in which only id
 * and location are required. deserialize fills one local per element, records each element read as
 * a bit in seen0 (bit n for element n), rejects input lacking bit 0 or bit 3, and builds the DTO
 * with fixed fallback values for absent optional fields. serialize always writes id and location,
 * and writes each other field only when it differs from that same fallback or the encoder asks for
 * defaults, so the two sets of literals must stay identical for values to survive a round trip.
 * List serializers for tags and attachment_keys come from the DTO companion at indexes 2 and 10.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("REDUNDANT_PROJECTION", "UNCHECKED_CAST")
internal object CreatedQuestionDtoSerializer : GeneratedSerializer<CreatedQuestionDto> {
    /**
     * Element order fixes both the index passed to every decode and encode call and the bit each
     * one sets in seen0; the second argument says whether the element may be absent, and only id
     * and location pass false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.CreatedQuestionDto", this, 12).apply {
            addElement("id", false)
            addElement("body", true)
            addElement("tags", true)
            addElement("location", false)
            addElement("radius_km", true)
            addElement("user_name", true)
            addElement("question_type", true)
            addElement("created_at", true)
            addElement("money_amount", true)
            addElement("money_currency", true)
            addElement("attachment_keys", true)
            addElement("target_reputation_tier", true)
        }

    /**
     * Entries follow descriptor order; moneyAmount, moneyCurrency and targetReputationTier use
     * nullable serializers because null is a legal value for them, while the two list serializers
     * come from the DTO companion.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> {
        val childSerializers = CreatedQuestionDto.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            childSerializers[2].value,
            LocationDtoSerializer,
            Float.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable,
            childSerializers[10].value,
            Int.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CreatedQuestionDto {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = CreatedQuestionDto.childSerializers
        var decodeId: String? = null
        var decodeBody: String? = null
        var decodeTags: List<String>? = null
        var decodeLocation: LocationDto? = null
        // Held as a plain Float starting at 0.0f rather than as a nullable value, so an absent
        // radius_km needs no fallback in the constructor call and arrives as 0.0f.
        var decodeRadiusKm = 0.0f
        var decodeUserName: String? = null
        var decodeQuestionType: String? = null
        var decodeCreatedAt: String? = null
        var decodeMoneyAmount: Int? = null
        var decodeMoneyCurrency: String? = null
        var decodeAttachmentKeys: List<String>? = null
        var decodeTargetReputationTier: Int? = null
        // Bit n is set once element n has been read; for example, reading id, body and location
        // gives 1 or 2 or 8, which is 11.
        var seen0 = 0
        // A sequential decoder supplies all twelve elements in descriptor order, so each is read
        // once with no index lookup and seen0 becomes 4095, all twelve bits set, which always
        // satisfies the required check.
        if (compositeDecoder.decodeSequentially()) {
            decodeId = compositeDecoder.decodeStringElement(descriptor, 0)
            decodeBody = compositeDecoder.decodeStringElement(descriptor, 1)
            decodeTags = compositeDecoder.decodeSerializableElement(
                descriptor, 2, childSerializers[2].value as DeserializationStrategy<List<String>>, null
            )
            decodeLocation = compositeDecoder.decodeSerializableElement(
                descriptor, 3, LocationDtoSerializer, null
            )
            decodeRadiusKm = compositeDecoder.decodeFloatElement(descriptor, 4)
            decodeUserName = compositeDecoder.decodeStringElement(descriptor, 5)
            decodeQuestionType = compositeDecoder.decodeStringElement(descriptor, 6)
            decodeCreatedAt = compositeDecoder.decodeStringElement(descriptor, 7)
            decodeMoneyAmount = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 8, Int.serializer(), null
            )
            decodeMoneyCurrency = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 9, String.serializer(), null
            )
            decodeAttachmentKeys = compositeDecoder.decodeSerializableElement(
                descriptor, 10, childSerializers[10].value as DeserializationStrategy<List<String>>, null
            )
            decodeTargetReputationTier = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 11, Int.serializer(), null
            )
            seen0 = 4095
        } else {
            var done = false
            while (!done) {
                // Returns -1 when no elements remain; any index outside 0 to 11 throws
                // UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> done = true
                    0 -> {
                        decodeId = compositeDecoder.decodeStringElement(descriptor, 0)
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        decodeBody = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen0 = seen0 or 2
                    }
                    2 -> {
                        // The value read so far is passed as the previous value, so a repeated key
                        // hands the earlier result to the deserializer instead of null; location
                        // and the nullable fields do the same.
                        decodeTags = compositeDecoder.decodeSerializableElement(
                            descriptor, 2, childSerializers[2].value as DeserializationStrategy<List<String>>, decodeTags
                        )
                        seen0 = seen0 or 4
                    }
                    3 -> {
                        decodeLocation = compositeDecoder.decodeSerializableElement(
                            descriptor, 3, LocationDtoSerializer, decodeLocation
                        )
                        seen0 = seen0 or 8
                    }
                    4 -> {
                        decodeRadiusKm = compositeDecoder.decodeFloatElement(descriptor, 4)
                        seen0 = seen0 or 16
                    }
                    5 -> {
                        decodeUserName = compositeDecoder.decodeStringElement(descriptor, 5)
                        seen0 = seen0 or 32
                    }
                    6 -> {
                        decodeQuestionType = compositeDecoder.decodeStringElement(descriptor, 6)
                        seen0 = seen0 or 64
                    }
                    7 -> {
                        decodeCreatedAt = compositeDecoder.decodeStringElement(descriptor, 7)
                        seen0 = seen0 or 128
                    }
                    8 -> {
                        // An explicit null and an absent key both leave null here, but only the
                        // explicit null sets bit 256.
                        decodeMoneyAmount = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 8, Int.serializer(), decodeMoneyAmount
                        )
                        seen0 = seen0 or 256
                    }
                    9 -> {
                        decodeMoneyCurrency = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 9, String.serializer(), decodeMoneyCurrency
                        )
                        seen0 = seen0 or 512
                    }
                    10 -> {
                        decodeAttachmentKeys = compositeDecoder.decodeSerializableElement(
                            descriptor, 10, childSerializers[10].value as DeserializationStrategy<List<String>>, decodeAttachmentKeys
                        )
                        seen0 = seen0 or 1024
                    }
                    11 -> {
                        decodeTargetReputationTier = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 11, Int.serializer(), decodeTargetReputationTier
                        )
                        seen0 = seen0 or 2048
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        // The required mask checked next is 9, bit 0 for id plus bit 3 for location; input
        // carrying only id gives seen0 1, and 1 and 9 is 1, so the check throws for location.
        compositeDecoder.endStructure(descriptor)
        // seen0 tells which fields arrived: a missing id or location fails, and the other unset
        // ones, still null here, take the class defaults.
        if (seen0 and 9 != 9) throwMissingFieldException(seen0, 9, descriptor)
        // Optional strings and lists fall back to the same literals that serialize compares
        // against, and the three nullable fields stay null when absent; once the mask check has
        // passed, the !! on id and location cannot meet null.
        return CreatedQuestionDto(
            id = decodeId!!,
            body = decodeBody ?: "",
            tags = decodeTags ?: emptyList(),
            location = decodeLocation!!,
            radiusKm = decodeRadiusKm,
            userName = decodeUserName ?: "You",
            questionType = decodeQuestionType ?: "local",
            createdAt = decodeCreatedAt ?: "",
            moneyAmount = decodeMoneyAmount,
            moneyCurrency = decodeMoneyCurrency,
            attachmentKeys = decodeAttachmentKeys ?: emptyList(),
            targetReputationTier = decodeTargetReputationTier,
        )
    }

    /**
     * Element indexes must match the descriptor; id and location are written unconditionally, and
     * each optional element only if shouldEncodeElementDefault returns true for it or its value
     * differs from its fallback.
     */
    override fun serialize(encoder: Encoder, value: CreatedQuestionDto) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = CreatedQuestionDto.childSerializers
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        // Example: with an empty body and an encoder that does not ask for defaults, body is left
        // out, and decoding restores the same empty string.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.body != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.body)
        }
        // List equality is structural, so any empty list counts as the default and is skipped, not
        // only one particular instance.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) ||
            value.tags != emptyList<String>()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 2, childSerializers[2].value as SerializationStrategy<List<String>>, value.tags
            )
        }
        compositeEncoder.encodeSerializableElement(
            descriptor,
            3,
            LocationDtoSerializer,
            value.location,
        )
        // Float.compare is used instead of ==: it returns nonzero for -0.0f and for NaN, so both
        // are written, while exactly 0.0f is skipped and decodes back as 0.0f.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) ||
            java.lang.Float.compare(value.radiusKm, 0.0f) != 0
        ) {
            compositeEncoder.encodeFloatElement(descriptor, 4, value.radiusKm)
        }
        // A userName equal to You is omitted and restored on decode; changing this literal without
        // the fallback in deserialize, or the reverse, would make an omitted name decode as a
        // different value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.userName != "You") {
            compositeEncoder.encodeStringElement(descriptor, 5, value.userName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.questionType != "local") {
            compositeEncoder.encodeStringElement(descriptor, 6, value.questionType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.createdAt != "") {
            compositeEncoder.encodeStringElement(descriptor, 7, value.createdAt)
        }
        // Null is the fallback for the three nullable fields, so null is written only when
        // defaults are requested, through the nullable encoder call.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.moneyAmount != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.moneyAmount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.moneyCurrency != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.moneyCurrency)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) ||
            value.attachmentKeys != emptyList<String>()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 10, childSerializers[10].value as SerializationStrategy<List<String>>, value.attachmentKeys
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) ||
            value.targetReputationTier != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                11,
                Int.serializer(),
                value.targetReputationTier,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
