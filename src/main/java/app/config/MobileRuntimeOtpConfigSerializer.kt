/*
 * Encodes and decodes OtpConfig as three elements: ttlSeconds and resendCooldownSeconds as Long,
 * maxAttempts as Int. deserialize reads them in descriptor order when the decoder allows
 * sequential decoding, otherwise by index until DECODE_DONE, setting one mask bit per element
 * read. The mask and values go to OtpConfig's mask constructor, and serialize writes the three
 * elements back at indices 0, 1 and 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object MobileRuntimeOtpConfigSerializer : GeneratedSerializer<OtpConfig> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("org.appmaker.get_info.config.MobileRuntimeOtpConfig") {
            element("ttlSeconds", Long.serializer().descriptor)
            element("maxAttempts", Int.serializer().descriptor)
            element("resendCooldownSeconds", Long.serializer().descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer(), Int.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): OtpConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen = 0
        // Zero defaults stand until an element is read; the mask, not the value, tells whether it
        // was present.
        var ttlSeconds = 0L
        var maxAttempts = 0
        var resendCooldownSeconds = 0L
        if (compositeDecoder.decodeSequentially()) {
            ttlSeconds = compositeDecoder.decodeLongElement(descriptor, 0)
            maxAttempts = compositeDecoder.decodeIntElement(descriptor, 1)
            resendCooldownSeconds = compositeDecoder.decodeLongElement(descriptor, 2)
            seen = 0b111
        } else {
            loop@ while (true) {
                // Bits follow element index: 0 sets 0b1, 1 sets 0b10 and 2 sets 0b100, so input
                // holding only ttlSeconds and resendCooldownSeconds ends with seen = 0b101. Any
                // other index throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        ttlSeconds = compositeDecoder.decodeLongElement(descriptor, 0)
                        seen = seen or 0b1
                    }
                    1 -> {
                        maxAttempts = compositeDecoder.decodeIntElement(descriptor, 1)
                        seen = seen or 0b10
                    }
                    2 -> {
                        resendCooldownSeconds = compositeDecoder.decodeLongElement(descriptor, 2)
                        seen = seen or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments go as maxAttempts, ttlSeconds, resendCooldownSeconds, not in descriptor order;
        // any change to the constructor's parameter order must be mirrored here.
        return OtpConfig(seen, maxAttempts, ttlSeconds, resendCooldownSeconds)
    }

    override fun serialize(encoder: Encoder, value: OtpConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Indices and types here must match the descriptor and childSerializers, or encoded data
        // will not decode.
        compositeEncoder.encodeLongElement(descriptor, 0, value.ttlSeconds)
        compositeEncoder.encodeIntElement(descriptor, 1, value.maxAttempts)
        compositeEncoder.encodeLongElement(descriptor, 2, value.resendCooldownSeconds)
        compositeEncoder.endStructure(descriptor)
    }
}
