@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The element serializers of a @Serializable class, in element order, each taken on first use
 * from the class's generated serializer. The hand-written serializers read them by index.
 */
internal fun childSerializersOf(count: Int, serializer: () -> KSerializer<*>): Array<Lazy<KSerializer<*>>> =
    Array(count) { index -> lazy(LazyThreadSafetyMode.PUBLICATION) { (serializer() as GeneratedSerializer<*>).childSerializers()[index] } }

/**
 * The element serializers of a class read by its hand-written serializer, in element order, each
 * built on first use.
 */
internal fun childSerializersOf(vararg serializers: () -> KSerializer<*>): Array<Lazy<KSerializer<*>>> =
    Array(serializers.size) { index -> lazy(LazyThreadSafetyMode.PUBLICATION, serializers[index]) }
