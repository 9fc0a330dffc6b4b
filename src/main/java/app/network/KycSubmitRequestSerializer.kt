/*
 * Converts KycSubmitRequest to and from a four-field structure of nullable strings keyed by
 * snake_case names, in the shape the serialization plugin generates. The descriptor built at init
 * fixes element order 0 to 3. childSerializers, deserialize and serialize all address fields by
 * that index, so reordering one of them without the others misaligns fields. Decoding fills locals
 * and then builds the request, while encoding skips null fields unless the format asks for
 * defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object KycSubmitRequestSerializer : GeneratedSerializer<KycSubmitRequest> {
    override val descriptor: SerialDescriptor
    init {
        // The element count of 4 must match the addElement calls below. Each element is flagged
        // optional, and its local starts as null, so an absent key decodes as null.
        val serialDesc = PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.KycSubmitRequest", this, 4)
        serialDesc.addElement("legal_name", true)
        serialDesc.addElement("pan_number", true)
        serialDesc.addElement("bank_account_number", true)
        serialDesc.addElement("ifsc_code", true)
        descriptor = serialDesc
    }

    /**
     * Listed in descriptor index order; every entry is nullable, so an explicit null is accepted
     * for each field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): KycSubmitRequest {
        val dec = decoder.beginStructure(descriptor)
        var legalName: String? = null
        var panNumber: String? = null
        var bankAccountNumber: String? = null
        var ifscCode: String? = null
        // Bit i is set when element i was read.
        var seenMask = 0

        // The format picks sequential mode only when it delivers all elements in index order, so
        // each one is read once by position with no index lookup.
        if (dec.decodeSequentially()) {
            legalName = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            panNumber = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            bankAccountNumber = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            ifscCode = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            // All four bits are set because the sequential path reads every element.
            seenMask = 0b1111
        } else {
            var reading = true
            while (reading) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    // A repeated key overwrites the earlier value, so the last occurrence in the
                    // input wins.
                    0 -> { legalName = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, legalName); seenMask = seenMask or 0b0001 }
                    1 -> { panNumber = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, panNumber); seenMask = seenMask or 0b0010 }
                    2 -> { bankAccountNumber = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, bankAccountNumber); seenMask = seenMask or 0b0100 }
                    3 -> { ifscCode = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, ifscCode); seenMask = seenMask or 0b1000 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure only after every element has been consumed; without it the decoder
        // would stay positioned inside the object.
        dec.endStructure(descriptor)
        return KycSubmitRequest(legalName, panNumber, bankAccountNumber, ifscCode)
    }

    override fun serialize(encoder: Encoder, value: KycSubmitRequest) {
        val legalName = value.legalName
        val panNumber = value.panNumber
        val bankAccountNumber = value.bankAccountNumber
        val ifscCode = value.ifscCode
        val enc = encoder.beginStructure(descriptor)
        // A null field is left out of the output unless the format encodes defaults. For example,
        // a request with only legalName set writes a single legal_name key.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || legalName != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, legalName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || panNumber != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, panNumber)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || bankAccountNumber != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, bankAccountNumber)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || ifscCode != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, ifscCode)
        }
        enc.endStructure(descriptor)
    }
}
