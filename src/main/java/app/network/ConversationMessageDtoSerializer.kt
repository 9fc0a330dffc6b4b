/*
 * Converts ConversationMessageDto to and from a six-element structure whose elements are id,
 * sender_id, role, text, created_at and attachment_keys. The descriptor fixes each element's name
 * and index, and childSerializers, serialize and deserialize all use those same indexes. The role
 * and attachment_keys serializers come from entries 2 and 5 of
 * ConversationMessageDto.childSerializers, while the other four elements use the built-in String
 * serializer. On decode, a bitmask records which elements were seen, the first five are required,
 * and attachment_keys falls back to an empty list.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ConversationMessageDtoSerializer : GeneratedSerializer<ConversationMessageDto> {
    /**
     * Only attachment_keys is added with the optional flag, so a format may leave it out; the
     * other five must be present when decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.telnelia.get_info.network.backend.ConversationMessageDto",
        this,
        6
    ).apply {
        addElement("id")
        addElement("sender_id")
        addElement("role")
        addElement("text")
        addElement("created_at")
        addElement("attachment_keys", true)
    }

    /**
     * The array order must match the descriptor indexes, because a format may look up an element's
     * serializer by its position here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ConversationMessageDto.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            serializers[2].value,
            String.serializer(),
            String.serializer(),
            serializers[5].value,
        )
    }

    /**
     * Opens the structure, writes elements 0 to 5 in descriptor order, then closes it.
     */
    override fun serialize(encoder: Encoder, value: ConversationMessageDto) {
        val conversationMessageDto = value
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        val serializers = ConversationMessageDto.childSerializers
        val id = conversationMessageDto.id
        val list = conversationMessageDto.attachmentKeys
        compositeEncoder.encodeStringElement(desc, 0, id)
        compositeEncoder.encodeStringElement(desc, 1, conversationMessageDto.senderId)
        compositeEncoder.encodeSerializableElement(
            desc,
            2,
            serializers[2].value as SerializationStrategy<VideoInviteRole>,
            conversationMessageDto.role
        )
        compositeEncoder.encodeStringElement(desc, 3, conversationMessageDto.text)
        compositeEncoder.encodeStringElement(desc, 4, conversationMessageDto.createdAt)
        // attachment_keys is skipped when it still holds its empty default
        if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || list != emptyList<String>()) {
            // For example, with default encoding off, listOf("k1") is written at index 5, while an
            // empty list leaves attachment_keys out of the output.
            compositeEncoder.encodeSerializableElement(
                desc,
                5,
                serializers[5].value as SerializationStrategy<List<String>>,
                list
            )
        }
        compositeEncoder.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ConversationMessageDto {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        val serializers = ConversationMessageDto.childSerializers
        var id: String? = null
        var senderId: String? = null
        var videoInviteRole: VideoInviteRole? = null
        var text: String? = null
        var createdAt: String? = null
        var list: List<String>? = null
        var i: Int
        // A sequential decoder promises every element in index order, so each one is read once
        // without asking for indexes.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(desc, 0)
            senderId = compositeDecoder.decodeStringElement(desc, 1)
            videoInviteRole = compositeDecoder.decodeSerializableElement(
                desc,
                2,
                serializers[2].value as DeserializationStrategy<VideoInviteRole>,
                null
            )
            text = compositeDecoder.decodeStringElement(desc, 3)
            createdAt = compositeDecoder.decodeStringElement(desc, 4)
            list = compositeDecoder.decodeSerializableElement(
                desc,
                5,
                serializers[5].value as DeserializationStrategy<List<String>>,
                null
            )
            // 63 is 0b111111, which marks all six elements as present.
            i = 63
        } else {
            var reading = true
            i = 0
            // Reads indexes until -1, which signals the end of the structure. Each element sets
            // its own bit: id 1, sender_id 2, role 4, text 8, created_at 16, attachment_keys 32.
            while (reading) {
                val index = compositeDecoder.decodeElementIndex(desc)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        id = compositeDecoder.decodeStringElement(desc, 0)
                        i = i or 1
                    }
                    1 -> {
                        senderId = compositeDecoder.decodeStringElement(desc, 1)
                        i = i or 2
                    }
                    2 -> {
                        // The role read so far is passed as the previous value, which a format may
                        // use if the element appears again.
                        videoInviteRole = compositeDecoder.decodeSerializableElement(
                            desc,
                            2,
                            serializers[2].value as DeserializationStrategy<VideoInviteRole>,
                            videoInviteRole
                        )
                        i = i or 4
                    }
                    3 -> {
                        text = compositeDecoder.decodeStringElement(desc, 3)
                        i = i or 8
                    }
                    4 -> {
                        createdAt = compositeDecoder.decodeStringElement(desc, 4)
                        i = i or 16
                    }
                    5 -> {
                        list = compositeDecoder.decodeSerializableElement(
                            desc,
                            5,
                            serializers[5].value as DeserializationStrategy<List<String>>,
                            list
                        )
                        i = i or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before validation, so the decoder has consumed the whole object.
        compositeDecoder.endStructure(desc)
        // 31 covers bits 0 to 4, the five required elements, and the attachment_keys bit is
        // ignored. For example, input without text gives i = 1|2|4|16|32 = 55, and 55 and 31 = 23,
        // which differs from 31, so the missing field is reported.
        if (i and 31 != 31) throwMissingFieldException(i, 31, descriptor)
        // Once the mask check passes, the five required locals have been assigned. A list that was
        // never read becomes empty, the same value that serialize leaves out.
        return ConversationMessageDto(id!!, senderId!!, videoInviteRole!!, text!!, createdAt!!, list ?: emptyList())
    }
}
