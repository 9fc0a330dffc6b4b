/*
 * Converts WalletBalanceDto to and from kotlinx.serialization formats using four required
 * elements: three Long amounts and a Boolean. Decoding fills local placeholders in either fixed or
 * input order and records in a bit mask which elements it actually read. The mask is passed as the
 * first constructor argument, ahead of the four values. Encoding writes all four elements every
 * time, with no comparison against defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
object WalletBalanceSerializer : GeneratedSerializer<WalletBalanceDto> {
    /**
     * Every element is marked non-optional, so the descriptor lists all four keys as required.
     * Input must use these snake_case serial names.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.example.get_info.network.backend.WalletBalanceDto") {
        element("balance_paise", serialDescriptor<Long>(), isOptional = false)
        element("locked_paise", serialDescriptor<Long>(), isOptional = false)
        element("withdrawable_paise", serialDescriptor<Long>(), isOptional = false)
        element("is_kyc_complete", serialDescriptor<Boolean>(), isOptional = false)
    }

    /**
     * One serializer per element in descriptor index order: Long for indices 0 to 2 and Boolean
     * for 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            /* ktlint-disable */
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Boolean.serializer(),
            /* ktlint-enable */
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Example: input holding only balance_paise 2500 and is_kyc_complete true sets bits 1 and 8,
     * so bitMask0 is 9, and lockedPaise and withdrawablePaise stay 0L.
     */
    override fun deserialize(decoder: Decoder): WalletBalanceDto {
        // Bit n is set once element n has been read.
        var bitMask0 = 0

        // These placeholders stay 0L and false for any element the input omits. Only the mask
        // tells such a fallback apart from a decoded zero or false.
        var balancePaise: Long = 0L
        var lockedPaise: Long = 0L
        var withdrawablePaise: Long = 0L
        var isKycComplete: Boolean = false

        decoder.decodeStructure(
            descriptor = descriptor,
        ) {
            // On the sequential path all four elements are read, so the mask always ends as 15 (1
            // or 2 or 4 or 8).
            if (decodeSequentially()) {
                balancePaise = decodeLongElement(
                    descriptor = descriptor,
                    index = 0,
                )
                bitMask0 = (bitMask0 or 1)
                lockedPaise = decodeLongElement(
                    descriptor = descriptor,
                    index = 1,
                )
                bitMask0 = (bitMask0 or 2)
                withdrawablePaise = decodeLongElement(
                    descriptor = descriptor,
                    index = 2,
                )
                bitMask0 = (bitMask0 or 4)
                isKycComplete = decodeBooleanElement(
                    descriptor = descriptor,
                    index = 3,
                )
                bitMask0 = (bitMask0 or 8)
            } else {
                var end = false
                while (!end) {
                    // Index order follows the input. A repeated element overwrites its earlier
                    // value and sets the same bit again, leaving the mask unchanged.
                    when (val index = decodeElementIndex(descriptor = descriptor)) {
                        0 -> {
                            balancePaise = decodeLongElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 1)
                        }

                        1 -> {
                            lockedPaise = decodeLongElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 2)
                        }

                        2 -> {
                            withdrawablePaise = decodeLongElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 4)
                        }

                        3 -> {
                            isKycComplete = decodeBooleanElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 8)
                        }

                        // Indices outside 0 to 3 throw UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> end = true
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // The mask comes first, then the values, as positional arguments that must match the
        // constructor's parameter order.
        return WalletBalanceDto(
            bitMask0,
            balancePaise,
            lockedPaise,
            withdrawablePaise,
            isKycComplete,
        )
    }

    /**
     * Every field is written unconditionally, so a balance of 0L or a false KYC flag still appears
     * in the output even when the format skips defaults.
     */
    override fun serialize(encoder: Encoder, value: WalletBalanceDto) {
        encoder.encodeStructure(
            descriptor = descriptor,
        ) {
            encodeLongElement(
                descriptor = descriptor,
                index = 0,
                value = value.balancePaise,
            )
            encodeLongElement(
                descriptor = descriptor,
                index = 1,
                value = value.lockedPaise,
            )
            encodeLongElement(
                descriptor = descriptor,
                index = 2,
                value = value.withdrawablePaise,
            )
            encodeBooleanElement(
                descriptor = descriptor,
                index = 3,
                value = value.isKycComplete,
            )
        }
    }
}
