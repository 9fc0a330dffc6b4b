/*
 * Converts HomeUiPropsDto to and from any kotlinx.serialization format under fourteen optional
 * snake_case keys. Each key's position in the descriptor is its index, and that index links the
 * descriptor, childSerializers, deserialize and serialize. Decoding reads elements into nullable
 * locals, either in fixed order or by index, and then builds the DTO positionally. Encoding writes
 * each non-null property under the same index. The nested action element goes to
 * HomeUiActionDtoSerializer, and every other element is a nullable string or boolean. Any change
 * to an element's name, type or position has to be made in all four members together.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object HomeUiPropsDtoSerializer : GeneratedSerializer<HomeUiPropsDto> {

    /**
     * The addElement order fixes the indices 0 to 13 used everywhere below, and the count passed
     * as 14 has to match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.HomeUiPropsDto", this, 14).apply {
            // Passing true marks each element optional, so a payload may leave out any key and
            // decoding keeps that property's null instead of failing.
            addElement("text_key", true)
            addElement("title_key", true)
            addElement("subtitle_key", true)
            addElement("value", true)
            addElement("value_bool", true)
            addElement("accent_role", true)
            addElement("accent_hex", true)
            addElement("action", true)
            addElement("tier", true)
            addElement("plan_name", true)
            addElement("expires_at", true)
            addElement("active_discount_label", true)
            addElement("theme_key", true)
            addElement("cta_label", true)
        }

    /**
     * Returns one serializer per descriptor index, in the same order. Each is wrapped with
     * nullable because every property may be null, and index 7 carries the nested action
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        HomeUiActionDtoSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): HomeUiPropsDto {
        val dec = decoder.beginStructure(descriptor)
        // Each local starts as null, which is the value the DTO receives for any key the input
        // leaves out.
        var tk: String? = null; var ttlk: String? = null; var stk: String? = null; var v: String? = null
        var vb: Boolean? = null; var ar: String? = null; var ah: String? = null; var act: HomeUiActionDto? = null
        var tier: String? = null; var planName: String? = null; var exp: String? = null
        var discount: String? = null; var theme: String? = null; var cta: String? = null
        // Formats that promise every element arrives in descriptor order return true here, so
        // indices 0 to 13 are read straight through with no previous value; other formats use the
        // keyed loop.
        if (dec.decodeSequentially()) {
            tk = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            ttlk = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            stk = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            v = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            vb = dec.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, null)
            ar = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            ah = dec.decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
            act = dec.decodeNullableSerializableElement(descriptor, 7, HomeUiActionDtoSerializer, null)
            tier = dec.decodeNullableSerializableElement(descriptor, 8, StringSerializer, null)
            planName = dec.decodeNullableSerializableElement(descriptor, 9, StringSerializer, null)
            exp = dec.decodeNullableSerializableElement(descriptor, 10, StringSerializer, null)
            discount = dec.decodeNullableSerializableElement(descriptor, 11, StringSerializer, null)
            theme = dec.decodeNullableSerializableElement(descriptor, 12, StringSerializer, null)
            cta = dec.decodeNullableSerializableElement(descriptor, 13, StringSerializer, null)
        } else {
            // Each pass asks the decoder which element comes next, so keys may arrive in any order
            // or be missing, and missing ones stay null. The current local is passed as the
            // previous value, so a repeated key is decoded with the earlier result available. An
            // index outside 0 to 13 raises UnknownFieldException.
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> tk = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, tk)
                    1 -> ttlk = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, ttlk)
                    2 -> stk = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, stk)
                    3 -> v = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, v)
                    4 -> vb = dec.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, vb)
                    5 -> ar = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, ar)
                    6 -> ah = dec.decodeNullableSerializableElement(descriptor, 6, StringSerializer, ah)
                    7 -> act = dec.decodeNullableSerializableElement(descriptor, 7, HomeUiActionDtoSerializer, act)
                    8 -> tier = dec.decodeNullableSerializableElement(descriptor, 8, StringSerializer, tier)
                    9 -> planName = dec.decodeNullableSerializableElement(descriptor, 9, StringSerializer, planName)
                    10 -> exp = dec.decodeNullableSerializableElement(descriptor, 10, StringSerializer, exp)
                    11 -> discount = dec.decodeNullableSerializableElement(descriptor, 11, StringSerializer, discount)
                    12 -> theme = dec.decodeNullableSerializableElement(descriptor, 12, StringSerializer, theme)
                    13 -> cta = dec.decodeNullableSerializableElement(descriptor, 13, StringSerializer, cta)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // endStructure closes the object opened by beginStructure. The constructor takes the
        // locals positionally, so its argument order has to stay aligned with indices 0 to 13; for
        // example, swapping tier and planName here would silently swap those two fields.
        dec.endStructure(descriptor)
        return HomeUiPropsDto(tk, ttlk, stk, v, vb, ar, ah, act, tier, planName, exp, discount, theme, cta)
    }

    /**
     * Writes a property only when it is non-null or when shouldEncodeElementDefault reports that
     * the format wants defaults. For example, with Json's encodeDefaults off, a value whose only
     * set property is textKey = "hello" produces just text_key. With it on, the other thirteen
     * elements are also passed to the encoder as null.
     */
    override fun serialize(encoder: Encoder, value: HomeUiPropsDto) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.textKey != null) enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.textKey)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.titleKey != null) enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.titleKey)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.subtitleKey != null) enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.subtitleKey)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.value != null) enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.value)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.valueBool != null) enc.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.valueBool)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.accentRole != null) enc.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.accentRole)
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.accentHex != null) enc.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.accentHex)
        // The nested action is handed to HomeUiActionDtoSerializer, which writes its own structure
        // inside this element.
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.action != null) enc.encodeNullableSerializableElement(descriptor, 7, HomeUiActionDtoSerializer, value.action)
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.tier != null) enc.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.tier)
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.planName != null) enc.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.planName)
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.expiresAt != null) enc.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.expiresAt)
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.activeDiscountLabel != null) enc.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.activeDiscountLabel)
        if (enc.shouldEncodeElementDefault(descriptor, 12) || value.themeKey != null) enc.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.themeKey)
        if (enc.shouldEncodeElementDefault(descriptor, 13) || value.ctaLabel != null) enc.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.ctaLabel)
        enc.endStructure(descriptor)
    }
}
