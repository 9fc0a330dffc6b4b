/*
 * Converts AnswerAcceptanceSettlementDto to and from kotlinx.serialization formats through one
 * class descriptor of eleven optional elements, whose index order every method shares. Decoding
 * reads elements either in fixed order or by index, keeps each one in a local placeholder, and
 * builds the DTO once the structure is closed. At that point the three non-null text fields fall
 * back to "INR" or "free" if they were never read. Encoding walks the same indices and skips each
 * property equal to its comparison value (0, "INR", "free", null or false), unless the format asks
 * for defaults. The descriptor, childSerializers and both decode branches must stay index-aligned,
 * so adding or reordering an element means changing all of them together.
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
object AnswerAcceptanceSettlementSerializer : GeneratedSerializer<AnswerAcceptanceSettlementDto> {
    /**
     * Element order defines indices 0 to 10, which deserialize, serialize and childSerializers all
     * rely on. Every element is marked optional, which matches deserialize supplying a value for
     * any field it does not read.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.example.get_info.network.backend.AnswerAcceptanceSettlementDto") {
        element("gross_amount", serialDescriptor<Int>(), isOptional = true)
        element("platform_fee_amount", serialDescriptor<Int>(), isOptional = true)
        element("answerer_payout_amount", serialDescriptor<Int>(), isOptional = true)
        element("currency", serialDescriptor<String>(), isOptional = true)
        element("asker_tier", serialDescriptor<String>(), isOptional = true)
        element("answerer_tier", serialDescriptor<String>(), isOptional = true)
        // The two plan id elements use nullable String descriptors, so a format can carry an
        // explicit null for them. The other text elements are non-null.
        element("asker_plan_id", serialDescriptor<String?>(), isOptional = true)
        element("answerer_plan_id", serialDescriptor<String?>(), isOptional = true)
        element("answerer_unlock_accepted_required", serialDescriptor<Int>(), isOptional = true)
        element("answerer_qualifying_answers_count", serialDescriptor<Int>(), isOptional = true)
        element("payout_released", serialDescriptor<Boolean>(), isOptional = true)
    }

    /**
     * Returns one serializer per element in descriptor index order, with the nullable String
     * serializers at positions 6 and 7 to match the plan id elements. Anything walking descriptor
     * and serializers in parallel depends on this alignment.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            /* ktlint-disable */
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            /* ktlint-enable */
        )
    }

    /**
     * The DTO has no type parameters, so this defers to the interface default.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Builds the DTO from one structure: all eleven values start as placeholders and the decoder
     * overwrites those it finds. The constructor call runs only after decodeStructure has finished
     * the whole structure.
     */
    override fun deserialize(decoder: Decoder): AnswerAcceptanceSettlementDto {
        // Bit n is set once element n has been read.
        var bitMask0 = 0

        // The Int, Boolean and plan id placeholders already equal the values used for absent keys.
        // The three non-null strings start as null, so the return can tell an unread string from a
        // decoded one.
        var grossAmount: Int = 0
        var platformFeeAmount: Int = 0
        var answererPayoutAmount: Int = 0
        var currency: String? = null
        var askerTier: String? = null
        var answererTier: String? = null
        var askerPlanId: String? = null
        var answererPlanId: String? = null
        var answererUnlockAcceptedRequired: Int = 0
        var answererQualifyingAnswersCount: Int = 0
        var payoutReleased: Boolean = false

        decoder.decodeStructure(
            descriptor = descriptor,
        ) {
            // When the decoder reports that it supplies every element in descriptor order, each of
            // indices 0 to 10 is read once in turn without asking for an index, so no element is
            // skipped or repeated on this path.
            if (decodeSequentially()) {
                grossAmount = decodeIntElement(
                    descriptor = descriptor,
                    index = 0,
                )
                bitMask0 = (bitMask0 or 1)
                platformFeeAmount = decodeIntElement(
                    descriptor = descriptor,
                    index = 1,
                )
                bitMask0 = (bitMask0 or 2)
                answererPayoutAmount = decodeIntElement(
                    descriptor = descriptor,
                    index = 2,
                )
                bitMask0 = (bitMask0 or 4)
                // decodeStringElement returns a non-null String, so once currency is read here the
                // "INR" fallback at the return no longer applies.
                currency = decodeStringElement(
                    descriptor = descriptor,
                    index = 3,
                )
                bitMask0 = (bitMask0 or 8)
                askerTier = decodeStringElement(
                    descriptor = descriptor,
                    index = 4,
                )
                bitMask0 = (bitMask0 or 16)
                answererTier = decodeStringElement(
                    descriptor = descriptor,
                    index = 5,
                )
                bitMask0 = (bitMask0 or 32)
                // For a nullable element the decoder yields either a String or null. previousValue
                // is the current placeholder, which is still null at this point.
                askerPlanId = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 6,
                    deserializer = String.serializer(),
                    previousValue = askerPlanId,
                )
                bitMask0 = (bitMask0 or 64)
                answererPlanId = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 7,
                    deserializer = String.serializer(),
                    previousValue = answererPlanId,
                )
                bitMask0 = (bitMask0 or 128)
                answererUnlockAcceptedRequired = decodeIntElement(
                    descriptor = descriptor,
                    index = 8,
                )
                bitMask0 = (bitMask0 or 256)
                answererQualifyingAnswersCount = decodeIntElement(
                    descriptor = descriptor,
                    index = 9,
                )
                bitMask0 = (bitMask0 or 512)
                payoutReleased = decodeBooleanElement(
                    descriptor = descriptor,
                    index = 10,
                )
                bitMask0 = (bitMask0 or 1024)
            } else {
                var end = false
                // Otherwise the decoder names elements one at a time in the order the input holds
                // them, and the loop ends when it returns DECODE_DONE.
                while (!end) {
                    // A key that appears twice is decoded twice and the later value wins, because
                    // each branch overwrites its local. Example: gross_amount 500 followed by
                    // gross_amount 700 leaves grossAmount at 700.
                    when (val index = decodeElementIndex(descriptor = descriptor)) {
                        0 -> {
                            grossAmount = decodeIntElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 1)
                        }

                        1 -> {
                            platformFeeAmount = decodeIntElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 2)
                        }

                        2 -> {
                            answererPayoutAmount = decodeIntElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 4)
                        }

                        3 -> {
                            currency = decodeStringElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 8)
                        }

                        4 -> {
                            askerTier = decodeStringElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 16)
                        }

                        5 -> {
                            answererTier = decodeStringElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 32)
                        }

                        6 -> {
                            askerPlanId = decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = index,
                                deserializer = String.serializer(),
                                previousValue = askerPlanId,
                            )
                            bitMask0 = (bitMask0 or 64)
                        }

                        7 -> {
                            answererPlanId = decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = index,
                                deserializer = String.serializer(),
                                previousValue = answererPlanId,
                            )
                            bitMask0 = (bitMask0 or 128)
                        }

                        8 -> {
                            answererUnlockAcceptedRequired = decodeIntElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 256)
                        }

                        9 -> {
                            answererQualifyingAnswersCount = decodeIntElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 512)
                        }

                        10 -> {
                            payoutReleased = decodeBooleanElement(
                                descriptor = descriptor,
                                index = index,
                            )
                            bitMask0 = (bitMask0 or 1024)
                        }

                        // Any other index the decoder reports is rejected with
                        // UnknownFieldException rather than skipped.
                        CompositeDecoder.DECODE_DONE -> end = true
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // The placeholders of unread fields equal the class defaults; null strings take theirs.
        return AnswerAcceptanceSettlementDto(
            grossAmount = grossAmount,
            platformFeeAmount = platformFeeAmount,
            answererPayoutAmount = answererPayoutAmount,
            currency = currency ?: "INR",
            askerTier = askerTier ?: "free",
            answererTier = answererTier ?: "free",
            askerPlanId = askerPlanId,
            answererPlanId = answererPlanId,
            answererUnlockAcceptedRequired = answererUnlockAcceptedRequired,
            answererQualifyingAnswersCount = answererQualifyingAnswersCount,
            payoutReleased = payoutReleased,
        )
    }

    /**
     * Writes up to eleven elements, each under the same rule: it is written only when the format
     * encodes defaults or the value differs from its comparison value. With defaults off, a DTO
     * holding 0, "INR", "free", null and false throughout therefore becomes an empty structure.
     */
    override fun serialize(encoder: Encoder, value: AnswerAcceptanceSettlementDto) {
        encoder.encodeStructure(
            descriptor = descriptor,
        ) {
            // Example with defaults off: grossAmount 0 is left out, and decoding it back gives 0
            // again from the placeholder, while grossAmount 1500 is written.
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 0) ||
                value.grossAmount != 0
            ) {
                encodeIntElement(
                    descriptor = descriptor,
                    index = 0,
                    value = value.grossAmount,
                )
            }
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 1) ||
                value.platformFeeAmount != 0
            ) {
                encodeIntElement(
                    descriptor = descriptor,
                    index = 1,
                    value = value.platformFeeAmount,
                )
            }
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 2) ||
                value.answererPayoutAmount != 0
            ) {
                encodeIntElement(
                    descriptor = descriptor,
                    index = 2,
                    value = value.answererPayoutAmount,
                )
            }
            // Strings are compared by value, so currency "INR" is omitted while "USD" is written.
            // An omitted currency is restored to "INR" when the DTO is decoded.
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 3) ||
                value.currency != "INR"
            ) {
                encodeStringElement(
                    descriptor = descriptor,
                    index = 3,
                    value = value.currency,
                )
            }
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 4) ||
                value.askerTier != "free"
            ) {
                encodeStringElement(
                    descriptor = descriptor,
                    index = 4,
                    value = value.askerTier,
                )
            }
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 5) ||
                value.answererTier != "free"
            ) {
                encodeStringElement(
                    descriptor = descriptor,
                    index = 5,
                    value = value.answererTier,
                )
            }
            // A null plan id is omitted unless defaults are encoded, in which case it is written
            // as an explicit null through the nullable encoder.
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 6) ||
                value.askerPlanId != null
            ) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 6,
                    serializer = String.serializer(),
                    value = value.askerPlanId,
                )
            }
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 7) ||
                value.answererPlanId != null
            ) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 7,
                    serializer = String.serializer(),
                    value = value.answererPlanId,
                )
            }
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 8) ||
                value.answererUnlockAcceptedRequired != 0
            ) {
                encodeIntElement(
                    descriptor = descriptor,
                    index = 8,
                    value = value.answererUnlockAcceptedRequired,
                )
            }
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 9) ||
                value.answererQualifyingAnswersCount != 0
            ) {
                encodeIntElement(
                    descriptor = descriptor,
                    index = 9,
                    value = value.answererQualifyingAnswersCount,
                )
            }
            // With defaults off only true is written, and false is recovered on decode from the
            // placeholder.
            if (shouldEncodeElementDefault(descriptor = descriptor, index = 10) ||
                value.payoutReleased != false
            ) {
                encodeBooleanElement(
                    descriptor = descriptor,
                    index = 10,
                    value = value.payoutReleased,
                )
            }
        }
    }
}
