/*
 * Hand-written serializer that maps GooglePlacesAutocompleteRequest to a two-element structure of
 * input and languageCode. Decoding accepts either ordered or keyed input, requires input, and
 * fills a missing languageCode with "en". Encoding drops languageCode when it equals "en" unless
 * the format asks for defaults, so a round trip still restores the same value.
 */
package app.geo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object GooglePlacesAutocompleteRequestSerializer : KSerializer<GooglePlacesAutocompleteRequest> {
    /**
     * Element order fixes the indexes used below: 0 is input and 1 is languageCode.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.example.get_info.services.map.GooglePlacesAutocompleteRequest") {
        element("input", String.serializer().descriptor, isOptional = false)
        element("languageCode", String.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): GooglePlacesAutocompleteRequest {
        return decoder.decodeStructure(descriptor) {
            // Null marks a field not yet seen and is checked after the loop.
            var input: String? = null
            var languageCode: String? = null

            // Formats that guarantee element order are read without index lookups
            if (decodeSequentially()) {
                input = decodeStringElement(descriptor, 0)
                languageCode = decodeStringElement(descriptor, 1)
            } else {
                // Reads elements in whatever order the input lists them until the decoder reports
                // DECODE_DONE; a repeated key overwrites the earlier value.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break

                        0 -> input = decodeStringElement(descriptor, index)
                        1 -> languageCode = decodeStringElement(descriptor, index)

                        else -> throw SerializationException("Unknown index: $index")
                    }
                }
            }

            // An absent input throws MissingFieldException naming the descriptor's serial name.
            GooglePlacesAutocompleteRequest(
                input = input ?: throw MissingFieldException("input", descriptor.serialName),
                languageCode = languageCode ?: "en"
            )
        }
    }

    override fun serialize(encoder: Encoder, value: GooglePlacesAutocompleteRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.input)
            // Example: with defaults off, languageCode "en" writes only input, while "fr" is
            // always written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.languageCode != "en") {
                encodeStringElement(descriptor, 1, value.languageCode)
            }
        }
    }
}
