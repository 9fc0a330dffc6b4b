/*
 * Converts MobileRuntimeQuestionAmountDto to and from kotlinx.serialization formats under four
 * optional keys: two Ints, a currency string and a list of Ints. The list element's serializer is
 * not built here; it is read from index 3 of the DTO's childSerializers array, which
 * childSerializers, deserialize and serialize all use. Missing keys decode to 50, 1000, "INR" and
 * the list 24, 48, 72, 168. Encoding skips values equal to those defaults unless the format
 * requests defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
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
object MobileRuntimeQuestionAmountDtoSerializer : GeneratedSerializer<MobileRuntimeQuestionAmountDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.MobileRuntimeQuestionAmountDto", this, 4).apply {
            addElement("min_amount", true)
            addElement("max_amount", true)
            addElement("currency", true)
            addElement("expiry_options_hours", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // .value resolves the entry at index 3 of the DTO's own array, and the other three slots
        // are the primitive serializers listed here.
        val s = MobileRuntimeQuestionAmountDto.childSerializers
        return arrayOf<KSerializer<*>>(IntSerializer, IntSerializer, StringSerializer, s[3].value as KSerializer<*>)
    }

    override fun deserialize(decoder: Decoder): MobileRuntimeQuestionAmountDto {
        val dec = decoder.beginStructure(descriptor)
        val s = MobileRuntimeQuestionAmountDto.childSerializers
        // These defaults have to equal the ones tested in serialize, or a value left out on
        // encoding would decode differently. For example, an input holding only max_amount 500
        // decodes to 50, 500, "INR" and the four-entry list.
        var min = 50
        var max = 1000
        var curr = "INR"
        var hours: List<Int> = listOf(24, 48, 72, 168)
        if (dec.decodeSequentially()) {
            min = dec.decodeIntElement(descriptor, 0)
            max = dec.decodeIntElement(descriptor, 1)
            curr = dec.decodeStringElement(descriptor, 2)
            hours = dec.decodeSerializableElement(descriptor, 3, s[3].value as DeserializationStrategy<List<Int>>, null)
        } else while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> min = dec.decodeIntElement(descriptor, 0)
                1 -> max = dec.decodeIntElement(descriptor, 1)
                2 -> curr = dec.decodeStringElement(descriptor, 2)
                // The current list, which starts as the default, is passed as the previous value,
                // and the format decides whether to use it.
                3 -> hours = dec.decodeSerializableElement(descriptor, 3, s[3].value as DeserializationStrategy<List<Int>>, hours)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return MobileRuntimeQuestionAmountDto(min, max, curr, hours)
    }

    override fun serialize(encoder: Encoder, value: MobileRuntimeQuestionAmountDto) {
        val enc = encoder.beginStructure(descriptor)
        val s = MobileRuntimeQuestionAmountDto.childSerializers
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.minAmount != 50) enc.encodeIntElement(descriptor, 0, value.minAmount)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.maxAmount != 1000) enc.encodeIntElement(descriptor, 1, value.maxAmount)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.currency != "INR") enc.encodeStringElement(descriptor, 2, value.currency)
        // Lists are compared by content, so an equal list such as listOf(24, 48, 72, 168) built
        // elsewhere is still skipped when defaults are not requested, while listOf(24, 48) is
        // written.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.expiryOptionsHours != listOf(24, 48, 72, 168)) {
            enc.encodeSerializableElement(descriptor, 3, s[3].value as SerializationStrategy<List<Int>>, value.expiryOptionsHours)
        }
        enc.endStructure(descriptor)
    }
}
