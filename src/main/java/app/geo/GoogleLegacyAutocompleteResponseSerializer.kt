/*
 * Decodes and encodes GoogleLegacyAutocompleteResponse as a structure with one optional
 * "predictions" element, which holds a list of nullable GoogleLegacyPrediction. Both directions
 * take the list serializer from the lazily built GoogleLegacyAutocompleteResponse.serializers[0],
 * so the descriptor, childSerializers and the element reads all agree on index 0. A missing key
 * yields the class's empty-list default. An empty list is left out on output unless defaults are
 * encoded.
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
object GoogleLegacyAutocompleteResponseSerializer : GeneratedSerializer<GoogleLegacyAutocompleteResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.exampledev.get_info.services.map.GoogleLegacyAutocompleteResponse", this, 1).apply {
            addElement("predictions", isOptional = true)
        }

    /**
     * The lazy value is created here on first access and must be cast, because the array stores it
     * as Any?.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(GoogleLegacyAutocompleteResponse.serializers[0].value as KSerializer<*>)

    override fun deserialize(decoder: Decoder): GoogleLegacyAutocompleteResponse {
        val descriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = GoogleLegacyAutocompleteResponse.serializers
        // seen separates an absent key from a present one, so the no-argument constructor and its
        // default are used only when the key never appeared.
        var seen = false
        var nullableSerializableElement: List<GoogleLegacyPrediction?>? = null
        if (compositeDecoder.decodeSequentially()) {
            nullableSerializableElement = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<GoogleLegacyPrediction?>>, null)
            seen = true
        } else while (true) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                break
            } else if (decodeElementIndex == 0) {
                // The list read so far is passed as the previous value, so a repeated key reaches
                // the decoder together with what was already decoded.
                nullableSerializableElement = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<GoogleLegacyPrediction?>>, nullableSerializableElement)
                seen = true
            } else throw UnknownFieldException(decodeElementIndex)
        }
        compositeDecoder.endStructure(descriptor)
        // The non-null assertion holds because seen is set only right after a decode through a
        // non-nullable list serializer.
        return if (seen) GoogleLegacyAutocompleteResponse(nullableSerializableElement!!) else GoogleLegacyAutocompleteResponse()
    }

    override fun serialize(encoder: Encoder, value: GoogleLegacyAutocompleteResponse) {
        val same: List<GoogleLegacyPrediction?> = value.predictions
        val descriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val serializers = GoogleLegacyAutocompleteResponse.serializers
        // Comparison is by list equality, so [] is skipped while [null] is still written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || same != emptyList<GoogleLegacyPrediction?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<GoogleLegacyPrediction?>>, value.predictions)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
