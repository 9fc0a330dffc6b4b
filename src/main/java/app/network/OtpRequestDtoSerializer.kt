/*
 * Converts OtpRequestDto to and from a three-element structure of strings for
 * kotlinx.serialization: a required phone and optional, nullable std and role. The descriptor's
 * element order, childSerializers and the index literals in deserialize and serialize must all
 * agree. Decoding marks each element it reads in a bitmask and throws when phone was not seen.
 * Encoding always writes phone, and writes std or role only when they are non-null or when the
 * format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object OtpRequestDtoSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<app.network.OtpRequestDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.OtpRequestDto",
            this,
            3).apply {
            addElement("phone", false)
            addElement("std", true)
            addElement("role", true)
        }

    /**
     * std and role use nullable string serializers, so an explicit null in the input is accepted
     * for them.
     */
    override fun childSerializers():
        kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
        app.network.OtpRequestDto {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var codedIndex: Int
        // All three start null; phone can only stay null when its bit is unset, and the check
        // after endStructure rejects that case.
        var phone: kotlin.String? = null
        var std: kotlin.String? = null
        var role: kotlin.String? = null
        var seenFields: Int = 0
        // Sequential decoding reads all three elements in order, so the mask becomes 0b111.
        if (decoder.decodeSequentially()) {
            phone = decoder.decodeStringElement(descriptor, 0)
            std = decoder.decodeNullableSerializableElement(descriptor,
                1,
                String.serializer(),
                null)
            role = decoder.decodeNullableSerializableElement(descriptor,
                2,
                String.serializer(),
                null)
            seenFields = 0b0000000000000000000000000000111
        } else {
            loop@ while (true) {
                codedIndex = decoder.decodeElementIndex(descriptor)
                when (codedIndex) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        phone = decoder.decodeStringElement(descriptor, 0)
                        seenFields = seenFields.or(0b0000000000000000000000000000001)
                    }
                    1 -> {
                        // The earlier std is passed as previousValue, so a repeated key is decoded
                        // with that value available.
                        std = decoder.decodeNullableSerializableElement(descriptor,
                            1,
                            String.serializer(),
                            std)
                        seenFields = seenFields.or(0b0000000000000000000000000000010)
                    }
                    2 -> {
                        role = decoder.decodeNullableSerializableElement(descriptor,
                            2,
                            String.serializer(),
                            role)
                        seenFields = seenFields.or(0b0000000000000000000000000000100)
                    }
                    else -> throw
                        // An index outside 0 to 2 throws instead of being skipped.
                        kotlinx.serialization.UnknownFieldException(codedIndex)
                }
            }
        }
        decoder.endStructure(descriptor)
        // "phone" is the only required element
        if ((seenFields and 0b0000000000000000000000000000001) != 0b0000000000000000000000000000001)
            // Input with only std and role gives seenFields 0b110, which masked with 0b001 is 0,
            // so this throws.
            kotlinx.serialization.internal.throwMissingFieldException(
                seenFields,
                0b0000000000000000000000000000001,
                descriptor)
        // std and role stay null when they are absent or sent as null.
        return app.network.OtpRequestDto(phone!!, std, role)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
        value: app.network.OtpRequestDto) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // phone is required, so it is written unconditionally.
        encoder.encodeStringElement(descriptor, 0, value.phone)
        // A null std is omitted unless the format asks for defaults, in which case null itself is
        // written through the nullable serializer.
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.std !=
            null) {
            encoder.encodeNullableSerializableElement(descriptor,
                1,
                String.serializer(),
                value.std)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.role !=
            null) {
            encoder.encodeNullableSerializableElement(descriptor,
                2,
                String.serializer(),
                value.role)
        }
        encoder.endStructure(descriptor)
    }
}
