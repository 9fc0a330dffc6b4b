/*
 * Converts MobileRouteNotificationsDto to and from a one-field structure whose string element,
 * service_ready_topic, may be left out. Decoding records whether the key was present and falls
 * back to the class's no-argument constructor when it was not. Encoding omits the field when it
 * equals the literal "service_updates", unless the format encodes defaults.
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

object MobileRouteNotificationsDtoSerializer : GeneratedSerializer<MobileRouteNotificationsDto> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.MobileRouteNotificationsDto", this, 1)
        serialDesc.addElement("service_ready_topic", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): MobileRouteNotificationsDto {
        val dec = decoder.beginStructure(descriptor)
        var serviceReadyTopic: String
        var seenMask = 0

        // In sequential mode the element is read unconditionally, so the key counts as present.
        if (dec.decodeSequentially()) {
            serviceReadyTopic = dec.decodeStringElement(descriptor, 0)
            seenMask = 0b1
        } else {
            var localSeenMask = 0
            // The placeholder only satisfies definite assignment for the non-null local; it
            // reaches the constructor only if the key was actually read.
            serviceReadyTopic = ""
            var reading = true
            while (reading) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> { serviceReadyTopic = dec.decodeStringElement(descriptor, 0); localSeenMask = localSeenMask or 0b0001 }
                    else -> throw UnknownFieldException(index)
                }
            }
            seenMask = localSeenMask
        }
        dec.endStructure(descriptor)
        // The mask tells whether the empty placeholder came from the payload or stands for an
        // absent key, which takes the class default.
        return if (seenMask and 1 == 0) MobileRouteNotificationsDto() else MobileRouteNotificationsDto(serviceReadyTopic)
    }

    override fun serialize(encoder: Encoder, value: MobileRouteNotificationsDto) {
        val serviceReadyTopic = value.serviceReadyTopic
        val enc = encoder.beginStructure(descriptor)
        // A value equal to "service_updates" is dropped from output, so decoding that output takes
        // the no-argument constructor path. The round trip yields the same value only if that
        // constructor produces the same literal.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || serviceReadyTopic != "service_updates") {
            enc.encodeStringElement(descriptor, 0, serviceReadyTopic)
        }
        enc.endStructure(descriptor)
    }
}
