/*
 * Converts AnswererEarningsBreakdown values to and from a 21-element kotlinx.serialization
 * structure whose snake_case element names map onto the class's camelCase properties. The
 * descriptor fixes each element's index and childSerializers gives each index its type. The
 * decoding branches, the encoding calls and the constructor call all rely on that same order.
 * Decoding fills local variables, records each element read as one bit of a mask, and refuses the
 * result if any of the first twenty elements is absent. Encoding always writes those twenty
 * elements and writes the last, nullable count only in the cases its final check allows.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AnswererEarningsBreakdownSerializer : GeneratedSerializer<AnswererEarningsBreakdown> {
    /**
     * The third argument, 21, is the element count, and indices 0 to 20 follow the order of the
     * addElement calls below. The boolean passed to each call says whether the element may be
     * absent from input.
     */
    private val DESCRIPTOR: SerialDescriptor = PluginGeneratedSerialDescriptor("org.sample.get_info.network.backend.AnswererEarningsBreakdown", this, 21).apply {
        addElement("base_paise", false)
        addElement("platform_fee_paise", false)
        addElement("gst_component_paise", false)
        addElement("asker_pays_paise", false)
        addElement("answerer_gross_paise", false)
        addElement("tds_paise", false)
        addElement("probation_share_bps", false)
        addElement("probation_payout_paise", false)
        addElement("probation_payout_credits", false)
        addElement("probation_platform_charge_paise", false)
        addElement("probation_platform_charge_credits", false)
        addElement("graduated_share_bps", false)
        addElement("graduated_payout_paise", false)
        addElement("graduated_payout_credits", false)
        addElement("graduated_platform_charge_paise", false)
        addElement("graduated_platform_charge_credits", false)
        addElement("paise_per_credit", false)
        addElement("is_probation_complete", false)
        addElement("hard_accepted_count", false)
        addElement("hard_accept_threshold", false)
        // Index 20 is the only element flagged optional, which is why deserialize starts it at
        // null and serialize may skip it.
        addElement("answers_until_graduation", true)
    }

    /**
     * Exposes the private descriptor, so formats see the same element names, indices and optional
     * flags that deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR
    /**
     * Returns one serializer per element in descriptor index order, and positions must line up:
     * position 6 must be an Int serializer for probation_share_bps, while the neighbouring paise
     * elements use Long. The Int serializer is fetched once and reused for indices 6, 11, 18 and
     * 19, and, wrapped as nullable, for the last entry, index 20.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer: KSerializer<Int> = Int.serializer()
        return arrayOf(Long.serializer(), Long.serializer(), Long.serializer(), Long.serializer(), Long.serializer(), Long.serializer(), intSerializer, Long.serializer(), Double.serializer(), Long.serializer(), Double.serializer(), intSerializer, Long.serializer(), Double.serializer(), Long.serializer(), Double.serializer(), Long.serializer(), Boolean.serializer(), intSerializer, intSerializer, intSerializer.nullable)
    }

    /**
     * Reads one structure, either in a single fixed pass or element by element, then checks that
     * every required element arrived before calling the constructor.
     */
    override fun deserialize(decoder: Decoder): AnswererEarningsBreakdown {
        val descriptor: SerialDescriptor = DESCRIPTOR
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // These are placeholders only: a required element left at its zero value never reaches the
        // constructor, because the mask check below throws first.
        var basePaise = 0L
        var platformFeePaise = 0L
        var gstComponentPaise = 0L
        var askerPaysPaise = 0L
        var answererGrossPaise = 0L
        var tdsPaise = 0L
        var probationShareBps = 0
        var probationPayoutPaise = 0L
        var probationPayoutCredits = 0.0
        var probationPlatformChargePaise = 0L
        var probationPlatformChargeCredits = 0.0
        var graduatedShareBps = 0
        var graduatedPayoutPaise = 0L
        var graduatedPayoutCredits = 0.0
        var graduatedPlatformChargePaise = 0L
        var graduatedPlatformChargeCredits = 0.0
        var paisePerCredit = 0L
        var isProbationComplete = false
        var hardAcceptedCount = 0
        var hardAcceptThreshold = 0
        var answersUntilGraduation: Int? = null
        // Bit i is set once element i has been read, so element 5 sets 32 and element 20 sets
        // 1048576.
        var seen = 0
        // This path is taken when the decoder reports that elements arrive in descriptor order
        // with none missing, so each index is read exactly once without asking for it.
        if (composite.decodeSequentially()) {
            basePaise = composite.decodeLongElement(descriptor, 0)
            platformFeePaise = composite.decodeLongElement(descriptor, 1)
            gstComponentPaise = composite.decodeLongElement(descriptor, 2)
            askerPaysPaise = composite.decodeLongElement(descriptor, 3)
            answererGrossPaise = composite.decodeLongElement(descriptor, 4)
            tdsPaise = composite.decodeLongElement(descriptor, 5)
            probationShareBps = composite.decodeIntElement(descriptor, 6)
            probationPayoutPaise = composite.decodeLongElement(descriptor, 7)
            probationPayoutCredits = composite.decodeDoubleElement(descriptor, 8)
            probationPlatformChargePaise = composite.decodeLongElement(descriptor, 9)
            probationPlatformChargeCredits = composite.decodeDoubleElement(descriptor, 10)
            graduatedShareBps = composite.decodeIntElement(descriptor, 11)
            graduatedPayoutPaise = composite.decodeLongElement(descriptor, 12)
            graduatedPayoutCredits = composite.decodeDoubleElement(descriptor, 13)
            graduatedPlatformChargePaise = composite.decodeLongElement(descriptor, 14)
            graduatedPlatformChargeCredits = composite.decodeDoubleElement(descriptor, 15)
            paisePerCredit = composite.decodeLongElement(descriptor, 16)
            isProbationComplete = composite.decodeBooleanElement(descriptor, 17)
            hardAcceptedCount = composite.decodeIntElement(descriptor, 18)
            hardAcceptThreshold = composite.decodeIntElement(descriptor, 19)
            // No earlier value exists in this single pass, so null is given as the previous value.
            answersUntilGraduation = composite.decodeNullableSerializableElement(descriptor, 20, Int.serializer(), null)
            // 2097151 is 2^21 - 1, every one of the 21 bits set, because all elements were read.
            seen = 2097151
        } else {
            // Otherwise the decoder names each element's index as it meets it, in any order, until
            // it reports the end of the structure.
            var reading = true
            while (reading) {
                // -1 is the decoder's end-of-structure signal. Any index other than -1 and 0 to 20
                // is rejected with UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        basePaise = composite.decodeLongElement(descriptor, 0)
                        // A repeated element overwrites the earlier value, and OR-ing the same bit
                        // again leaves the mask unchanged.
                        seen = seen or 1
                    }
                    1 -> {
                        platformFeePaise = composite.decodeLongElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        gstComponentPaise = composite.decodeLongElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        askerPaysPaise = composite.decodeLongElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        answererGrossPaise = composite.decodeLongElement(descriptor, 4)
                        seen = seen or 16
                    }
                    5 -> {
                        tdsPaise = composite.decodeLongElement(descriptor, 5)
                        seen = seen or 32
                    }
                    6 -> {
                        probationShareBps = composite.decodeIntElement(descriptor, 6)
                        seen = seen or 64
                    }
                    7 -> {
                        probationPayoutPaise = composite.decodeLongElement(descriptor, 7)
                        seen = seen or 128
                    }
                    8 -> {
                        probationPayoutCredits = composite.decodeDoubleElement(descriptor, 8)
                        seen = seen or 256
                    }
                    9 -> {
                        probationPlatformChargePaise = composite.decodeLongElement(descriptor, 9)
                        seen = seen or 512
                    }
                    10 -> {
                        probationPlatformChargeCredits = composite.decodeDoubleElement(descriptor, 10)
                        seen = seen or 1024
                    }
                    11 -> {
                        graduatedShareBps = composite.decodeIntElement(descriptor, 11)
                        seen = seen or 2048
                    }
                    12 -> {
                        graduatedPayoutPaise = composite.decodeLongElement(descriptor, 12)
                        seen = seen or 4096
                    }
                    13 -> {
                        graduatedPayoutCredits = composite.decodeDoubleElement(descriptor, 13)
                        seen = seen or 8192
                    }
                    14 -> {
                        graduatedPlatformChargePaise = composite.decodeLongElement(descriptor, 14)
                        seen = seen or 16384
                    }
                    15 -> {
                        graduatedPlatformChargeCredits = composite.decodeDoubleElement(descriptor, 15)
                        seen = seen or 32768
                    }
                    16 -> {
                        paisePerCredit = composite.decodeLongElement(descriptor, 16)
                        seen = seen or 65536
                    }
                    17 -> {
                        isProbationComplete = composite.decodeBooleanElement(descriptor, 17)
                        seen = seen or 131072
                    }
                    18 -> {
                        hardAcceptedCount = composite.decodeIntElement(descriptor, 18)
                        seen = seen or 262144
                    }
                    19 -> {
                        hardAcceptThreshold = composite.decodeIntElement(descriptor, 19)
                        seen = seen or 524288
                    }
                    20 -> {
                        // Unlike the sequential path, the value read so far is passed as the
                        // previous value, so a repeated answers_until_graduation key is decoded
                        // with the earlier result available.
                        answersUntilGraduation = composite.decodeNullableSerializableElement(descriptor, 20, Int.serializer(), answersUntilGraduation)
                        seen = seen or 1048576
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // endStructure runs before the presence check, so the whole structure has been consumed
        // even when that check then throws.
        composite.endStructure(descriptor)
        // Every element except answers_until_graduation is required
        if ((seen and 1048575) != 1048575) {
            // 1048575 is 2^20 - 1, the bits of indices 0 to 19. Example: input without tds_paise
            // leaves bit 32 clear, so seen and 1048575 gives 1048543 rather than 1048575, and the
            // exception works out the missing element from the mask and descriptor. Bit 20 is
            // masked out, so a missing answers_until_graduation passes and stays null.
            throwMissingFieldException(seen, 1048575, descriptor)
        }
        // Arguments are positional and follow descriptor index order, so reordering the class's
        // constructor parameters means reordering this call too.
        return AnswererEarningsBreakdown(basePaise, platformFeePaise, gstComponentPaise, askerPaysPaise, answererGrossPaise, tdsPaise, probationShareBps, probationPayoutPaise, probationPayoutCredits, probationPlatformChargePaise, probationPlatformChargeCredits, graduatedShareBps, graduatedPayoutPaise, graduatedPayoutCredits, graduatedPlatformChargePaise, graduatedPlatformChargeCredits, paisePerCredit, isProbationComplete, hardAcceptedCount, hardAcceptThreshold, answersUntilGraduation)
    }

    /**
     * Copies every property into a local first, then writes the elements in index order between
     * beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: AnswererEarningsBreakdown) {
        val basePaise: Long = value.basePaise
        val platformFeePaise: Long = value.platformFeePaise
        val gstComponentPaise: Long = value.gstComponentPaise
        val askerPaysPaise: Long = value.askerPaysPaise
        val answererGrossPaise: Long = value.answererGrossPaise
        val tdsPaise: Long = value.tdsPaise
        val probationShareBps: Int = value.probationShareBps
        val probationPayoutPaise: Long = value.probationPayoutPaise
        val probationPayoutCredits: Double = value.probationPayoutCredits
        val probationPlatformChargePaise: Long = value.probationPlatformChargePaise
        val probationPlatformChargeCredits: Double = value.probationPlatformChargeCredits
        val graduatedShareBps: Int = value.graduatedShareBps
        val graduatedPayoutPaise: Long = value.graduatedPayoutPaise
        val graduatedPayoutCredits: Double = value.graduatedPayoutCredits
        val graduatedPlatformChargePaise: Long = value.graduatedPlatformChargePaise
        val graduatedPlatformChargeCredits: Double = value.graduatedPlatformChargeCredits
        val paisePerCredit: Long = value.paisePerCredit
        val isProbationComplete: Boolean = value.isProbationComplete
        val hardAcceptedCount: Int = value.hardAcceptedCount
        val hardAcceptThreshold: Int = value.hardAcceptThreshold
        val answersUntilGraduation: Int? = value.answersUntilGraduation
        val descriptor: SerialDescriptor = DESCRIPTOR
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Indices 0 to 19 are written unconditionally, matching their status as required elements
        // on the decoding side.
        composite.encodeLongElement(descriptor, 0, basePaise)
        composite.encodeLongElement(descriptor, 1, platformFeePaise)
        composite.encodeLongElement(descriptor, 2, gstComponentPaise)
        composite.encodeLongElement(descriptor, 3, askerPaysPaise)
        composite.encodeLongElement(descriptor, 4, answererGrossPaise)
        composite.encodeLongElement(descriptor, 5, tdsPaise)
        composite.encodeIntElement(descriptor, 6, probationShareBps)
        composite.encodeLongElement(descriptor, 7, probationPayoutPaise)
        composite.encodeDoubleElement(descriptor, 8, probationPayoutCredits)
        composite.encodeLongElement(descriptor, 9, probationPlatformChargePaise)
        composite.encodeDoubleElement(descriptor, 10, probationPlatformChargeCredits)
        composite.encodeIntElement(descriptor, 11, graduatedShareBps)
        composite.encodeLongElement(descriptor, 12, graduatedPayoutPaise)
        composite.encodeDoubleElement(descriptor, 13, graduatedPayoutCredits)
        composite.encodeLongElement(descriptor, 14, graduatedPlatformChargePaise)
        composite.encodeDoubleElement(descriptor, 15, graduatedPlatformChargeCredits)
        composite.encodeLongElement(descriptor, 16, paisePerCredit)
        composite.encodeBooleanElement(descriptor, 17, isProbationComplete)
        composite.encodeIntElement(descriptor, 18, hardAcceptedCount)
        composite.encodeIntElement(descriptor, 19, hardAcceptThreshold)
        // answers_until_graduation is written when it is non-null or when the encoder asks for
        // default-valued elements. Otherwise a null value is left out, and decoding restores it as
        // null because index 20 is optional.
        if (composite.shouldEncodeElementDefault(descriptor, 20) || answersUntilGraduation != null) {
            composite.encodeNullableSerializableElement(descriptor, 20, Int.serializer(), answersUntilGraduation)
        }
        composite.endStructure(descriptor)
    }
}
