/*
 * Converts RefreshRequestDto to and from a structure that has exactly one required string element,
 * refresh_token. Decoding takes a sequential path when the decoder allows it. Otherwise it loops
 * over element indices until DECODE_DONE. A bit mask records whether the field arrived and is
 * checked after endStructure, before the object is built.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object RefreshRequestDtoSerializer : GeneratedSerializer<RefreshRequestDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.telnelia.get_info.network.backend.RefreshRequestDto", this, 1
    ).apply { addElement("refresh_token", false) }
    /**
     * Entries must follow descriptor index order; the single entry serves element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
    override fun serialize(encoder: Encoder, value: RefreshRequestDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.refreshToken)
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): RefreshRequestDto {
        val input = decoder.beginStructure(descriptor)
        var refreshToken: String? = null
        // Bit 0 set means refresh_token was read; the mask is tested against 1 after decoding.
        var seen = 0
        var complete = false
        // In sequential mode the element is read by position without asking for an index, so it is
        // marked as seen at once.
        if (input.decodeSequentially()) {
            refreshToken = input.decodeStringElement(descriptor, 0)
            seen = 1
            complete = true
        } else {
            while (!complete) {
                val idx = input.decodeElementIndex(descriptor)
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException; a repeated
                // index 0 simply overwrites the earlier value.
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> complete = true
                    0 -> {
                        refreshToken = input.decodeStringElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        input.endStructure(descriptor)
        // The single field is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The !! cannot throw here, because the mask check above has already thrown if the field
        // was never read.
        return RefreshRequestDto(refreshToken!!)
    }
}
