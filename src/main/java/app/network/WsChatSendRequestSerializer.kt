/*
 * Converts WsChatSendRequest to and from a structure for kotlinx.serialization, with required role
 * and text strings and an optional list of attachment keys. The descriptor, childSerializers and
 * the index literals in deserialize and serialize share one element order. Decoding sets a bit for
 * each element it reads and throws unless both role and text were seen; a missing key list becomes
 * an empty list. Encoding drops an empty key list unless the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object WsChatSendRequestSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<app.network.WsChatSendRequest> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.BackendApi.WsChatSendRequest",
            this,
            3).apply {
            addElement("role", false)
            addElement("text", false)
            addElement("attachment_keys", true)
        }

    // Serializer of element 2, created on first use
    private val attachmentKeysSerializer:
        kotlinx.serialization.KSerializer<kotlin.collections.List<kotlin.String>> by lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) {
        // With PUBLICATION, concurrent first accesses may each build a ListSerializer, but only
        // one instance is kept and returned to all callers.
        kotlinx.serialization.builtins.ListSerializer(String.serializer())
    }

    /**
     * Index order matches the descriptor: role, text, then the list serializer for
     * attachment_keys.
     */
    override fun childSerializers():
        kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer(),
        String.serializer(),
        attachmentKeysSerializer)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
        app.network.WsChatSendRequest {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var codedIndex: Int
        var role: kotlin.String? = null
        var text: kotlin.String? = null
        // Null marks attachment_keys as not read; it becomes an empty list when the object is
        // built.
        var attachmentKeys: kotlin.collections.List<kotlin.String>? = null
        var seenFields: Int = 0
        // Sequential formats deliver all three elements in order, so the mask is set to 0b111 at
        // once.
        if (decoder.decodeSequentially()) {
            role = decoder.decodeStringElement(descriptor, 0)
            text = decoder.decodeStringElement(descriptor, 1)
            attachmentKeys = decoder.decodeSerializableElement(descriptor,
                2,
                attachmentKeysSerializer,
                null)
            seenFields = 0b0000000000000000000000000000111
        } else {
            loop@ while (true) {
                codedIndex = decoder.decodeElementIndex(descriptor)
                when (codedIndex) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        role = decoder.decodeStringElement(descriptor, 0)
                        seenFields = seenFields.or(0b0000000000000000000000000000001)
                    }
                    1 -> {
                        text = decoder.decodeStringElement(descriptor, 1)
                        seenFields = seenFields.or(0b0000000000000000000000000000010)
                    }
                    2 -> {
                        // The list read so far is passed as previousValue, so a repeated key is
                        // decoded with that list available.
                        attachmentKeys = decoder.decodeSerializableElement(descriptor,
                            2,
                            attachmentKeysSerializer,
                            attachmentKeys)
                        seenFields = seenFields.or(0b0000000000000000000000000000100)
                    }
                    else -> throw
                        // Indices outside 0 to 2 throw.
                        kotlinx.serialization.UnknownFieldException(codedIndex)
                }
            }
        }
        decoder.endStructure(descriptor)
        // "role" and "text" are required
        if ((seenFields and 0b0000000000000000000000000000011) != 0b0000000000000000000000000000011)
            // Input with text and attachment_keys but no role gives 0b110, which masked with 0b011
            // is 0b010, so this throws.
            kotlinx.serialization.internal.throwMissingFieldException(
                seenFields,
                0b0000000000000000000000000000011,
                descriptor)
        // Bits 0 and 1 are set only after role and text are assigned, so both !! follow from the
        // check above.
        return app.network.WsChatSendRequest(role!!, text!!, attachmentKeys ?: kotlin.collections.emptyList())
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
        value: app.network.WsChatSendRequest) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.role)
        encoder.encodeStringElement(descriptor, 1, value.text)
        // Any empty list equals emptyList() under List equality, so an empty attachment list is
        // omitted unless the format asks for defaults.
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.attachmentKeys !=
            kotlin.collections.emptyList<kotlin.String>()) {
            encoder.encodeSerializableElement(descriptor,
                2,
                attachmentKeysSerializer,
                value.attachmentKeys)
        }
        encoder.endStructure(descriptor)
    }
}
