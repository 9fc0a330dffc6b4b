/*
 * Converts the ServerError route to and from kotlinx.serialization formats using three optional
 * elements: title, message and code. Decoding reads either sequentially or through an index loop,
 * and records each element seen in a bitmask. It then fills in the route's defaults for any
 * element that is absent. Encoding leaves out elements equal to those defaults unless the format
 * asks for defaults. Indices 0 to 2 must mean the same element in the descriptor, in
 * childSerializers and in both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.route

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ServerErrorSerializer : GeneratedSerializer<ServerError> {
   /**
    * Element indices follow the order of these element calls: title is 0, message is 1 and code is
    * 2.
    */
   override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("org.telnelia.get_info.navigation.AppRoute.ServerError") {
         element<String>("title", isOptional = true)
         element<String>("message", isOptional = true)
         element<Int>("code", isOptional = true)
      }

   /**
    * The order must match the descriptor indices, with String for 0 and 1 and Int for 2.
    */
   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(String.serializer(), String.serializer(), Int.serializer())
   }

   override fun deserialize(decoder: Decoder): ServerError {
      val descriptor = this.descriptor
      var title: String? = null
      var message: String? = null
      // Bits 1, 2 and 4 mark title, message and code as read.
      var bitMask0: Int = 0
      // The code starts at 0, which is also its default, so the constructor uses it without
      // checking bit 4.
      var code: Int = 0
      val cInput: CompositeDecoder = decoder.beginStructure(descriptor)
      // When the decoder reports sequential decoding, all three elements are read in index order
      // and the mask is set to 7.
      if (cInput.decodeSequentially()) {
         title = cInput.decodeStringElement(descriptor, 0)
         message = cInput.decodeStringElement(descriptor, 1)
         code = cInput.decodeIntElement(descriptor, 2)
         bitMask0 = 7
      } else {
         var done: Boolean = true

         while (done) {
            when (val index = cInput.decodeElementIndex(descriptor)) {
               -1 -> done = false
               0 -> {
                  title = cInput.decodeStringElement(descriptor, 0)
                  bitMask0 = bitMask0 or 1
               }
               1 -> {
                  message = cInput.decodeStringElement(descriptor, 1)
                  bitMask0 = bitMask0 or 2
               }
               2 -> {
                  code = cInput.decodeIntElement(descriptor, 2)
                  bitMask0 = bitMask0 or 4
               }
               else -> {
                  // For example, an index of 3 has no element in the descriptor, so decoding
                  // fails.
                  throw UnknownFieldException(index)
               }
            }
         }
      }

      // For example, input holding only code 500 leaves the mask at 4. The route is then built
      // with the default title, the default message and code 500.
      cInput.endStructure(descriptor)
      // Elements missing from the input fall back to the route's defaults.
      return ServerError(
         if ((bitMask0 and 1) == 0) "Something went wrong" else title!!,
         if ((bitMask0 and 2) == 0) "We ran into a server error. Please try again." else message!!,
         code
      )
   }

   override fun serialize(encoder: Encoder, value: ServerError) {
      val code = value.code
      val message = value.message
      val title = value.title
      val descriptor = this.descriptor
      val output: CompositeEncoder = encoder.beginStructure(descriptor)
      // For example, a title equal to the default is omitted unless the format encodes defaults.
      // Decoding then restores the same default, so the value survives the round trip.
      if (output.shouldEncodeElementDefault(descriptor, 0) || title != "Something went wrong") {
         output.encodeStringElement(descriptor, 0, title)
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || message != "We ran into a server error. Please try again.") {
         output.encodeStringElement(descriptor, 1, message)
      }

      // A code of 0 is omitted unless defaults are encoded. Decoding then restores 0.
      if (output.shouldEncodeElementDefault(descriptor, 2) || code != 0) {
         output.encodeIntElement(descriptor, 2, code)
      }

      output.endStructure(descriptor)
   }
}
