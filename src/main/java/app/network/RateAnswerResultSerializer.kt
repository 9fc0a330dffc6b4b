/*
 * Converts RateAnswerResultDto to and from kotlinx.serialization formats through a two-element
 * descriptor, with success at index 0 and a nullable message at index 1. Decoding takes the
 * elements in order or by index and builds the DTO from whatever was read, with false and null
 * standing in for absent keys. Encoding omits each element equal to that fallback unless the
 * format encodes defaults.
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
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object RateAnswerResultSerializer : GeneratedSerializer<RateAnswerResultDto> {
    /**
     * Both elements are optional, and message uses a nullable String descriptor so that an
     * explicit null can be represented.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.example.get_info.network.backend.RateAnswerResultDto") {
        element("success", serialDescriptor<Boolean>(), isOptional = true)
        element("message", serialDescriptor<String?>(), isOptional = true)
    }

    /**
     * Serializer order matches descriptor indices: Boolean at 0 and nullable String at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            /* ktlint-disable */
            Boolean.serializer(),
            String.serializer().nullable,
            /* ktlint-enable */
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * An empty structure gives success false and message null, and a repeated key leaves the last
     * value read.
     */
    override fun deserialize(decoder: Decoder): RateAnswerResultDto {
        // Bit n is set once element n has been read.
        var bitMask0 = 0

        var success: Boolean = false
        var message: String? = null

        decoder.decodeStructure(
            descriptor = descriptor,
        ) {
            // Sequential decoders hand over both elements in index order, so neither can be
            // missing on this path.
            if (decodeSequentially()) {
                success = decodeBooleanElement(
                    descriptor = descriptor,
                    index = 0,
                )
                bitMask0 = (bitMask0 or 1)
                message = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    deserializer = String.serializer(),
                    previousValue = message,
                )
                bitMask0 = (bitMask0 or 2)
            } else {
                var end = false
                while (!end) {
                    // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor = descriptor)) {
                        0 -> {
                            success = decodeBooleanElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 1)
                        }

                        // A null in the input gives message null, the same result as leaving the
                        // key out.
                        1 -> {
                            message = decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = index,
                                deserializer = String.serializer(),
                                previousValue = message,
                            )
                            bitMask0 = (bitMask0 or 2)
                        }

                        CompositeDecoder.DECODE_DONE -> end = true
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // Named arguments make this call independent of the constructor's parameter order.
        return RateAnswerResultDto(
            message = message,
            success = success,
        )
    }

    /**
     * Example with defaults off: success true with message null writes only success, and success
     * false with message "ok" writes only message.
     */
    override fun serialize(encoder: Encoder, value: RateAnswerResultDto) {
        encoder.encodeStructure(
            descriptor = descriptor,
        ) {
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 0) ||
                value.success != false
            ) {
                encodeBooleanElement(
                    descriptor = descriptor,
                    index = 0,
                    value = value.success,
                )
            }
            // When the format encodes defaults, a null message is written as an explicit null.
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 1) ||
                value.message != null
            ) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = String.serializer(),
                    value = value.message,
                )
            }
        }
    }
}
