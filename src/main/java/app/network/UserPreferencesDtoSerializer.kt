/*
 * Converts UserPreferencesDto to and from a kotlinx.serialization structure of seven optional
 * elements: three strings, two booleans and two nullable values. serialize compares each field
 * with a value it treats as the default and writes only those that differ, unless the format asks
 * for defaults. deserialize fills placeholder locals and records each element it actually read as
 * one bit of tmp2_cp. After endStructure, it takes the first five missing fields from a freshly
 * built UserPreferencesDto(), while the two nullable ones stay null when absent. Index order must
 * match across the descriptor, childSerializers and every branch below.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object UserPreferencesDtoSerializer : GeneratedSerializer<UserPreferencesDto> {

    /**
     * Each element's index is its position here, from 0 for theme to 6 for free_for_chat, and that
     * index also picks its bit as 1 shl index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.UserPreferencesDto", UserPreferencesDtoSerializer, 7).apply {
      addElement("theme", true)
      addElement("language", true)
      addElement("timezone", true)
      addElement("push_notifications", true)
      addElement("answerer_mode_active", true)
      addElement("answerer_ping_count", true)
      addElement("free_for_chat", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The last two are nullable to match Int? and Boolean?, and the order follows the
        // descriptor.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, BooleanSerializer, BooleanSerializer, IntSerializer.nullable, BooleanSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, `value`: UserPreferencesDto) {
        val tmp0_desc = descriptor
        val tmp1_input_0 = value.theme
        val tmp2_input_1 = value.language
        val tmp3_input_2 = value.timezone
        val tmp4_input_3 = value.pushNotifications
        val tmp5_input_4 = value.answererModeActive
        val tmp6_input_5 = value.answererPingCount
        val tmp7_input_6 = value.freeForChat
        val tmp8_output = encoder.beginStructure(descriptor)
        // The literals "system", "en" and "UTC" here, and true for the two booleans below, must
        // match UserPreferencesDto's own defaults, because an omitted field is rebuilt from those
        // on decode.
        if (tmp8_output.shouldEncodeElementDefault(tmp0_desc, 0) || tmp1_input_0 != "system") tmp8_output.encodeStringElement(tmp0_desc, 0, tmp1_input_0)
        if (tmp8_output.shouldEncodeElementDefault(tmp0_desc, 1) || tmp2_input_1 != "en") tmp8_output.encodeStringElement(tmp0_desc, 1, tmp2_input_1)
        if (tmp8_output.shouldEncodeElementDefault(tmp0_desc, 2) || tmp3_input_2 != "UTC") tmp8_output.encodeStringElement(tmp0_desc, 2, tmp3_input_2)
        // The negation means true is treated as the default, so only false is written.
        if (tmp8_output.shouldEncodeElementDefault(tmp0_desc, 3) || !tmp4_input_3) tmp8_output.encodeBooleanElement(tmp0_desc, 3, tmp4_input_3)
        if (tmp8_output.shouldEncodeElementDefault(tmp0_desc, 4) || !tmp5_input_4) tmp8_output.encodeBooleanElement(tmp0_desc, 4, tmp5_input_4)
        // null is the default for the two nullable elements, so a null ping count or free_for_chat
        // is left out.
        if (tmp8_output.shouldEncodeElementDefault(tmp0_desc, 5) || tmp6_input_5 != null) tmp8_output.encodeNullableSerializableElement(tmp0_desc, 5, IntSerializer, tmp6_input_5)
        if (tmp8_output.shouldEncodeElementDefault(tmp0_desc, 6) || tmp7_input_6 != null) tmp8_output.encodeNullableSerializableElement(tmp0_desc, 6, BooleanSerializer, tmp7_input_6)
        tmp8_output.endStructure(tmp0_desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): UserPreferencesDto {
        val tmp0_desc = descriptor
        var tmp1_input = decoder.beginStructure(descriptor)
        var tmp2_cp = 0
        // For the first five fields, these placeholders never reach the result when the key is
        // missing, because the bit check below swaps in the defaults.
        var tmp3_local0_theme: String = ""
        var tmp4_local1_language: String = ""
        var tmp5_local2_timezone: String = ""
        var tmp6_local3_pushNotifications: Boolean = false
        var tmp7_local4_answererModeActive: Boolean = false
        var tmp8_local5_answererPingCount: Int? = null
        var tmp9_local6_freeForChat: Boolean? = null
        if (tmp1_input.decodeSequentially()) {
          tmp3_local0_theme = tmp1_input.decodeStringElement(tmp0_desc, 0)
          tmp4_local1_language = tmp1_input.decodeStringElement(tmp0_desc, 1)
          tmp5_local2_timezone = tmp1_input.decodeStringElement(tmp0_desc, 2)
          tmp6_local3_pushNotifications = tmp1_input.decodeBooleanElement(tmp0_desc, 3)
          tmp7_local4_answererModeActive = tmp1_input.decodeBooleanElement(tmp0_desc, 4)
          tmp8_local5_answererPingCount = tmp1_input.decodeNullableSerializableElement(tmp0_desc, 5, IntSerializer, tmp8_local5_answererPingCount)
          tmp9_local6_freeForChat = tmp1_input.decodeNullableSerializableElement(tmp0_desc, 6, BooleanSerializer, tmp9_local6_freeForChat)
          // 127 sets all seven bits, since a sequential decoder delivers every element.
          tmp2_cp = 127
        } else {
          var tmp10_done1 = false
          while (!tmp10_done1) {
            val tmp11_index = tmp1_input.decodeElementIndex(tmp0_desc)
            // A repeated key overwrites the earlier value and ORs the same bit again. -1 ends the
            // loop, and any index above 6 throws UnknownFieldException.
            when (tmp11_index) {
              -1 -> tmp10_done1 = true
              0 -> {
                tmp3_local0_theme = tmp1_input.decodeStringElement(tmp0_desc, 0)
                tmp2_cp = tmp2_cp or 1
              }
              1 -> {
                tmp4_local1_language = tmp1_input.decodeStringElement(tmp0_desc, 1)
                tmp2_cp = tmp2_cp or 2
              }
              2 -> {
                tmp5_local2_timezone = tmp1_input.decodeStringElement(tmp0_desc, 2)
                tmp2_cp = tmp2_cp or 4
              }
              3 -> {
                tmp6_local3_pushNotifications = tmp1_input.decodeBooleanElement(tmp0_desc, 3)
                tmp2_cp = tmp2_cp or 8
              }
              4 -> {
                tmp7_local4_answererModeActive = tmp1_input.decodeBooleanElement(tmp0_desc, 4)
                tmp2_cp = tmp2_cp or 16
              }
              5 -> {
                // An explicit null is accepted here; it sets the bit and leaves the value null,
                // which gives the same result as an absent key.
                tmp8_local5_answererPingCount = tmp1_input.decodeNullableSerializableElement(tmp0_desc, 5, IntSerializer, tmp8_local5_answererPingCount)
                tmp2_cp = tmp2_cp or 32
              }
              6 -> {
                tmp9_local6_freeForChat = tmp1_input.decodeNullableSerializableElement(tmp0_desc, 6, BooleanSerializer, tmp9_local6_freeForChat)
                tmp2_cp = tmp2_cp or 64
              }
              else -> throw UnknownFieldException(tmp11_index)
            }
          }
        }
        tmp1_input.endStructure(tmp0_desc)
        // For example, {"language":"de","push_notifications":false} leaves tmp2_cp = 2 or 8 = 10.
        // So theme, timezone and answererModeActive come from this default instance, language is
        // "de" and pushNotifications is false.
        val defaults = UserPreferencesDto()
        return UserPreferencesDto(
            if (tmp2_cp and 1 == 0) defaults.theme else tmp3_local0_theme,
            if (tmp2_cp and 2 == 0) defaults.language else tmp4_local1_language,
            if (tmp2_cp and 4 == 0) defaults.timezone else tmp5_local2_timezone,
            if (tmp2_cp and 8 == 0) defaults.pushNotifications else tmp6_local3_pushNotifications,
            if (tmp2_cp and 16 == 0) defaults.answererModeActive else tmp7_local4_answererModeActive,
            tmp8_local5_answererPingCount, tmp9_local6_freeForChat)
    }
}
