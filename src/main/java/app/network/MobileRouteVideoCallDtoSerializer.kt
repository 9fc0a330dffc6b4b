/*
 * Converts MobileRouteVideoCallDto to and from a two-element structure, max_duration_minutes and
 * audio_only_enabled, both optional with defaults of 60 and true. Decoding tracks which elements
 * arrived in a two-bit mask and substitutes the default for each missing one. Encoding leaves out
 * any element equal to its default unless the encoder asks for defaults. The default values are
 * written out in both methods, so changing one means changing both places.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MobileRouteVideoCallDtoSerializer : GeneratedSerializer<MobileRouteVideoCallDto> {
    /**
     * Both elements are marked optional, so input may omit either one.
     */
    private val DESCRIPTOR: SerialDescriptor = PluginGeneratedSerialDescriptor("org.sample.get_info.network.backend.MobileRouteVideoCallDto", this, 2).apply {
        addElement("max_duration_minutes", true)
        addElement("audio_only_enabled", true)
    }

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): MobileRouteVideoCallDto {
        val descriptor: SerialDescriptor = DESCRIPTOR
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var maxDurationMinutes = 0
        var audioOnlyEnabled = false
        // Bit 0 marks max_duration_minutes as read and bit 1 marks audio_only_enabled, so 3 means
        // both were read.
        var seen = 0
        if (composite.decodeSequentially()) {
            maxDurationMinutes = composite.decodeIntElement(descriptor, 0)
            audioOnlyEnabled = composite.decodeBooleanElement(descriptor, 1)
            seen = 3
        } else {
            var reading = true
            while (reading) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        maxDurationMinutes = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        audioOnlyEnabled = composite.decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: input containing only audio_only_enabled set to false gives seen 2. Bit 0 is
        // clear, so the duration becomes 60, while the flag stays false.
        composite.endStructure(descriptor)
        // Elements missing from the input take the defaults
        return MobileRouteVideoCallDto(
            3, if ((seen and 1) == 0) 60 else maxDurationMinutes,
            if ((seen and 2) == 0) true else audioOnlyEnabled,
        )
    }

    override fun serialize(encoder: Encoder, value: MobileRouteVideoCallDto) {
        val maxDurationMinutes: Int = value.maxDurationMinutes
        val audioOnlyEnabled: Boolean = value.audioOnlyEnabled
        val descriptor: SerialDescriptor = DESCRIPTOR
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // With the default encoder settings, 60 minutes and audio_only_enabled true write no
        // elements at all, and decoding that empty structure gives 60 and true back.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || maxDurationMinutes != 60) {
            composite.encodeIntElement(descriptor, 0, maxDurationMinutes)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !audioOnlyEnabled) {
            composite.encodeBooleanElement(descriptor, 1, audioOnlyEnabled)
        }
        composite.endStructure(descriptor)
    }
}
