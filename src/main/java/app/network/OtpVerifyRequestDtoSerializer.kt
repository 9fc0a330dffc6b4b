/*
 * Serializer for OtpVerifyRequestDto with four string elements: phone and otp are required, while
 * std and role are nullable and optional. deserialize records each element it reads as one bit in
 * a mask, then checks the required bits before building the object. serialize always writes phone
 * and otp. It skips a null std or role unless the encoder asks for defaults. Indices 0 to 3 must
 * stay aligned across the descriptor, childSerializers, the decode branches and the constructor
 * call.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OtpVerifyRequestDtoSerializer : GeneratedSerializer<OtpVerifyRequestDto> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.OtpVerifyRequestDto", this, 4).apply {
        addElement("phone", false)
        addElement("std", true)
        addElement("otp", false)
        addElement("role", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // The order follows descriptor indices; the nullable entries belong to std (1) and role
        // (3).
        return arrayOf(String.serializer(), String.serializer().nullable, String.serializer(), String.serializer().nullable)
    }
    override fun deserialize(decoder: Decoder): OtpVerifyRequestDto {
        val composite = decoder.beginStructure(descriptor)
        // Bit n is set when element n is read. Reading phone and otp gives 0b0101 = 5, which
        // passes the check below. Reading only phone and std gives 0b0011 = 3, and 3 and 5 = 1, so
        // decoding fails.
        val bitMasks = IntArray(1)
        var pos0: String? = null
        var pos1: String? = null
        var pos2: String? = null
        var pos3: String? = null
        // In sequential mode all four elements are read in declaration order, so every bit gets
        // set.
        if (composite.decodeSequentially()) {
            pos0 = composite.decodeStringElement(descriptor, 0)
            bitMasks[0] = bitMasks[0] or (1 shl 0)
            // The nullable read accepts an explicit JSON null; pos1 is still null when passed as
            // the previous value.
            pos1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), pos1)
            bitMasks[0] = bitMasks[0] or (1 shl 1)
            pos2 = composite.decodeStringElement(descriptor, 2)
            bitMasks[0] = bitMasks[0] or (1 shl 2)
            pos3 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), pos3)
            bitMasks[0] = bitMasks[0] or (1 shl 3)
        } else {
            var loop = true
            while (loop) {
                // In the index loop, elements may arrive in any order or not at all, and the mask
                // records which ones came.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        pos0 = composite.decodeStringElement(descriptor, 0)
                        bitMasks[0] = bitMasks[0] or (1 shl 0)
                    }
                    1 -> {
                        pos1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), pos1)
                        bitMasks[0] = bitMasks[0] or (1 shl 1)
                    }
                    2 -> {
                        pos2 = composite.decodeStringElement(descriptor, 2)
                        bitMasks[0] = bitMasks[0] or (1 shl 2)
                    }
                    3 -> {
                        pos3 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), pos3)
                        bitMasks[0] = bitMasks[0] or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // phone and otp are required; a missing one fails here.
        if (bitMasks[0] and 5 != 5) throwMissingFieldException(bitMasks[0], 5, descriptor)
        // With bits 0 and 2 set, pos0 and pos2 were assigned non-null strings, so the !! cannot
        // throw. std and role stay null when absent.
        return OtpVerifyRequestDto(pos0!!, pos1, pos2!!, pos3)
    }
    override fun serialize(encoder: Encoder, value: OtpVerifyRequestDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.phone)
        // A null std is omitted unless the encoder forces defaults, while a non-null std is always
        // written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.std != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.std)
        }
        composite.encodeStringElement(descriptor, 2, value.otp)
        // role follows the same rule as std: null is skipped unless defaults are forced.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.role != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.role)
        }
        composite.endStructure(descriptor)
    }
}
