/*
 * Hand-written serializer for `MobileRouteHomeDto`, with four optional elements named in snake
 * case. Decoding reads the elements either in fixed order or by index, and records which ones
 * appeared in a bitmask. It then passes that mask to the constructor as the first argument, ahead
 * of the four values. Encoding skips any value equal to 30, 50, `true` or `true` respectively,
 * unless the format asks for defaults.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MobileRouteHomeDtoSerializer : GeneratedSerializer<MobileRouteHomeDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.MobileRouteHomeDto", this, 4)
                .apply {
                    // The second argument marks each element optional, so input may leave it out.
                    addElement("feed_refresh_interval_seconds", true)
            addElement("max_feed_items", true)
            addElement("show_trending", true)
            addElement("show_nearby", true)
                }

            override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

            /**
             * Must keep index order 0 to 3: two `Int` elements, then two `Boolean` elements.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, BooleanSerializer, BooleanSerializer)

            override fun deserialize(decoder: Decoder): MobileRouteHomeDto {
                val dec = decoder.beginStructure(descriptor)
        // These stay at 0 or `false` when an element is absent, and the bitmask is what records
        // that absence.
        var Lfeed_refresh_interval_seconds= 0
var Lmax_feed_items= 0
var Lshow_trending= false
var Lshow_nearby= false
        // One bit per element that was read from the input
 var bitMask0 = 0

        // In sequential mode all four elements arrive in order, so mask 15 (1+2+4+8) marks every
        // one as present.
        if (dec.decodeSequentially()) {
            Lfeed_refresh_interval_seconds = dec.decodeIntElement(descriptor, 0)
            Lmax_feed_items = dec.decodeIntElement(descriptor, 1)
            Lshow_trending = dec.decodeBooleanElement(descriptor, 2)
            Lshow_nearby = dec.decodeBooleanElement(descriptor, 3)
            bitMask0 = 15
        } else {
var loop=true

        while(loop) {
                    // In indexed mode elements may come in any order or be missing, and element i
                    // sets bit 2^i. For example, input with only `max_feed_items` and
                    // `show_nearby` gives 2 or 8 = 10. An index outside 0 to 3 throws
                    // `UnknownFieldException`.
                    when (val i = dec.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop=false

                        0 ->{Lfeed_refresh_interval_seconds = dec.decodeIntElement(descriptor, 0)
                        bitMask0 =  bitMask0 or( 1)}
1 ->{Lmax_feed_items = dec.decodeIntElement(descriptor, 1)
        bitMask0 =  bitMask0 or( 2)}
2 ->{Lshow_trending = dec.decodeBooleanElement(descriptor, 2)
        bitMask0 =  bitMask0 or( 4)}
3 ->{Lshow_nearby = dec.decodeBooleanElement(descriptor, 3)
        bitMask0 =  bitMask0 or( 8)}

                        else -> throw UnknownFieldException(i)
                    }
                }
        }

                // Closes the structure only after every element has been consumed.
                dec.endStructure(descriptor)
                return MobileRouteHomeDto(bitMask0,  Lfeed_refresh_interval_seconds,  Lmax_feed_items,  Lshow_trending,  Lshow_nearby,)
            }

            override fun serialize(encoder: Encoder, value: MobileRouteHomeDto){
                val desc = descriptor
                val output = encoder.beginStructure(desc)
                // A value of 30 is omitted unless `shouldEncodeElementDefault` says otherwise,
                // while 45 is always written. The following lines apply the same rule with 50 and
                // `true`.
                if (output.shouldEncodeElementDefault(desc, 0) || value.feedRefreshIntervalSeconds !=30) output.encodeIntElement(desc, 0,value.feedRefreshIntervalSeconds)
if (output.shouldEncodeElementDefault(desc, 1) || value.maxFeedItems !=50) output.encodeIntElement(desc, 1,value.maxFeedItems)
// Since the default is `true`, only `false` is written when defaults are not encoded.
if (output.shouldEncodeElementDefault(desc, 2) || value.showTrending !=true) output.encodeBooleanElement(desc, 2,value.showTrending)
if (output.shouldEncodeElementDefault(desc, 3) || value.showNearby !=true) output.encodeBooleanElement(desc, 3,value.showNearby)

                output.endStructure(desc)
            }
        }
