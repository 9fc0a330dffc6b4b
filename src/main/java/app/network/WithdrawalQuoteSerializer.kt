/*
 * Converts WithdrawalQuote to and from four Long amounts in paise through kotlinx.serialization's
 * internal GeneratedSerializer interface. The descriptor declares the four names and marks each
 * one as required. deserialize reads the four amounts in fixed order or by index and tracks which
 * ones arrived in a bit mask. It then hands that mask to the WithdrawalQuote constructor ahead of
 * the values. serialize always writes all four in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WithdrawalQuoteSerializer : GeneratedSerializer<WithdrawalQuote> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "org.exampledev.get_info.network.backend.WithdrawalQuote",
                this,
                4,
            )
            .apply {
                // The false flag marks each element as not optional. The order of these four calls
                // fixes indexes 0 to 3 for every method below.
                addElement("requested_paise", false)
                addElement("platform_cut_paise", false)
                addElement("transfer_fee_paise", false)
                addElement("net_credited_paise", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer,
            LongSerializer,
            LongSerializer,
            LongSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): WithdrawalQuote {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Each amount starts at 0 and keeps that value if its element never arrives; the seen mask
        // is what records whether it arrived.
        var requestedPaise = 0L
        var platformCutPaise = 0L
        var transferFeePaise = 0L
        var netCreditedPaise = 0L
        // Bit mask of the elements that were present in the input
        var seen: Int
        if (composite.decodeSequentially()) {
            requestedPaise = composite.decodeLongElement(descriptor, 0)
            platformCutPaise = composite.decodeLongElement(descriptor, 1)
            transferFeePaise = composite.decodeLongElement(descriptor, 2)
            netCreditedPaise = composite.decodeLongElement(descriptor, 3)
            // 15 is binary 1111, one bit for each of the four elements read above.
            seen = 15
        } else {
            seen = 0
            var notDone = true
            while (notDone) {
                // Returns the next present index or DECODE_DONE, in whatever order the input holds
                // the elements.
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> notDone = false
                    0 -> {
                        requestedPaise = composite.decodeLongElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        platformCutPaise = composite.decodeLongElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        transferFeePaise = composite.decodeLongElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        netCreditedPaise = composite.decodeLongElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The mask goes first, then the amounts in descriptor order. For example, input with only
        // requested_paise and net_credited_paise gives seen 1 or 8, which is 9, with the other two
        // amounts left at 0.
        return WithdrawalQuote(seen, requestedPaise, platformCutPaise, transferFeePaise, netCreditedPaise)
    }

    override fun serialize(encoder: Encoder, value: WithdrawalQuote) {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // No shouldEncodeElementDefault check is made, since no element is optional; all four are
        // always written.
        composite.encodeLongElement(descriptor, 0, value.requestedPaise)
        composite.encodeLongElement(descriptor, 1, value.platformCutPaise)
        composite.encodeLongElement(descriptor, 2, value.transferFeePaise)
        composite.encodeLongElement(descriptor, 3, value.netCreditedPaise)
        composite.endStructure(descriptor)
    }
}
