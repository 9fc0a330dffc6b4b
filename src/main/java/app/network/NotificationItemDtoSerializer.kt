/*
 * Converts NotificationItemDto to and from an eight-element kotlinx.serialization structure. Six
 * elements are required (five strings and the read flag), and two nullable payment fields are
 * optional. The descriptor fixes names and indices 0 to 7, and childSerializers, deserialize and
 * serialize all refer to elements by those indices. Decoding gathers elements in any order into
 * locals and then builds the DTO. Encoding writes every required element and leaves out null
 * payment fields unless the encoder asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object NotificationItemDtoSerializer : GeneratedSerializer<NotificationItemDto> {
    /**
     * The boolean marks an element optional; only payment_amount and payment_currency are.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.NotificationItemDto", this, 8).apply {
        addElement("id", false)
        addElement("type_", false)
        addElement("title", false)
        addElement("message", false)
        addElement("created_at", false)
        addElement("read", false)
        addElement("payment_amount", true)
        addElement("payment_currency", true)
    }

    /**
     * Entries line up with the descriptor indices, and the last two are wrapped as nullable so a
     * JSON null is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        BooleanSerializer,
        IntSerializer.nullable,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): NotificationItemDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var message: String? = null
        var createdAt: String? = null
        // read starts as false, not null, so a missing read element silently yields false, while a
        // missing string among the first five makes its !! throw.
        var read = false
        var moneyAmount: Int? = null
        var moneyCurrency: String? = null
        // Formats that promise all elements in descriptor order take this branch and read the
        // eight in sequence with no index lookup.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            type = composite.decodeStringElement(descriptor, 1)
            title = composite.decodeStringElement(descriptor, 2)
            message = composite.decodeStringElement(descriptor, 3)
            createdAt = composite.decodeStringElement(descriptor, 4)
            read = composite.decodeBooleanElement(descriptor, 5)
            moneyAmount = composite.decodeNullableSerializableElement(descriptor, 6, IntSerializer, null)
            moneyCurrency = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, null)
        } else {
            var index: Int = CompositeDecoder.DECODE_DONE
            // Only present elements are reported, until DECODE_DONE; an index above 7 throws
            // UnknownFieldException.
            while (composite.decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE) {
                when (index) {
                    0 -> id = composite.decodeStringElement(descriptor, 0)
                    1 -> type = composite.decodeStringElement(descriptor, 1)
                    2 -> title = composite.decodeStringElement(descriptor, 2)
                    3 -> message = composite.decodeStringElement(descriptor, 3)
                    4 -> createdAt = composite.decodeStringElement(descriptor, 4)
                    5 -> read = composite.decodeBooleanElement(descriptor, 5)
                    // Both payment fields pass through null whether the element is absent or holds
                    // an explicit null.
                    6 -> moneyAmount = composite.decodeNullableSerializableElement(descriptor, 6, IntSerializer, moneyAmount)
                    7 -> moneyCurrency = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, moneyCurrency)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the DTO is built, after the last element has been read.
        composite.endStructure(descriptor)
        // Construction order must match the DTO's constructor parameters; for example, input
        // without payment fields gives moneyAmount and moneyCurrency null.
        return NotificationItemDto(
            id!!,
            type!!,
            title!!,
            message!!,
            createdAt!!,
            read,
            moneyAmount,
            moneyCurrency,
        )
    }

    override fun serialize(encoder: Encoder, value: NotificationItemDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.type)
        composite.encodeStringElement(descriptor, 2, value.title)
        composite.encodeStringElement(descriptor, 3, value.message)
        composite.encodeStringElement(descriptor, 4, value.createdAt)
        composite.encodeBooleanElement(descriptor, 5, value.read)
        // A null payment field is skipped unless the encoder asks for defaults; a set value such
        // as amount 500 is always written, and a forced null is written as null.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.moneyAmount != null) composite.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.moneyAmount)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.moneyCurrency != null) composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.moneyCurrency)
        composite.endStructure(descriptor)
    }
}
