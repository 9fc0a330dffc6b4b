/*
 * Reads and writes GooglePlaceDetailsResult through kotlinx.serialization, mapping the keys name,
 * formatted_address and geometry onto its three nullable properties. The descriptor fixes each
 * key's index (0, 1, 2). childSerializers, deserialize and serialize all rely on those same
 * indices, so adding or reordering a key means editing all four places together. deserialize fills
 * three locals, then builds the result after endStructure. serialize writes a property only when
 * it is non-null or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.geo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GooglePlaceDetailsResultSerializer : GeneratedSerializer<GooglePlaceDetailsResult> {
    /**
     * Every element is optional, and deserialize checks for no missing keys, so an absent key
     * leaves its property null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.services.map.GooglePlaceDetailsResult", this, 3).also {
            it.addElement("name", isOptional = true)
            it.addElement("formatted_address", isOptional = true)
            it.addElement("geometry", isOptional = true)
        }

    /**
     * Serializers listed in descriptor index order; each accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        GooglePlaceGeometry.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): GooglePlaceDetailsResult {
        val desc = descriptor
        var local0: String? = null
        var local1: String? = null
        var local2: GooglePlaceGeometry? = null
        val composite = decoder.beginStructure(desc)
        // Here the decoder promises all elements in index order, so each is read once without
        // asking for indices.
        if (composite.decodeSequentially()) {
            local0 = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), null)
            local1 = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), null)
            local2 = composite.decodeNullableSerializableElement(desc, 2, GooglePlaceGeometry.serializer(), null)
        } else {
            // Keys may arrive in any order or repeat; a repeated key is decoded again and the
            // later value is stored.
            loop@ while (true) {
                // Any index other than DECODE_DONE or 0 to 2 stops decoding with
                // UnknownFieldException.
                when (val decodedIndex = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), local0)
                    }

                    1 -> {
                        local1 = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), local1)
                    }

                    2 -> {
                        local2 = composite.decodeNullableSerializableElement(desc, 2, GooglePlaceGeometry.serializer(), local2)
                    }

                    else -> throw UnknownFieldException(decodedIndex)
                }
            }
        }
        // Closes the structure only after every element has been consumed.
        composite.endStructure(desc)
        return GooglePlaceDetailsResult(
            name = local0,
            formattedAddress = local1,
            geometry = local2,
        )
    }

    override fun serialize(encoder: Encoder, value: GooglePlaceDetailsResult) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // A null property is omitted unless shouldEncodeElementDefault is true. Example: name =
        // null with defaults off writes no name key at all.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.name != null) {
            composite.encodeNullableSerializableElement(desc, 0, String.serializer(), value.name)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.formattedAddress != null) {
            composite.encodeNullableSerializableElement(desc, 1, String.serializer(), value.formattedAddress)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.geometry != null) {
            composite.encodeNullableSerializableElement(desc, 2, GooglePlaceGeometry.serializer(), value.geometry)
        }
        composite.endStructure(desc)
    }
}
