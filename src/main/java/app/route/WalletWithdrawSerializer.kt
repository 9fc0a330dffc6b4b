/*
 * Hand-written kotlinx.serialization serializer for WalletWithdraw, a two-field route holding a
 * Long and a Boolean. The descriptor fixes element indices 0 and 1, and deserialize, serialize and
 * childSerializers all rely on that order. Decoding starts from the defaults 0 and false, so
 * absent fields keep those values.
 */
package app.route

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

// Both fields are optional; values equal to their defaults are only written when the format asks for defaults
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WalletWithdrawSerializer : GeneratedSerializer<WalletWithdraw> {
    /**
     * Formats see this serial name as the type name; elements are indexed in declaration order, 0
     * then 1.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.example.get_info.navigation.AppRoute.WalletWithdraw") {
            element<Long>("withdrawablePaise", isOptional = true)
            element<Boolean>("hasPayoutDetails", isOptional = true)
        }


    /**
     * The order must match the descriptor indices: Long for element 0, Boolean for element 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): WalletWithdraw {
        val beginStructure = decoder.beginStructure(descriptor)
        var loop = true
        var withdrawablePaise = 0L
        var hasPayoutDetails = false
        // When the decoder reports sequential mode, both elements are read in index order without
        // asking for indices.
        if (beginStructure.decodeSequentially()) {
            withdrawablePaise = beginStructure.decodeLongElement(descriptor, 0)
            hasPayoutDetails = beginStructure.decodeBooleanElement(descriptor, 1)
        } else {
            while (loop) {
                // -1 is the decoder's end-of-structure signal, and any index above 1 is rejected;
                // input holding only hasPayoutDetails true yields index 1, then -1, giving
                // WalletWithdraw(0, true).
                when (val index = beginStructure.decodeElementIndex(descriptor)) {
                    -1 -> loop = false
                    0 -> withdrawablePaise = beginStructure.decodeLongElement(descriptor, 0)
                    1 -> hasPayoutDetails = beginStructure.decodeBooleanElement(descriptor, 1)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // Each beginStructure must be paired with endStructure before returning.
        beginStructure.endStructure(descriptor)
        return WalletWithdraw(withdrawablePaise, hasPayoutDetails)
    }


    override fun serialize(encoder: Encoder, obj: WalletWithdraw) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: withdrawablePaise 0 with defaults not requested writes nothing for element 0,
        // while 250 is always written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || obj.withdrawablePaise != 0L) {
            beginStructure.encodeLongElement(descriptor, 0, obj.withdrawablePaise)
        }
        // False is the default, so only true is written unless the format requests defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || obj.hasPayoutDetails) {
            beginStructure.encodeBooleanElement(descriptor, 1, obj.hasPayoutDetails)
        }
        beginStructure.endStructure(descriptor)
    }
}
