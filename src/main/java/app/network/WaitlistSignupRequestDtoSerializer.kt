// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles two elements: index 0 phone, which is required, and index 1 referral_source, which is
 * optional. Only phone's absence makes deserialization fail.
 */
object WaitlistSignupRequestDtoSerializer : GeneratedSerializer<WaitlistSignupRequestDto> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.WaitlistSignupRequestDto", this, 2)
        // phone is required and referral_source optional, and the mask check in deserialize relies
        // on these flags.
        serialDesc.addElement("phone", false)
        // Optional, so an absent referral_source leaves the DTO's value null.
        serialDesc.addElement("referral_source", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 is wrapped in nullable because referral_source may be an explicit null. Phone
        // stays non-null.
        val ss = String.serializer()
        return arrayOf(ss, ss.nullable)
    }

    override fun deserialize(decoder: Decoder): WaitlistSignupRequestDto {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // This is nullable only until phone is read; if phone never arrives, bit 1 stays unset and
        // the check below rejects the result.
        var localPhone: String? = null
        // Null is also the value the DTO receives when referral_source is omitted.
        var localReferralSource: String? = null
        // bit mask of the fields read; the check below rejects a missing phone
        var localSeen1 = 0
        if (compositeDecoder.decodeSequentially()) {
            localPhone = compositeDecoder.decodeStringElement(serialDesc, 0)
            localReferralSource = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), null)
            // 3 is binary 11, meaning both fields were read.
            localSeen1 = 3
        } else {
            var more = true
            while (more) {
                val index = compositeDecoder.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> more = false
                    0 -> {
                        localPhone = compositeDecoder.decodeStringElement(serialDesc, 0)
                        localSeen1 = localSeen1 or 1
                    }
                    1 -> {
                        // An explicit null still sets bit 2. The value simply stays null.
                        localReferralSource = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), localReferralSource)
                        localSeen1 = localSeen1 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // Only bit 1 is tested. Example: input holding only referral_source gives mask 2, and 2
        // and 1 is 0, so the call throws and reports phone missing.
        if (localSeen1 and 1 != 1) throwMissingFieldException(localSeen1, 1, serialDesc)
        // The !! cannot throw here, because the check above proved phone was assigned.
        return WaitlistSignupRequestDto(localPhone!!, localReferralSource)
    }

    override fun serialize(encoder: Encoder, value: WaitlistSignupRequestDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Phone has no default, so it is always written.
        output.encodeStringElement(serialDesc, 0, value.phone)
        val referralSource = value.referralSource
        // A null referral_source is left out unless the format asks for defaults to be encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || referralSource != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), referralSource)
        }
        output.endStructure(serialDesc)
    }
}
