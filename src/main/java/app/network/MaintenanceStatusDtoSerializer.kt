/*
 * Converts MaintenanceStatusDto to and from any kotlinx.serialization format as a structure with
 * one optional boolean element, maintenance_mode_enabled. serialize writes the element only when
 * it is true or when the format asks for defaults. deserialize reads it either in one sequential
 * pass or by looping over element indices, then passes the value and a presence bitmask to the
 * MaintenanceStatusDto constructor. The descriptor, childSerializers and both methods must all
 * treat index 0 as that boolean.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object MaintenanceStatusDtoSerializer : GeneratedSerializer<MaintenanceStatusDto> {

    /**
     * The second addElement argument marks the key optional, so input without it is accepted
     * rather than rejected as missing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.MaintenanceStatusDto", MaintenanceStatusDtoSerializer, 1).apply { addElement("maintenance_mode_enabled", true) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer)
    }

    override fun serialize(encoder: Encoder, `value`: MaintenanceStatusDto) {
        val tmp0_desc = descriptor
        val tmp1_input = value.maintenanceModeEnabled
        val tmp2_output = encoder.beginStructure(descriptor)
        // Here false counts as the default. With JSON and encodeDefaults off, false yields {}
        // while true yields {"maintenance_mode_enabled":true}.
        if (tmp2_output.shouldEncodeElementDefault(tmp0_desc, 0) || tmp1_input) tmp2_output.encodeBooleanElement(tmp0_desc, 0, tmp1_input)
        tmp2_output.endStructure(tmp0_desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): MaintenanceStatusDto {
        val tmp0_desc = descriptor
        var tmp1_input = decoder.beginStructure(descriptor)
        var tmp2_cp = 0
        var tmp3_local0_maintenanceModeEnabled: Boolean = false
        if (tmp1_input.decodeSequentially()) {
          tmp3_local0_maintenanceModeEnabled = tmp1_input.decodeBooleanElement(tmp0_desc, 0)
          tmp2_cp = 1
        } else {
          var tmp4_done1 = false
          while (!tmp4_done1) {
            val tmp5_index = tmp1_input.decodeElementIndex(tmp0_desc)
            when (tmp5_index) {
              -1 -> tmp4_done1 = true
              0 -> {
                tmp3_local0_maintenanceModeEnabled = tmp1_input.decodeBooleanElement(tmp0_desc, 0)
                tmp2_cp = tmp2_cp or 1
              }
              else -> throw UnknownFieldException(tmp5_index)
            }
          }
        }
        tmp1_input.endStructure(tmp0_desc)
        // Bit 0 of tmp2_cp is set only if the key was read. For {} the loop ends at once on -1,
        // and the constructor gets mask 0 with false.
        return MaintenanceStatusDto(tmp2_cp, tmp3_local0_maintenanceModeEnabled)
    }
}
