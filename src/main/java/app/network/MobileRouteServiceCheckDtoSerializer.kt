/*
 * Reads and writes MobileRouteServiceCheckDto as a structure with one optional boolean element,
 * service_check_enabled, at index 0. deserialize opens the structure, reads the flag either
 * sequentially or through the index loop, and closes the structure. It then builds the DTO, using
 * false when the flag was absent. serialize writes the flag only when it is true or when the
 * format wants defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MobileRouteServiceCheckDtoSerializer : GeneratedSerializer<MobileRouteServiceCheckDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "org.example.get_info.network.backend.MobileRouteServiceCheckDto",
            MobileRouteServiceCheckDtoSerializer,
            1
        ).apply {
            // The element is optional, so a payload without this key decodes instead of failing.
            addElement("service_check_enabled", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): MobileRouteServiceCheckDto {
        val desc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)

        var serviceCheckEnabled: Boolean? = null
        if (input.decodeSequentially()) {
            serviceCheckEnabled = input.decodeBooleanElement(desc, 0)
        } else {
            var reading = true
            while (reading) {
                // Any index other than 0 raises UnknownFieldException, so the descriptor and this
                // switch must change together if elements are added.
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    else -> when (index) {
                        0 -> serviceCheckEnabled = input.decodeBooleanElement(desc, 0)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        input.endStructure(desc)
        // Example: an empty structure leaves serviceCheckEnabled null, and the DTO is built here
        // with false. A repeated key leaves the last value read.
        return MobileRouteServiceCheckDto(
            1, serviceCheckEnabled ?: false
        )
    }

    override fun serialize(encoder: Encoder, value: MobileRouteServiceCheckDto) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)

        @Suppress("SENSELESS_COMPARISON")
        if (output.shouldEncodeElementDefault(desc, 0) || value.serviceCheckEnabled != false) {
            output.encodeBooleanElement(desc, 0, value.serviceCheckEnabled)
        }

        output.endStructure(desc)
    }
}
