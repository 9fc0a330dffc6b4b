/*
 * Converts SubscriptionStatusDto to and from six serial fields for kotlinx.serialization: a
 * required string tier and five optional nullable strings. The descriptor fixes the names and
 * index order 0 to 5, and childSerializers, deserialize and serialize all rely on that same order.
 * Changing one without the others would make indices point at the wrong field. Decoding records
 * which fields arrived in a bitmask and fails only when tier is absent. Encoding writes tier every
 * time but skips a null optional field unless the format asks for defaults. The file annotations
 * let it use library internals.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SubscriptionStatusDtoSerializer: GeneratedSerializer<SubscriptionStatusDto> {
    /**
     * The count 6 must equal the number of addElement calls. The second argument marks an element
     * optional, so only tier, at index 0, is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.SubscriptionStatusDto", this, 6).apply {
        addElement("tier", false)
        addElement("plan_id", true)
        addElement("plan_name", true)
        addElement("expires_at", true)
        addElement("active_discount_label", true)
        addElement("theme_key", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        // Index order matches the descriptor: a non-null string for tier, then nullable strings
        // for indices 1 to 5.
        return arrayOf(stringSerializer, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SubscriptionStatusDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // One bit per element that was actually decoded
        var seen = 0
        var tier: String? = null
        var planId: String? = null
        var planName: String? = null
        var expiresAt: String? = null
        var activeDiscountLabel: String? = null
        var themeKey: String? = null
        // In sequential mode the decoder supplies every element in index order, so all six are
        // read without index lookups. seen becomes 63, which is bits 0 to 5 (1+2+4+8+0x10+0x20).
        if (composite.decodeSequentially()) {
            tier = composite.decodeStringElement(descriptor, 0)
            planId = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            planName = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            expiresAt = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            activeDiscountLabel = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            themeKey = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            seen = 63
        } else {
            var input: Int
            while (true) {
                // -1 marks the end of the structure and leaves the loop. Any index outside 0 to 5
                // throws UnknownFieldException.
                input = composite.decodeElementIndex(descriptor)
                when (input) {
                    -1 -> break
                    0 -> {
                        tier = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The current value is passed as the previous one. If planId appears
                        // twice, it is decoded again and the later value replaces the earlier one.
                        planId = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, planId)
                        seen = seen or 2
                    }
                    2 -> {
                        planName = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, planName)
                        seen = seen or 4
                    }
                    3 -> {
                        expiresAt = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, expiresAt)
                        seen = seen or 8
                    }
                    4 -> {
                        activeDiscountLabel = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, activeDiscountLabel)
                        seen = seen or 0x10
                    }
                    5 -> {
                        themeKey = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, themeKey)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(input)
                }
            }
        }
        // The structure is closed before the required-field check, so a missing tier is reported
        // only after all input for this object was consumed.
        composite.endStructure(descriptor)
        // seen tells which elements were present. For example, only tier and theme_key give
        // 1 or 0x20 = 33. A missing tier leaves bit 0 clear and fails here.
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, descriptor)
        // tier!! cannot fail here, because bit 0 is set only on the paths that assign tier.
        return SubscriptionStatusDto(
            tier!!,
            planId,
            planName,
            expiresAt,
            activeDiscountLabel,
            themeKey
        )
    }

    override fun serialize(encoder: Encoder, value: SubscriptionStatusDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // tier has no omit condition and is written for every value.
        composite.encodeStringElement(descriptor, 0, value.tier)
        // An optional field is written if the format asks for defaults or the value is non-null.
        // For example, a value with only tier and themeKey set writes just tier and theme_key when
        // defaults are not requested.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.planId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.planId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.planName != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.planName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.expiresAt != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.expiresAt)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.activeDiscountLabel != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.activeDiscountLabel)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.themeKey != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.themeKey)
        }
        composite.endStructure(descriptor)
    }
}
