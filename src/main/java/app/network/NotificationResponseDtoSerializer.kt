/*
 * Converts a NotificationResponseDto to and from a structured format that has one optional
 * element, "notifications", a list of NotificationItemDto that defaults to empty. All three
 * members take the element's serializer from NotificationResponseDto.lazySerializers[0], so every
 * path uses the same instance. The decode and encode calls are untyped, so the serializer is cast
 * to Any? strategies and the result is cast back to the list type. deserialize keeps the empty
 * list when the key is absent, and serialize leaves out an empty list unless the format asks for
 * defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NotificationResponseDtoSerializer : GeneratedSerializer<NotificationResponseDto> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.NotificationResponseDto", this, 1).apply {
                    addElement("notifications", true)
                }

            /**
             * Index 0 maps to the same lazily obtained list serializer that deserialize and
             * serialize cast and use.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NotificationResponseDto.lazySerializers[0].value)

            override fun deserialize(decoder: Decoder): NotificationResponseDto {
                val dec = decoder.beginStructure(descriptor)
                var index: Int
                // The same object serves as both a SerializationStrategy and a
                // DeserializationStrategy because it is a KSerializer, as its use in
                // childSerializers shows.
                val notificationsSerializer: SerializationStrategy<Any?> = NotificationResponseDto.lazySerializers[0].value as SerializationStrategy<Any?>
                // This empty list is the result whenever the key never appears.
                var notifications: List<NotificationItemDto> = emptyList()
                if (dec.decodeSequentially()) {
                    // null is passed as the previous value, since the sequential path reads the
                    // element exactly once.
                    notifications = dec.decodeSerializableElement(descriptor, 0, notificationsSerializer as DeserializationStrategy<Any?>, null) as List<NotificationItemDto>
                } else {
                    while (true) {
                        index = dec.decodeElementIndex(descriptor)
                        if (index == CompositeDecoder.DECODE_DONE) {
                            break
                        }
                        when (index) {
                            0 -> {
                                // The current list is passed as the previous value, so a format
                                // that merges repeated keys can build on it; otherwise the later
                                // occurrence replaces it.
                                notifications = dec.decodeSerializableElement(descriptor, 0, notificationsSerializer as DeserializationStrategy<Any?>, notifications as Any?) as List<NotificationItemDto>
                            }
                            else -> {
                                // Any index other than 0 is rejected rather than skipped.
                                throw UnknownFieldException(index)
                            }
                        }
                    }
                }
                dec.endStructure(descriptor)
                return NotificationResponseDto(
                    notifications
                )
            }

            override fun serialize(encoder: Encoder, value: NotificationResponseDto) {
                val enc = encoder.beginStructure(descriptor)
                val notificationsSerializer: SerializationStrategy<Any?> = NotificationResponseDto.lazySerializers[0].value as SerializationStrategy<Any?>
                // The comparison is by list contents, so any empty list counts as the default and
                // is omitted unless defaults are requested; reading it back still gives an empty
                // list.
                if (enc.shouldEncodeElementDefault(descriptor, 0) || value.notifications != emptyList<NotificationItemDto>()) {
                    enc.encodeSerializableElement(descriptor, 0, notificationsSerializer as SerializationStrategy<Any?>, value.notifications)
                }
                enc.endStructure(descriptor)
            }
        }
