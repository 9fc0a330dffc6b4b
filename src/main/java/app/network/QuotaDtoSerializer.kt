// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes three required elements: 0 used, 1 limit and 2 reset_at. A missing one fails
 * deserialization, and all three are always written.
 */
object QuotaDtoSerializer : GeneratedSerializer<QuotaDto> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.QuotaDto", this, 3)
        // False marks each key required in the descriptor. Deserialize enforces the same rule
        // itself through the mask check against 7.
        serialDesc.addElement("used", false)
        serialDesc.addElement("limit", false)
        serialDesc.addElement("reset_at", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // None is wrapped in nullable, because none of the three fields accepts null.
        return arrayOf(Int.serializer(), Int.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): QuotaDto {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // These zeros are placeholders only. The mask check stops the constructor from running
        // unless each field was actually read.
        var localUsed = 0
        var localLimit = 0
        // This stays null only if reset_at never arrives, and in that case bit 4 is missing and
        // the check below rejects the result.
        var localResetAt: String? = null
        // bit mask of the fields read; the check below rejects missing required fields
        var localSeen1 = 0
        if (compositeDecoder.decodeSequentially()) {
            localUsed = compositeDecoder.decodeIntElement(serialDesc, 0)
            localLimit = compositeDecoder.decodeIntElement(serialDesc, 1)
            localResetAt = compositeDecoder.decodeStringElement(serialDesc, 2)
            // 7 is binary 111, meaning all three fields were read.
            localSeen1 = 7
        } else {
            var more = true
            while (more) {
                val index = compositeDecoder.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> more = false
                    0 -> {
                        localUsed = compositeDecoder.decodeIntElement(serialDesc, 0)
                        // Bits 1, 2 and 4 record used, limit and reset_at in turn.
                        localSeen1 = localSeen1 or 1
                    }
                    1 -> {
                        localLimit = compositeDecoder.decodeIntElement(serialDesc, 1)
                        localSeen1 = localSeen1 or 2
                    }
                    2 -> {
                        localResetAt = compositeDecoder.decodeStringElement(serialDesc, 2)
                        localSeen1 = localSeen1 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // Example: input holding only used and limit gives a mask of 3. Since 3 is not 7, the
        // exception reports reset_at as missing.
        if (localSeen1 != 7) throwMissingFieldException(localSeen1, 7, serialDesc)
        // The !! cannot throw at this point, because the mask check proved reset_at was assigned.
        return QuotaDto(localUsed, localLimit, localResetAt!!)
    }

    override fun serialize(encoder: Encoder, value: QuotaDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // All three are written unconditionally and shouldEncodeElementDefault is not consulted,
        // since none of the fields has a default.
        output.encodeIntElement(serialDesc, 0, value.used)
        output.encodeIntElement(serialDesc, 1, value.limit)
        output.encodeStringElement(serialDesc, 2, value.resetAt)
        output.endStructure(serialDesc)
    }
}
