/*
 * Reads and writes OnboardingDraft with kotlinx.serialization as two optional elements: a nullable
 * pendingName and a set of pendingTagSlugs. Deserialization accepts both sequential and
 * index-driven decoders. A missing name becomes null and a missing set becomes an empty set.
 * Serialization leaves out an element that equals its default unless the format asks for defaults.
 * All three methods take the set's serializer from OnboardingDraft.childSerializers(), and the
 * file-level suppressions allow use of the library's internal GeneratedSerializer and descriptor
 * types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package onboarding

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

@OptIn(InternalSerializationApi::class)
object OnboardingDraftSerializer : GeneratedSerializer<OnboardingDraft> {
    /**
     * The serial name and element names must match stored data, so renaming any of them stops
     * older drafts from decoding. The true flag marks each element as optional, so a decoder
     * accepts input where it is missing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.example.get_info.screens.onboarding.OnboardingStore.OnboardingDraft",
        this,
        2
    ).apply {
        addElement("pendingName", true)
        addElement("pendingTagSlugs", true)
    }

    /**
     * The order of the array must follow the element indices: 0 for the name and 1 for the set.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = OnboardingDraft.childSerializers()
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            serializers[1].value as KSerializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): OnboardingDraft {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = OnboardingDraft.childSerializers()

        var pendingName: String? = null
        var pendingTagSlugs: Set<String>? = null

        // Formats that promise every element in order take this path, and each element is read
        // exactly once.
        if (compositeDecoder.decodeSequentially()) {
            pendingName = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 0, String.serializer(), null
            )
            pendingTagSlugs = compositeDecoder.decodeSerializableElement(
                descriptor, 1, serializers[1].value as DeserializationStrategy<Set<String>>, null
            )
        } else {
            var decoding = true
            while (decoding) {
                // An index of -1 means no elements remain. Any index other than 0 or 1 raises
                // UnknownFieldException. The previous value is passed in, so an element that
                // appears twice ends up holding the later value.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> pendingName = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), pendingName
                    )
                    1 -> pendingTagSlugs = compositeDecoder.decodeSerializableElement(
                        descriptor, 1, serializers[1].value as DeserializationStrategy<Set<String>>, pendingTagSlugs
                    )
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // For example, input holding only pendingName "a" decodes to a draft with name "a" and an
        // empty tag set.
        return OnboardingDraft(pendingName, pendingTagSlugs ?: emptySet())
    }

    override fun serialize(encoder: Encoder, value: OnboardingDraft) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = OnboardingDraft.childSerializers()

        // For example, a draft with a null name and an empty set encodes to an empty structure
        // when defaults are not forced.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.pendingName != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0, String.serializer(), value.pendingName
            )
        }
        // The comparison is by contents, so any empty set counts as the default and is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.pendingTagSlugs != emptySet<String>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 1, serializers[1].value as SerializationStrategy<Set<String>>, value.pendingTagSlugs
            )
        }

        compositeEncoder.endStructure(descriptor)
    }
}
