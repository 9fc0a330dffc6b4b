/*
 * Serializes RetargetTierRequestDto by hand with kotlinx.serialization, using one optional
 * nullable Int element named tier. deserialize handles both sequential decoding and an index loop,
 * and it records whether tier appeared so it can choose between the explicit constructor and the
 * default one. serialize writes tier only when the format asks for defaults or tier is non-null.
 * The opt-in and suppressions let it use the library's internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor types.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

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

@OptIn(InternalSerializationApi::class)
object RetargetTierRequestDtoSerializer : GeneratedSerializer<RetargetTierRequestDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.RetargetTierRequestDto", this, 1).apply {
            // Passing true marks tier as optional, so input without it is accepted.
            addElement("tier", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): RetargetTierRequestDto {
        val descriptor = this.descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var tier: Int? = null
        var seen1 = false
        if (decoder1.decodeSequentially()) {
            tier = decoder1.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null)
            seen1 = true
        } else {
            // decodeElementIndex returns -1 when the object ends, and any index other than 0 is an
            // unknown field and throws.
            exit@ while (true) {
                when (val index = decoder1.decodeElementIndex(descriptor)) {
                    -1 -> break@exit
                    0 -> {
                        tier = decoder1.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), tier)
                        seen1 = true
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder1.endStructure(descriptor)
        // An absent "tier" keeps the class default.
        return if (seen1) RetargetTierRequestDto(tier = tier) else RetargetTierRequestDto()
    }

    override fun serialize(encoder: Encoder, value: RetargetTierRequestDto) {
        val descriptor = this.descriptor
        val encoder1 = encoder.beginStructure(descriptor)
        // A null tier is skipped unless the format asks for defaults to be encoded, and a non-null
        // tier is always written.
        if (encoder1.shouldEncodeElementDefault(descriptor, 0) || value.tier != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.tier)
        }
        encoder1.endStructure(descriptor)
    }
}
