/*
 * Encodes and decodes SubscriptionConfig as a structure with one Int element, freeQuotaQuestions.
 * deserialize reads that element either in one fixed step, when the decoder allows sequential
 * decoding, or by index until DECODE_DONE. It tracks reads in a bit mask and passes the mask with
 * the value to SubscriptionConfig's mask constructor. serialize writes the same element at index
 * 0.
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
object MobileRouteSubscriptionConfigSerializer : GeneratedSerializer<SubscriptionConfig> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("org.appmaker.get_info.config.MobileRouteSubscriptionConfig") {
            element("freeQuotaQuestions", Int.serializer().descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): SubscriptionConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen = 0
        // Placeholder until read; if the element never arrives, seen stays 0 and the constructor
        // gets that mask.
        var freeQuotaQuestions = 0
        // Sequential mode reads elements in descriptor order without indices, so the one bit is
        // set directly.
        if (compositeDecoder.decodeSequentially()) {
            freeQuotaQuestions = compositeDecoder.decodeIntElement(descriptor, 0)
            seen = 0b1
        } else {
            loop@ while (true) {
                // An index other than 0 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        freeQuotaQuestions = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 0b1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return SubscriptionConfig(seen, freeQuotaQuestions)
    }

    override fun serialize(encoder: Encoder, value: SubscriptionConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Always written, so output contains freeQuotaQuestions even when it is 0.
        compositeEncoder.encodeIntElement(descriptor, 0, value.freeQuotaQuestions)
        compositeEncoder.endStructure(descriptor)
    }
}
