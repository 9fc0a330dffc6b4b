/*
 * Reads and writes SelectedAnswerer as a seven-element structure through the kotlinx.serialization
 * generated-serializer API. deserialize fills local variables, either in fixed order or by element
 * index, and records each decoded element in a bitmask. It then checks the required bits before
 * building the object. serialize always writes the four required elements, but writes answerId,
 * reputation and rating only when they differ from their defaults or the format asks for defaults.
 * Element indices in descriptor, childSerializers and both methods must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.workflow

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SelectedAnswererSerializer : GeneratedSerializer<SelectedAnswerer> {
    /**
     * The true flags mark answerId, reputation and rating as optional, so input may omit them; bit
     * i of seen in deserialize matches element index i.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.example.get_info.workflow.SelectedAnswerer", this, 7).apply {
        addElement("userId", false)
        addElement("answerId", true)
        addElement("displayName", false)
        addElement("distanceKm", false)
        addElement("isExpert", false)
        addElement("reputation", true)
        addElement("rating", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable, String.serializer(), Double.serializer(), Boolean.serializer(), Int.serializer(), Float.serializer())

    override fun deserialize(decoder: Decoder): SelectedAnswerer {
        val input = decoder.beginStructure(descriptor)
        var userId: String? = null
        var answerId: String? = null
        var displayName: String? = null
        // Omitted reputation or rating decode to 0 and 0f; distanceKm and isExpert are required,
        // so these starting values survive only if the missing-field check throws.
        var distanceKm = 0.0
        var isExpert = false
        var reputation = 0
        var rating = 0f
        // Bitmask of decoded indices: bit 0 userId, bit 1 answerId, up to bit 6 rating.
        var seen = 0

        var complete = false
        // In sequential mode the format supplies every element in index order, so all seven are
        // read and seen becomes 0x7f, bits 0 through 6.
        if (input.decodeSequentially()) {
            userId = input.decodeStringElement(descriptor, index = 0)
            answerId = input.decodeNullableSerializableElement(descriptor, index = 1, deserializer = String.serializer())
            displayName = input.decodeStringElement(descriptor, index = 2)
            distanceKm = input.decodeDoubleElement(descriptor, index = 3)
            isExpert = input.decodeBooleanElement(descriptor, index = 4)
            reputation = input.decodeIntElement(descriptor, index = 5)
            rating = input.decodeFloatElement(descriptor, index = 6)
            seen = 0x7f
        } else {
            // Loops until decodeElementIndex returns -1 for end of structure; any index outside
            // 0–6 throws UnknownFieldException.
            while (!complete) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    0 -> {
                        userId = input.decodeStringElement(descriptor, index = 0)
                        seen = seen or 0x01
                    }
                    1 -> {
                        answerId = input.decodeNullableSerializableElement(descriptor, index = 1, deserializer = String.serializer(), previousValue = answerId)
                        seen = seen or 0x02
                    }
                    2 -> {
                        displayName = input.decodeStringElement(descriptor, index = 2)
                        seen = seen or 0x04
                    }
                    3 -> {
                        distanceKm = input.decodeDoubleElement(descriptor, index = 3)
                        seen = seen or 0x08
                    }
                    4 -> {
                        isExpert = input.decodeBooleanElement(descriptor, index = 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        reputation = input.decodeIntElement(descriptor, index = 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        rating = input.decodeFloatElement(descriptor, index = 6)
                        seen = seen or 0x40
                    }
                    -1 -> complete = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // userId, displayName, distanceKm and isExpert are required.
        if ((seen and 0x1d) != 0x1d) {
            // 0x1d sets bits 0, 2, 3 and 4. Input lacking displayName gives at most 0x7b; 0x7b and
            // 0x1d is 0x19, which is not 0x1d, so this throws.
            throwMissingFieldException(seen, 0x1d, descriptor)
        }
        // The !! run only after the check confirmed bits 0 and 2, so userId and displayName are
        // set.
        return SelectedAnswerer(
                userId = userId!!,
                answerId = answerId,
                displayName = displayName!!,
                distanceKm = distanceKm,
                isExpert = isExpert,
                reputation = reputation,
                rating = rating)
    }

    override fun serialize(encoder: Encoder, value: SelectedAnswerer) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, index = 0, value = value.userId)
        // Optional elements equal to their defaults (null, 0, 0f) are skipped unless
        // shouldEncodeElementDefault asks for them.
        if (output.shouldEncodeElementDefault(descriptor, index = 1) || value.answerId != null) {
            output.encodeNullableSerializableElement(descriptor, index = 1, serializer = String.serializer(), value = value.answerId)
        }
        output.encodeStringElement(descriptor, index = 2, value = value.displayName)
        output.encodeDoubleElement(descriptor, index = 3, value = value.distanceKm)
        output.encodeBooleanElement(descriptor, index = 4, value = value.isExpert)
        if (output.shouldEncodeElementDefault(descriptor, index = 5) || value.reputation != 0) {
            output.encodeIntElement(descriptor, index = 5, value = value.reputation)
        }
        // compareTo treats -0f as unequal to 0f, so a negative-zero rating is still written.
        if (output.shouldEncodeElementDefault(descriptor, index = 6) || value.rating.compareTo(0f) != 0) {
            output.encodeFloatElement(descriptor, index = 6, value = value.rating)
        }
        output.endStructure(descriptor)
    }
}
