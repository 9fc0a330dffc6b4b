/*
 * A kotlinx.serialization serializer for MobileRangeConfigDto with three optional Double elements:
 * min, max and default. deserialize starts from defaults of 50.0, 50000.0 and 100.0 and overwrites
 * whichever elements the input holds. serialize writes an element only when it differs from that
 * default or when the format asks for defaults. The file opts into internal serialization APIs so
 * it can use GeneratedSerializer and the plugin descriptor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MobileRangeConfigSerializer : GeneratedSerializer<MobileRangeConfigDto> {
    /**
     * Elements 0, 1 and 2 are the indices that deserialize and serialize pass to every decode and
     * encode call, so this order must stay in step with them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.MobileRangeConfigDto",
            this, 3).also {
            it.addElement("min", isOptional = true)
            it.addElement("max", isOptional = true)
            it.addElement("default", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(DoubleSerializer, DoubleSerializer, DoubleSerializer)

    override fun deserialize(decoder: Decoder): MobileRangeConfigDto {
        val composite = decoder.beginStructure(descriptor)
        // Fields missing from the input keep their defaults.
        var min = 50.0
        var max = 50000.0
        var `default` = 100.0
        // Sequential formats deliver all three elements in order without an index lookup, so on
        // this path the defaults above are always replaced.
        if (composite.decodeSequentially()) {
            min = composite.decodeDoubleElement(descriptor, index = 0)
            max = composite.decodeDoubleElement(descriptor, index = 1)
            `default` = composite.decodeDoubleElement(descriptor, index = 2)
        } else {
            // Otherwise elements arrive by index in any order until DECODE_DONE, and an index
            // outside 0 to 2 raises UnknownFieldException. For input holding only max = 900.0, min
            // stays 50.0 and default stays 100.0.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE ->
                        break@loop
                    0 ->
                        min = composite.decodeDoubleElement(descriptor, index = 0)
                    1 ->
                        max = composite.decodeDoubleElement(descriptor, index = 1)
                    2 ->
                        `default` = composite.decodeDoubleElement(descriptor, index = 2)
                    else ->
                        throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return MobileRangeConfigDto(7, min, max, `default`)
    }

    override fun serialize(encoder: Encoder, value: MobileRangeConfigDto) {
        val composite = encoder.beginStructure(descriptor)
        // With default encoding off, a min of 50.0 is skipped while 60.0 is written; max and
        // defaultValue are checked the same way against their own defaults.
        if (composite.shouldEncodeElementDefault(descriptor, index = 0) || value.min != 50.0)
            composite.encodeDoubleElement(descriptor, index = 0, value.min)
        if (composite.shouldEncodeElementDefault(descriptor, index = 1) || value.max != 50000.0)
            composite.encodeDoubleElement(descriptor, index = 1, value.max)
        if (composite.shouldEncodeElementDefault(descriptor, index = 2) || value.defaultValue != 100.0)
            composite.encodeDoubleElement(descriptor, index = 2, value.defaultValue)
        composite.endStructure(descriptor)
    }
}
