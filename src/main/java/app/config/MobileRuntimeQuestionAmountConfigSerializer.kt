/*
 * Encodes and decodes MobileRuntimeQuestionAmountConfig as four elements: Int minAmount and
 * maxAmount, String currency and a list of Int expiry hours. deserialize reads them in order when
 * the decoder allows sequential decoding, otherwise by index until DECODE_DONE. It sets one bit
 * per element in a mask that is passed with the values to the config's mask constructor. serialize
 * writes all four back at indices 0 to 3 using the same list serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object MobileRuntimeQuestionAmountConfigSerializer : GeneratedSerializer<MobileRuntimeQuestionAmountConfig> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("org.appmaker.get_info.config.MobileRuntimeQuestionAmountConfig") {
            element("minAmount", Int.serializer().descriptor)
            element("maxAmount", Int.serializer().descriptor)
            element("currency", String.serializer().descriptor)
            element("expiryOptionsHours", ListSerializer(Int.serializer()).descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            ListSerializer(Int.serializer()),
        )

    override fun deserialize(decoder: Decoder): MobileRuntimeQuestionAmountConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen = 0
        var minAmount = 0
        var maxAmount = 0
        // currency and expiryOptionsHours stay null until read, so a missing one reaches the
        // constructor as null alongside a mask lacking its bit.
        var currency: String? = null
        var expiryOptionsHours: List<*>? = null
        if (compositeDecoder.decodeSequentially()) {
            minAmount = compositeDecoder.decodeIntElement(descriptor, 0)
            maxAmount = compositeDecoder.decodeIntElement(descriptor, 1)
            currency = compositeDecoder.decodeStringElement(descriptor, 2)
            // The cast lets the Int list serializer fill a List<*> variable; null is passed as the
            // previous value since nothing was read yet.
            expiryOptionsHours = compositeDecoder.decodeSerializableElement(descriptor, 3, ListSerializer(Int.serializer()) as DeserializationStrategy<List<*>>, null)
            seen = 0b1111
        } else {
            loop@ while (true) {
                // Example: input with minAmount, maxAmount and expiryOptionsHours but no currency
                // ends with seen = 0b1011, since currency owns bit 0b100.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        minAmount = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 0b1
                    }
                    1 -> {
                        maxAmount = compositeDecoder.decodeIntElement(descriptor, 1)
                        seen = seen or 0b10
                    }
                    2 -> {
                        currency = compositeDecoder.decodeStringElement(descriptor, 2)
                        seen = seen or 0b100
                    }
                    3 -> {
                        // Passing the current list means a repeated expiryOptionsHours key hands
                        // the earlier list to the list serializer as its previous value.
                        expiryOptionsHours = compositeDecoder.decodeSerializableElement(descriptor, 3, ListSerializer(Int.serializer()) as DeserializationStrategy<List<*>>, expiryOptionsHours)
                        seen = seen or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Without the mask a read 0 and a missing amount would look the same, since both leave the
        // Int at 0.
        return MobileRuntimeQuestionAmountConfig(seen, minAmount, maxAmount, currency, expiryOptionsHours)
    }

    override fun serialize(encoder: Encoder, value: MobileRuntimeQuestionAmountConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.minAmount)
        compositeEncoder.encodeIntElement(descriptor, 1, value.maxAmount)
        compositeEncoder.encodeStringElement(descriptor, 2, value.currency)
        // The same cast is needed to encode the list through a SerializationStrategy of List<*>.
        compositeEncoder.encodeSerializableElement(descriptor, 3, ListSerializer(Int.serializer()) as SerializationStrategy<List<*>>, value.expiryOptionsHours)
        compositeEncoder.endStructure(descriptor)
    }
}
