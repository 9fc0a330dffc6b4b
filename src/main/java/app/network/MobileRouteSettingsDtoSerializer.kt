/*
 * Encodes and decodes MobileRouteSettingsDto as three optional elements: notifications_enabled,
 * data_usage_tracking and availability. Each element has a default of true, true and
 * MobileRouteAvailabilityDto() respectively. Serialize writes a field only when it differs from
 * its default or the format asks for defaults. Deserialize restores missing fields to those same
 * defaults, so a value left out on write is read back unchanged. The availability element is
 * handled by MobileRouteAvailabilityDtoSerializer in both directions, and no field ever triggers a
 * missing-field error.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object MobileRouteSettingsDtoSerializer :
    GeneratedSerializer<MobileRouteSettingsDto> {
    /**
     * All three elements carry the optional flag, so input may omit any or all of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.telnelia.get_info.network.backend.MobileRouteSettingsDto",
        this, 3,
    ).apply {
        addElement("notifications_enabled", true)
        addElement("data_usage_tracking", true)
        addElement("availability", true)
    }

    override fun serialize(encoder: Encoder, value: MobileRouteSettingsDto) {
       val _dtoAvailabilityObj = value.availability
       val _dtoData_usage_trackingProp = value.dataUsageTracking
       val _dtoNotifications_enabledProp = value.notificationsEnabled
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)

        // For example, notificationsEnabled = false is always written, while true is written only
        // when the format encodes defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || _dtoNotifications_enabledProp != true) output.encodeBooleanElement(serialDesc, 0, _dtoNotifications_enabledProp)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || _dtoData_usage_trackingProp != true) output.encodeBooleanElement(serialDesc, 1, _dtoData_usage_trackingProp)
        // Availability is compared with a newly built MobileRouteAvailabilityDto() using !=, so
        // the element is skipped only when that comparison finds them equal.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || _dtoAvailabilityObj != MobileRouteAvailabilityDto()) output.encodeSerializableElement(serialDesc, 2, MobileRouteAvailabilityDtoSerializer, _dtoAvailabilityObj)
        output.endStructure(serialDesc)
    }


    override fun deserialize(decoder: Decoder): MobileRouteSettingsDto {
        // This local shadows the property of the same name, so it names the object explicitly.
        val descriptor = MobileRouteSettingsDtoSerializer.descriptor
        val input = decoder.beginStructure(descriptor)
        val _notifications_enabledProp: Boolean
        val _data_usage_trackingProp: Boolean
        val _availabilityObj: MobileRouteAvailabilityDto?
        val bitMask0: Int
        // A sequential decoder supplies all three elements in order, so the mask is 7, with bits
        // 0, 1 and 2 set.
        if (input.decodeSequentially()) {
            _notifications_enabledProp = input.decodeBooleanElement(descriptor, 0)
            _data_usage_trackingProp = input.decodeBooleanElement(descriptor, 1)
            _availabilityObj = input.decodeSerializableElement(descriptor, 2, MobileRouteAvailabilityDtoSerializer, null)
            bitMask0 = 7
        } else {
            var tmpBitMask0 = 0
            // These starting values are only placeholders, because the result takes the defaults
            // from the mask, not from these variables.
            var tmpnotifications_enabledProp: Boolean = false
            var tmpdata_usage_trackingProp: Boolean = false
            var tmpavailabilityObj: MobileRouteAvailabilityDto? = null
            var loop0 = true
            while (loop0) {

                // Each index sets its bit: notifications_enabled 1, data_usage_tracking 2,
                // availability 4. The loop stops at DECODE_DONE, and an unknown index throws.
                when (val index0 = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop0 = false
                    0 -> {
                        tmpnotifications_enabledProp = input.decodeBooleanElement(descriptor, 0)
                        tmpBitMask0 = tmpBitMask0 or (1 shl 0)
                    }
                    1 -> {
                        tmpdata_usage_trackingProp = input.decodeBooleanElement(descriptor, 1)
                        tmpBitMask0 = tmpBitMask0 or (1 shl 1)
                    }
                    2 -> {
                        tmpavailabilityObj = input.decodeSerializableElement(descriptor, 2, MobileRouteAvailabilityDtoSerializer, tmpavailabilityObj)
                        tmpBitMask0 = tmpBitMask0 or (1 shl 2)
                    }
                    else -> throw UnknownFieldException(index0)
                }
            }
            bitMask0 = tmpBitMask0
            _notifications_enabledProp = tmpnotifications_enabledProp
            _data_usage_trackingProp = tmpdata_usage_trackingProp
            _availabilityObj = tmpavailabilityObj

        }

        input.endStructure(descriptor)

        // For example, input holding only data_usage_tracking: false gives bitMask0 = 2. That
        // yields notifications true, data usage false and the default availability. Availability
        // falls back on null rather than on its mask bit.
        return MobileRouteSettingsDto(
            if (bitMask0 and 1 == 0) true else _notifications_enabledProp,
            if (bitMask0 and 2 == 0) true else _data_usage_trackingProp,
            _availabilityObj ?: MobileRouteAvailabilityDto(),
        )
    }

    /**
     * The order matches descriptor indexes 0, 1 and 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer(), Boolean.serializer(),
            MobileRouteAvailabilityDtoSerializer,
        )
}
