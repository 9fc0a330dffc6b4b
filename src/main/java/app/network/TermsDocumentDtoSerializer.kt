/*
 * Encodes and decodes TermsDocumentDto as a structure of three required strings: title,
 * effective_date and content. Decoding reads them in declared order when the format allows,
 * otherwise element by element until DECODE_DONE, then builds the DTO from the collected values.
 * Encoding always writes all three.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object TermsDocumentDtoSerializer : GeneratedSerializer<TermsDocumentDto> {
        /**
         * Element order here fixes the indices 0, 1 and 2 that deserialize and serialize use for
         * title, effective date and content; reordering one place without the others swaps fields.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.example.get_info.network.backend.TermsDocumentDto") {
            element("title", String.serializer().descriptor, isOptional = false)
            element("effective_date", String.serializer().descriptor, isOptional = false)
            element("content", String.serializer().descriptor, isOptional = false)
        }

        /**
         * Same order as the descriptor elements, one string serializer per element.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )

        override fun deserialize(decoder: Decoder): TermsDocumentDto = decoder.decodeStructure(descriptor) {
            var title: String? = null
            var effectiveDate: String? = null
            var content: String? = null
            // decodeSequentially is true only when the format promises every element in declared
            // order, so indices are read directly without asking for the next element index.
            if (decodeSequentially()) {
                title = decodeStringElement(descriptor, 0)
                effectiveDate = decodeStringElement(descriptor, 1)
                content = decodeStringElement(descriptor, 2)
            } else {
                // Elements may come in any order; a repeated key overwrites the earlier value, and
                // any index outside 0 to 2 throws UnknownFieldException.
                while (true) {
                    val index = decodeElementIndex(descriptor)
                    if (index == CompositeDecoder.DECODE_DONE) break
                    when (index) {
                        0 -> title = decodeStringElement(descriptor, 0)
                        1 -> effectiveDate = decodeStringElement(descriptor, 1)
                        2 -> content = decodeStringElement(descriptor, 2)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Each local starts null, so input missing any of the three fields fails at its !!
            // with a NullPointerException; there are no defaults here.
            TermsDocumentDto(
                title = title!!,
                effectiveDate = effectiveDate!!,
                content = content!!,
            )
        }

        /**
         * Writes all three strings unconditionally, in the descriptor's index order.
         */
        override fun serialize(encoder: Encoder, value: TermsDocumentDto): Unit = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.title)
            encodeStringElement(descriptor, 1, value.effectiveDate)
            encodeStringElement(descriptor, 2, value.content)
        }
    }
