/*
 * Converts MobileRouteSettingsConfig to and from kotlinx.serialization formats as a three-element
 * structure: two Booleans and a MobileRouteAvailabilityConfig. Decoding reads either sequentially
 * or by element index, building a bit mask of which indices arrived. It passes that mask to the
 * constructor with the values. Encoding writes the three elements in the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MobileRouteSettingsConfigSerializer : GeneratedSerializer<MobileRouteSettingsConfig> {
    /**
     * The element order here defines the indices 0, 1 and 2 used by every method below, and all
     * three are marked non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.telnelia.get_info.config.MobileRouteSettingsConfig", this, 3).apply {
            addElement("notificationsEnabled", false)
            addElement("dataUsageTracking", false)
            addElement("availability", false)
        }

    /**
     * Kept in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), Boolean.serializer(), MobileRouteAvailabilityConfig.serializer())

    override fun deserialize(decoder: Decoder): MobileRouteSettingsConfig {
        val composite = decoder.beginStructure(descriptor)
        var notificationsEnabled = false
        var dataUsageTracking = false
        // Stays null if the input lacks availability, while the Booleans default to false.
        var availability: MobileRouteAvailabilityConfig? = null
        // bit mask of the elements that were read
        var seen = 0
        // Sequential mode guarantees all elements in order, so the mask becomes 7 (0b111).
        if (composite.decodeSequentially()) {
            notificationsEnabled = composite.decodeBooleanElement(descriptor, 0)
            dataUsageTracking = composite.decodeBooleanElement(descriptor, 1)
            availability = composite.decodeSerializableElement(descriptor, 2, MobileRouteAvailabilityConfig.serializer(), availability)
            seen = 7
        } else {
            var tag = true
            while (tag) {
                // Each index read sets its bit: 1 for notificationsEnabled, 2 for
                // dataUsageTracking and 4 for availability. -1 ends the loop, and any other index
                // throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> tag = false
                    0 -> {
                        notificationsEnabled = composite.decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        dataUsageTracking = composite.decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The previous value is passed so that a repeated availability element is
                        // decoded against what was already read.
                        availability = composite.decodeSerializableElement(descriptor, 2, MobileRouteAvailabilityConfig.serializer(), availability)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // For example, input holding only dataUsageTracking yields seen 2, with
        // notificationsEnabled false and availability null.
        return MobileRouteSettingsConfig(seen, notificationsEnabled, dataUsageTracking, availability)
    }

    /**
     * Always writes all three elements, including false values and the availability config.
     */
    override fun serialize(encoder: Encoder, value: MobileRouteSettingsConfig) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.notificationsEnabled)
        composite.encodeBooleanElement(descriptor, 1, value.dataUsageTracking)
        composite.encodeSerializableElement(descriptor, 2, MobileRouteAvailabilityConfig.serializer(), value.availability)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
