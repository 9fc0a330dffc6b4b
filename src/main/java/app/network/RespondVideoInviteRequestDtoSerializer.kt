/*
 * Converts RespondVideoInviteRequestDto, made of two elements, "role" of type VideoInviteRole and
 * "action" of type Decision, with their serializers taken from slots 0 and 1 of the class's
 * childSerializers. Decoding fills role and action either in order or through the index loop,
 * marking bit 0x1 for role and 0x2 for action. It then passes that mask and the values, which may
 * still be null, to the constructor instead of checking presence itself. Encoding always writes
 * both elements between beginStructure and endStructure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

object RespondVideoInviteRequestDtoSerializer : GeneratedSerializer<RespondVideoInviteRequestDto> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "org.exampledev.get_info.network.backend.RespondVideoInviteRequestDto") {
            // Role is index 0 and action is index 1, and both are marked as required in the
            // descriptor.
            element("role", RespondVideoInviteRequestDto.childSerializers[0].value.descriptor,
                isOptional = false)
            element("action", RespondVideoInviteRequestDto.childSerializers[1].value.descriptor,
                isOptional = false)
        }

    /**
     * The serializers come in descriptor order, so slot n of the array serves element n.
     */
    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RespondVideoInviteRequestDto.childSerializers[0].value,
            RespondVideoInviteRequestDto.childSerializers[1].value)

    public override fun deserialize(decoder: Decoder): RespondVideoInviteRequestDto {
        var `$composite_result`: RespondVideoInviteRequestDto? = null
        decoder.decodeStructure(descriptor) {
            // Bit 0x1 records role and bit 0x2 records action, so 0x3 means both were read.
            var bitMask = 0
            // Both values start as null and stay null when their element is absent from the input.
            var role: VideoInviteRole? = null
            var action: Decision? = null
            // In sequential mode both elements arrive in order, so the mask becomes 0x3 directly.
            if (decodeSequentially()) {
                role =
                    decodeSerializableElement(descriptor, 0,
                        RespondVideoInviteRequestDto.childSerializers[0].value as KSerializer<VideoInviteRole>, role)
                action =
                    decodeSerializableElement(descriptor, 1,
                        RespondVideoInviteRequestDto.childSerializers[1].value as KSerializer<Decision>, action)
                bitMask = 0x3
            } else {
                var loop_continue = true
                while (loop_continue) {
                    // Keys may arrive in either order; a repeated key overwrites the earlier
                    // value, and an index other than 0 or 1 throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            loop_continue = false
                        }
                        0 -> {
                            role =
                                decodeSerializableElement(descriptor, 0,
                                    RespondVideoInviteRequestDto.childSerializers[0].value as KSerializer<VideoInviteRole>, role)
                            bitMask = bitMask or 0x1
                        }
                        1 -> {
                            action =
                                decodeSerializableElement(descriptor, 1,
                                    RespondVideoInviteRequestDto.childSerializers[1].value as KSerializer<Decision>, action)
                            bitMask = bitMask or 0x2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // No presence check happens in this method: for example, input holding only action
            // reaches the constructor with a mask of 0x2 and a null role.
            `$composite_result` =  RespondVideoInviteRequestDto(bitMask, role, action)
        }
        return `$composite_result`!!
    }

    /**
     * Both elements are written on every call, in index order, before the structure is closed.
     */
    public override fun serialize(encoder: Encoder, `value`: RespondVideoInviteRequestDto) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0,
            RespondVideoInviteRequestDto.childSerializers[0].value as KSerializer<VideoInviteRole>, value.role)
        output.encodeSerializableElement(descriptor, 1,
            RespondVideoInviteRequestDto.childSerializers[1].value as KSerializer<Decision>, value.action)
        output.endStructure(descriptor)
    }
}
