/*
 * Converts a ConversationPaymentDto to and from its wire form, element by element, under the names
 * id, amount_cents, currency, reason, status and created_at. The descriptor fixes each element's
 * index and whether it may be absent, and deserialize and serialize address elements by those same
 * indices, so the three must change together. Decoding records each element it reads in a bitmask,
 * then rejects input lacking any of the first three. Encoding always writes the first three and
 * writes the rest only when they differ from their defaults or the encoder asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ConversationPaymentSerializer : GeneratedSerializer<ConversationPaymentDto> {
    /**
     * Indices 0 to 5 follow the order of addElement; a true second argument marks the element
     * optional, so only id, amount_cents and currency must be present.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.ConversationPaymentDto", this, 6).apply {
            addElement("id", false)
            addElement("amount_cents", false)
            addElement("currency", false)
            addElement("reason", true)
            addElement("status", true)
            addElement("created_at", true)
        }

    /**
     * One serializer per element, in descriptor order; reason alone is nullable, while status and
     * created_at may be absent but never null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): ConversationPaymentDto {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var amountCents: Long = 0L
        var currency: String? = null
        var reason: String? = null
        // "pending" and "" are what an absent status or created_at decodes to, and serialize
        // compares against these same values, so change them together.
        var status: String = "pending"
        var createdAt: String = ""
        // One bit per element that was read
        var seen = 0

        // A sequential decoder hands over all six elements in index order, so every bit is set at
        // once: 63 is 1, 2, 4, 8, 16 and 32 combined.
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
            amountCents = dec.decodeLongElement(descriptor, 1)
            currency = dec.decodeStringElement(descriptor, 2)
            reason = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            status = dec.decodeStringElement(descriptor, 4)
            createdAt = dec.decodeStringElement(descriptor, 5)
            seen = 63
        } else {
            var index = 0
            do {
                // Otherwise elements arrive in any order and may be missing; each case stores the
                // value and sets its own bit, e.g. reading only id and currency gives 1 or 4 = 5.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        id = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        amountCents = dec.decodeLongElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        currency = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        reason = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), reason)
                        seen = seen or 8
                    }
                    4 -> {
                        status = dec.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        createdAt = dec.decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    // DECODE_DONE ends the loop through the while condition; any other index the
                    // decoder reports has no element here and fails.
                    CompositeDecoder.DECODE_DONE -> Unit
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            } while (index != CompositeDecoder.DECODE_DONE)
        }
        // Closes the structure opened by beginStructure; validation happens only after the input
        // is fully read.
        dec.endStructure(descriptor)

        // id, amount_cents and currency are required
        if ((seen and 7) != 7) {
            // Example: with currency missing, seen is 3, and 3 and 7 is 3, not 7, so decoding
            // stops here instead of building a payment.
            throwMissingFieldException(seen, 7, descriptor)
        }

        // The mask check guarantees id and currency were assigned, so requireNotNull cannot fail
        // here.
        return ConversationPaymentDto(
            id = requireNotNull(id),
            amountCents = amountCents,
            currency = requireNotNull(currency),
            reason = reason,
            status = status,
            createdAt = createdAt
        )
    }

    override fun serialize(encoder: Encoder, value: ConversationPaymentDto) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeLongElement(descriptor, 1, value.amountCents)
        enc.encodeStringElement(descriptor, 2, value.currency)
        // Each optional element is skipped when it equals its default (null, "pending" or "")
        // unless the encoder writes defaults; e.g. a status of "pending" is omitted and decodes
        // back to "pending".
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.reason != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.reason)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.status != "pending") {
            enc.encodeStringElement(descriptor, 4, value.status)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.createdAt != "") {
            enc.encodeStringElement(descriptor, 5, value.createdAt)
        }
        enc.endStructure(descriptor)
    }
}
