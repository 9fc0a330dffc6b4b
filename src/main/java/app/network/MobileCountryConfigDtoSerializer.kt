/*
 * Converts MobileCountryConfigDto to and from kotlinx.serialization formats under six optional
 * snake_case keys, five strings and one Int, each indexed by its position in the descriptor.
 * Decoding fills locals that start at defaults, empty strings and a length of 10, so missing keys
 * fall back to those values. serialize leaves out any field still equal to its default unless the
 * format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object MobileCountryConfigDtoSerializer : GeneratedSerializer<MobileCountryConfigDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.MobileCountryConfigDto", this, 6).apply {
            addElement("iso_code", true)
            addElement("display_name", true)
            addElement("dial_code", true)
            addElement("std_code", true)
            addElement("flag_emoji", true)
            addElement("local_number_length", true)
        }

    /**
     * None of these serializers is nullable, which matches the non-null properties passed to the
     * constructor below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, IntSerializer
    )

    override fun deserialize(decoder: Decoder): MobileCountryConfigDto {
        val dec = decoder.beginStructure(descriptor)
        var iso = ""
        var name = ""
        var dial = ""
        var std = ""
        var flag = ""
        // These are the values used when a key is missing. serialize compares against the same
        // values, so changing one here needs the matching change in the serialize check.
        var len = 10
        // Fixed-order formats read all six elements directly. Other formats use the keyed loop,
        // where keys may come in any order, missing keys keep their defaults and an index past 5
        // raises UnknownFieldException.
        if (dec.decodeSequentially()) {
            iso = dec.decodeStringElement(descriptor, 0)
            name = dec.decodeStringElement(descriptor, 1)
            dial = dec.decodeStringElement(descriptor, 2)
            std = dec.decodeStringElement(descriptor, 3)
            flag = dec.decodeStringElement(descriptor, 4)
            len = dec.decodeIntElement(descriptor, 5)
        } else while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> iso = dec.decodeStringElement(descriptor, 0)
                1 -> name = dec.decodeStringElement(descriptor, 1)
                2 -> dial = dec.decodeStringElement(descriptor, 2)
                3 -> std = dec.decodeStringElement(descriptor, 3)
                4 -> flag = dec.decodeStringElement(descriptor, 4)
                5 -> len = dec.decodeIntElement(descriptor, 5)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Constructor arguments are positional in descriptor order.
        return MobileCountryConfigDto(iso, name, dial, std, flag, len)
    }

    /**
     * For example, with encodeDefaults off, a config with every string set and localNumberLength
     * 10 writes five keys and leaves out local_number_length, while a length of 9 would be
     * written.
     */
    override fun serialize(encoder: Encoder, value: MobileCountryConfigDto) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.isoCode != "") enc.encodeStringElement(descriptor, 0, value.isoCode)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.displayName != "") enc.encodeStringElement(descriptor, 1, value.displayName)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.dialCode != "") enc.encodeStringElement(descriptor, 2, value.dialCode)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.stdCode != "") enc.encodeStringElement(descriptor, 3, value.stdCode)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.flagEmoji != "") enc.encodeStringElement(descriptor, 4, value.flagEmoji)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.localNumberLength != 10) enc.encodeIntElement(descriptor, 5, value.localNumberLength)
        enc.endStructure(descriptor)
    }
}
