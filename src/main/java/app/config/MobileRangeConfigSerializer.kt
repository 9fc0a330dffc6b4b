/*
 * Reads and writes MobileRangeConfig as a structure of three required double elements, min, max
 * and default, at indices 0 to 2. The descriptor names those elements, and childSerializers
 * supplies one DoubleSerializer per index. Both deserialize and serialize address elements by
 * these same indices. While decoding, a bitmask records which indices arrived, and that mask goes
 * to the class constructor together with the values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object MobileRangeConfigSerializer : GeneratedSerializer<MobileRangeConfig> {
    /**
     * The order of these addElement calls fixes the indices used by every decode and encode call
     * below, so reordering them without updating those calls would swap values.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "org.exampledev.get_info.config.MobileRangeConfig",
            this,
            3,
        ).apply {
            addElement("min", isOptional = false)
            addElement("max", isOptional = false)
            addElement("default", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            DoubleSerializer,
            DoubleSerializer,
            DoubleSerializer,
        )

    override fun deserialize(decoder: Decoder): MobileRangeConfig {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var min = 0.0
        var max = 0.0
        var defaultValue = 0.0
        // One bit per element read; the constructor reports the missing ones.
        var seenMask = 0
        // Formats that decode sequentially deliver every element in descriptor order, so all three
        // are read directly and the mask is set full, 0b111.
        if (compositeDecoder.decodeSequentially()) {
            min = compositeDecoder.decodeDoubleElement(descriptor, 0)
            max = compositeDecoder.decodeDoubleElement(descriptor, 1)
            defaultValue = compositeDecoder.decodeDoubleElement(descriptor, 2)
            seenMask = 0b111
        } else {
            // Otherwise the format names each element as it arrives, in any order, until
            // DECODE_DONE. For example, an input holding only min and default leaves the mask at
            // 0b101, that is 5, and leaves max at 0.0.
            var decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            while (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                when (decodeElementIndex) {
                    0 -> {
                        min = compositeDecoder.decodeDoubleElement(descriptor, 0)
                        seenMask = seenMask or 0b001
                    }
                    1 -> {
                        max = compositeDecoder.decodeDoubleElement(descriptor, 1)
                        seenMask = seenMask or 0b010
                    }
                    2 -> {
                        defaultValue = compositeDecoder.decodeDoubleElement(descriptor, 2)
                        seenMask = seenMask or 0b100
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
                decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Any element that was not read reaches the constructor as 0.0, alongside the mask.
        return MobileRangeConfig(
            seen1 = seenMask,
            min = min,
            max = max,
            defaultValue = defaultValue,
        )
    }

    /**
     * All three elements are always written in index order; none is skipped, since none is
     * optional.
     */
    override fun serialize(encoder: Encoder, value: MobileRangeConfig) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeDoubleElement(descriptor, 0, value.min)
        compositeEncoder.encodeDoubleElement(descriptor, 1, value.max)
        compositeEncoder.encodeDoubleElement(descriptor, 2, value.defaultValue)
        compositeEncoder.endStructure(descriptor)
    }
}
