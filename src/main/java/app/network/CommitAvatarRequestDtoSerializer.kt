/*
 * Converts a CommitAvatarRequestDto to and from a structured format that has a single required
 * string element, "avatar_key". The descriptor and childSerializers describe that one element at
 * index 0, and both directions use them. deserialize either reads the element in one sequential
 * pass or loops over element indices until DECODE_DONE, using a bit mask to record whether the key
 * arrived. serialize always writes the key.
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
import kotlinx.serialization.internal.throwMissingFieldException

object CommitAvatarRequestDtoSerializer : GeneratedSerializer<CommitAvatarRequestDto> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.CommitAvatarRequestDto", this, 1).apply {
                    // The second argument, false, marks the element as not optional, so the format
                    // treats "avatar_key" as required.
                    addElement("avatar_key", false)
                }

            /**
             * The array order matches the element indices, so index 0 is decoded and encoded as a
             * String.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

            override fun deserialize(decoder: Decoder): CommitAvatarRequestDto {
                val dec = decoder.beginStructure(descriptor)
                var index: Int
                // Bit 0 of seen records that avatar_key was read; it starts at 1 because the
                // sequential path reads every element in order.
                var seen = 1
                var avatarKey: String? = null
                if (dec.decodeSequentially()) {
                    avatarKey = dec.decodeStringElement(descriptor, 0)
                } else {
                    // In index mode, presence must be proven by actually meeting index 0, so the
                    // mask is cleared first.
                    seen = 0
                    while (true) {
                        index = dec.decodeElementIndex(descriptor)
                        if (index == CompositeDecoder.DECODE_DONE) {
                            break
                        }
                        when (index) {
                            0 -> {
                                // If the key appears twice, the later value overwrites the earlier
                                // one.
                                avatarKey = dec.decodeStringElement(descriptor, 0)
                                seen = 1
                            }
                            else -> {
                                // Any index other than 0 is rejected rather than skipped.
                                throw UnknownFieldException(index)
                            }
                        }
                    }
                }
                dec.endStructure(descriptor)
                // "avatar_key" is required
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                return CommitAvatarRequestDto(
                    avatarKey!!
                )
            }

            override fun serialize(encoder: Encoder, value: CommitAvatarRequestDto) {
                val enc = encoder.beginStructure(descriptor)
                // The key is written unconditionally, since there is no default to omit.
                enc.encodeStringElement(descriptor, 0, value.avatarKey)
                enc.endStructure(descriptor)
            }
        }
