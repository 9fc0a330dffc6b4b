/*
 * Converts CreatedAnswerDto to and from a four-element structure through the kotlinx.serialization
 * encoder and decoder protocol. The descriptor fixes element names and indices (id, question_id,
 * content, created_at), and both deserialize and serialize address fields by those indices. The
 * descriptor order, childSerializers and the index cases must therefore stay aligned. Only
 * created_at is optional: it falls back to an empty string when absent and is left out on output
 * when empty.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.builtins.serializer

internal object CreatedAnswerDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<CreatedAnswerDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.CreatedAnswerDto", this, 4).also {
                it.addElement("id", false)
                it.addElement("question_id", false)
                it.addElement("content", false)
                // The true flag marks created_at as optional, so input may omit it without the
                // decoder failing.
                it.addElement("created_at", true)
            }

    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CreatedAnswerDto {
        val cDesc = descriptor
        val cInput = decoder.beginStructure(cDesc)
        var ziId: String? = null
        var ziQuestionId: String? = null
        var ziContent: String? = null
        var ziCreatedAt: String? = null

        // A sequential decoder delivers all four elements in descriptor order, so per-element
        // index lookup is skipped.
        if (cInput.decodeSequentially()) {
            ziId = cInput.decodeStringElement(cDesc, 0)
            ziQuestionId = cInput.decodeStringElement(cDesc, 1)
            ziContent = cInput.decodeStringElement(cDesc, 2)
            ziCreatedAt = cInput.decodeStringElement(cDesc, 3)
        } else {
            while (true) {
                val idx = cInput.decodeElementIndex(cDesc)
                // -1 is the decoder's end-of-structure signal; any other index outside 0 to 3 is
                // rejected below.
                if (idx == -1) break
                when (idx) {
                    0 -> ziId = cInput.decodeStringElement(cDesc, 0)
                    1 -> ziQuestionId = cInput.decodeStringElement(cDesc, 1)
                    2 -> ziContent = cInput.decodeStringElement(cDesc, 2)
                    3 -> ziCreatedAt = cInput.decodeStringElement(cDesc, 3)
                    else -> throw kotlinx.serialization.UnknownFieldException(idx)
                }
            }
        }
        cInput.endStructure(cDesc)

        // A missing id, question_id or content leaves its variable null, and the !! then throws;
        // only created_at tolerates absence.
        return CreatedAnswerDto(
            id = ziId!!,
            questionId = ziQuestionId!!,
            content = ziContent!!,
            createdAt = ziCreatedAt ?: ""
        )
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: CreatedAnswerDto
    ) {
        val cDesc = descriptor
        val cOutput = encoder.beginStructure(cDesc)
        cOutput.encodeStringElement(cDesc, 0, value.id)
        cOutput.encodeStringElement(cDesc, 1, value.questionId)
        cOutput.encodeStringElement(cDesc, 2, value.content)
        // With default settings, createdAt = "" is not written at all, and decoding restores it as
        // "" through the fallback above.
        if (cOutput.shouldEncodeElementDefault(cDesc, 3) || value.createdAt != "") {
            cOutput.encodeStringElement(cDesc, 3, value.createdAt)
        }
        cOutput.endStructure(cDesc)
    }
}
