// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts AcceptAnswerPayloadDto to and from five keys addressed by index: 0 accepted, 1
 * accepted_at, 2 settlement, 3 new_balance_paise, 4 conversation_id. The descriptor,
 * childSerializers, deserialize and serialize all rely on this same index order, so a change to
 * one must be made in all four.
 */
object AcceptAnswerPayloadDtoSerializer : GeneratedSerializer<AcceptAnswerPayloadDto> {
    override val descriptor: SerialDescriptor

    init {
        // The count 5 must equal the number of addElement calls below. The descriptor reports this
        // serial name, whatever the Kotlin package of this object.
        val serialDesc = PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.AcceptAnswerPayloadDto", this, 5)
        // Every element is flagged optional, so the descriptor treats no key as required.
        // Deserialize also never checks for missing keys.
        serialDesc.addElement("accepted", true)
        serialDesc.addElement("accepted_at", true)
        serialDesc.addElement("settlement", true)
        serialDesc.addElement("new_balance_paise", true)
        serialDesc.addElement("conversation_id", true)
        descriptor = serialDesc
    }

    /**
     * The serializers are in descriptor index order. Indices 1, 2 and 4 are wrapped in nullable
     * because those keys may carry an explicit null. Boolean and Long are not wrapped.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val ss = String.serializer().nullable
        return arrayOf(Boolean.serializer(), ss, AnswerAcceptanceSettlementSerializer.nullable, Long.serializer(), ss)
    }

    override fun deserialize(decoder: Decoder): AcceptAnswerPayloadDto {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // These starting values are what the DTO receives for any key the input omits: false,
        // null, null, 0 and null.
        var localAccepted = false
        var localAcceptedAt: String? = null
        var localSettlement: AnswerAcceptanceSettlementDto? = null
        var localNewBalancePaise = 0L
        var localConversationId: String? = null
        // bit mask of the fields read; the constructor applies defaults for the missing ones
        var localSeen1 = 0
        // This is true only for formats that deliver every element in index order. Such formats
        // need no index lookup, so all five elements are read straight through.
        if (compositeDecoder.decodeSequentially()) {
            localAccepted = compositeDecoder.decodeBooleanElement(serialDesc, 0)
            localAcceptedAt = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), null)
            localSettlement = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, AnswerAcceptanceSettlementSerializer, null)
            localNewBalancePaise = compositeDecoder.decodeLongElement(serialDesc, 3)
            localConversationId = compositeDecoder.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), null)
            // 31 is binary 11111, meaning all five fields were read.
            localSeen1 = 31
        } else {
            var more = true
            while (more) {
                // The format returns the index of the next key present, in input order, or -1 once
                // the object ends.
                val index = compositeDecoder.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> more = false
                    0 -> {
                        localAccepted = compositeDecoder.decodeBooleanElement(serialDesc, 0)
                        localSeen1 = localSeen1 or 1
                    }
                    1 -> {
                        // The value read so far is passed as the previous value. A repeated key
                        // simply overwrites it, so the last occurrence wins.
                        localAcceptedAt = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), localAcceptedAt)
                        localSeen1 = localSeen1 or 2
                    }
                    2 -> {
                        localSettlement = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, AnswerAcceptanceSettlementSerializer, localSettlement)
                        localSeen1 = localSeen1 or 4
                    }
                    3 -> {
                        localNewBalancePaise = compositeDecoder.decodeLongElement(serialDesc, 3)
                        localSeen1 = localSeen1 or 8
                    }
                    4 -> {
                        localConversationId = compositeDecoder.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), localConversationId)
                        localSeen1 = localSeen1 or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed only after every element has been consumed and before the DTO is
        // built.
        compositeDecoder.endStructure(serialDesc)
        // The locals go to the constructor as they stand and the seen mask is not passed. A key
        // that never arrived therefore keeps its starting value from above.
        return AcceptAnswerPayloadDto(localAccepted, localAcceptedAt, localSettlement, localNewBalancePaise, localConversationId)
    }

    override fun serialize(encoder: Encoder, value: AcceptAnswerPayloadDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Each element is written only if the format asks for defaults (Json's encodeDefaults) or
        // the value differs from its default. For example, accepted = false is left out under
        // Json's default configuration.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.accepted != false) {
            output.encodeBooleanElement(serialDesc, 0, value.accepted)
        }
        // Copied to a local so that the null test and the encode call see the same value.
        val acceptedAt = value.acceptedAt
        if (output.shouldEncodeElementDefault(serialDesc, 1) || acceptedAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), acceptedAt)
        }
        val settlement = value.settlement
        if (output.shouldEncodeElementDefault(serialDesc, 2) || settlement != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, AnswerAcceptanceSettlementSerializer, settlement)
        }
        // Example: newBalancePaise = 0 with encodeDefaults off writes no new_balance_paise key.
        // Decoding that output gives 0 again from the starting value, so the round trip holds.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.newBalancePaise != 0L) {
            output.encodeLongElement(serialDesc, 3, value.newBalancePaise)
        }
        val conversationId = value.conversationId
        if (output.shouldEncodeElementDefault(serialDesc, 4) || conversationId != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), conversationId)
        }
        output.endStructure(serialDesc)
    }
}
