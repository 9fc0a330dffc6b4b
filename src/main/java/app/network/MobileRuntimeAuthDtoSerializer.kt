/*
 * Encodes and decodes `MobileRuntimeAuthDto` as a structure with one optional string element,
 * `login_strategy`. Decoding reads that element either in sequence or by index, and records in a
 * bit flag whether it was present. An absent element yields the no-argument constructor. Encoding
 * writes the element only when defaults are requested or the value differs from "password".
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MobileRuntimeAuthDtoSerializer : GeneratedSerializer<MobileRuntimeAuthDto> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): MobileRuntimeAuthDto {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bit 0 is set only after `loginStrategy` is assigned; `deserialize` reads this bit at the
        // end to choose a constructor.
        var indexedBits = 0
        var loginStrategy: String? = null

        // When the decoder supplies elements in declared order, index 0 is read directly without
        // asking for an index.
        if (composite.decodeSequentially()) {
            loginStrategy = composite.decodeStringElement(desc, 0)
            indexedBits = indexedBits or 1
        } else {
            // Otherwise indices are read until DECODE_DONE; any index other than 0 raises
            // `UnknownFieldException`.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        loginStrategy = composite.decodeStringElement(desc, 0)
                        indexedBits = indexedBits or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)

        // `{}` leaves bit 0 clear and gives `MobileRuntimeAuthDto()`. `{"login_strategy":"sms"}`
        // sets it and gives `loginStrategy = "sms"`. The `!!` holds because the bit is set only
        // after the assignment.
        return if (indexedBits and 1 == 0) MobileRuntimeAuthDto() else MobileRuntimeAuthDto(loginStrategy = loginStrategy!!)
    }

    override fun serialize(encoder: Encoder, value: MobileRuntimeAuthDto) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        // "password" is the default strategy and is omitted unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(desc, 0) ||
            value.loginStrategy != "password"
        ) {
            composite.encodeStringElement(desc, 0, value.loginStrategy)
        }
        composite.endStructure(desc)
    }

    /**
     * The one element is marked optional, so input that lacks `login_strategy` is accepted instead
     * of being rejected as missing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.MobileRuntimeAuthDto", this, 1).apply {
            addElement("login_strategy", isOptional = true)
        }
}
