/*
 * Converts a MobileRouteAnswererSelectionDto to and from a structured format that has one optional
 * int element, "search_timeout_seconds", whose default is 300. deserialize starts from 300 and
 * overwrites it only if the element appears, either in a sequential pass or in an index loop that
 * ends at DECODE_DONE. serialize leaves out the default unless the format asks for defaults, and
 * the shared 300 keeps both directions consistent.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MobileRouteAnswererSelectionDtoSerializer : GeneratedSerializer<MobileRouteAnswererSelectionDto> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.MobileRouteAnswererSelectionDto", this, 1).apply {
                    // The second argument, true, marks the element as optional, so a missing key
                    // is not an error.
                    addElement("search_timeout_seconds", true)
                }

            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

            override fun deserialize(decoder: Decoder): MobileRouteAnswererSelectionDto {
                val dec = decoder.beginStructure(descriptor)
                var index: Int
                // Because absence is valid, no presence mask is kept; the input {} yields 300.
                var searchTimeoutSeconds = 300
                if (dec.decodeSequentially()) {
                    searchTimeoutSeconds = dec.decodeIntElement(descriptor, 0)
                } else {
                    while (true) {
                        // A repeated key keeps its last value.
                        index = dec.decodeElementIndex(descriptor)
                        if (index == CompositeDecoder.DECODE_DONE) {
                            break
                        }
                        when (index) {
                            0 -> {
                                searchTimeoutSeconds = dec.decodeIntElement(descriptor, 0)
                            }
                            else -> {
                                // Any index other than 0 is rejected rather than skipped.
                                throw UnknownFieldException(index)
                            }
                        }
                    }
                }
                dec.endStructure(descriptor)
                return MobileRouteAnswererSelectionDto(
                    1, searchTimeoutSeconds
                )
            }

            override fun serialize(encoder: Encoder, value: MobileRouteAnswererSelectionDto) {
                val enc = encoder.beginStructure(descriptor)
                // With default skipping, a value of 300 is omitted and 120 is written; reading an
                // omitted value back gives 300 again because deserialize starts from the same
                // default.
                if (enc.shouldEncodeElementDefault(descriptor, 0) || value.searchTimeoutSeconds != 300) {
                    enc.encodeIntElement(descriptor, 0, value.searchTimeoutSeconds)
                }
                enc.endStructure(descriptor)
            }
        }
