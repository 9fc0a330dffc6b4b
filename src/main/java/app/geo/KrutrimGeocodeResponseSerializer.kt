/*
 * Decodes and encodes KrutrimGeocodeResponse as a structure whose only optional element,
 * "geocodingResults", is a list of nullable KrutrimGeocodeItem. The list serializer comes from
 * KrutrimGeocodeResponse.serializers[0]. It is built lazily on first use and shared by
 * childSerializers, deserialize and serialize. An absent key produces the empty-list default, and
 * an empty list is not written unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.geo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object KrutrimGeocodeResponseSerializer : GeneratedSerializer<KrutrimGeocodeResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.exampledev.get_info.services.map.KrutrimGeocodeResponse", this, 1).apply {
            addElement("geocodingResults", isOptional = true)
        }

    /**
     * Reading the lazy value here builds the list serializer if nothing has asked for it yet. The
     * cast is needed because the array holds Any?.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(KrutrimGeocodeResponse.serializers[0].value as KSerializer<*>)

    override fun deserialize(decoder: Decoder): KrutrimGeocodeResponse {
        val descriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = KrutrimGeocodeResponse.serializers
        var seen = false
        // Stays null until the key is read. It is only dereferenced when seen is true.
        var nullableSerializableElement: List<KrutrimGeocodeItem?>? = null
        if (compositeDecoder.decodeSequentially()) {
            nullableSerializableElement = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<KrutrimGeocodeItem?>>, null)
            seen = true
        } else while (true) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                break
            } else if (decodeElementIndex == 0) {
                // The previous list is handed back so that a duplicated key is decoded with
                // knowledge of the earlier result.
                nullableSerializableElement = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<KrutrimGeocodeItem?>>, nullableSerializableElement)
                seen = true
            } else throw UnknownFieldException(decodeElementIndex)
        }
        compositeDecoder.endStructure(descriptor)
        // The !! cannot fail in practice, because seen becomes true only after a decode through a
        // non-nullable serializer. Without the key, the constructor's empty-list default is used
        // instead.
        return if (seen) KrutrimGeocodeResponse(nullableSerializableElement!!) else KrutrimGeocodeResponse()
    }

    override fun serialize(encoder: Encoder, value: KrutrimGeocodeResponse) {
        val same: List<KrutrimGeocodeItem?> = value.geocodingResults
        val descriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val serializers = KrutrimGeocodeResponse.serializers
        // Equality with an empty list decides omission, so [] is dropped while a list holding one
        // null item is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || same != emptyList<KrutrimGeocodeItem?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<KrutrimGeocodeItem?>>, value.geocodingResults)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
