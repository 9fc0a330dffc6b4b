@file:OptIn(InternalComposeApi::class)
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package y0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/**
 * Bridge for Java callers that hold the composer under its R8 name and call its members by their
 * R8 names: the runtime's Composer, which it is (each call goes on to the composer it wraps), with
 * S (shouldExecute, its arguments in R8 order), V (skipToGroupEnd), h (changed), P
 * (rememberedValue), m0 (updateRememberedValue), f0 (startReusableNode), k (createNode), p0
 * (useNode), l (the current composition locals), j (consume) and p (the end of a node, or of a
 * replace group). The fields S (inserting) and T (the composite key hash) hold what the composer
 * gave after the last of those calls. Their callers hand composable content this wrapper
 * ([of]); g1.m_2.c hands it to the content it wraps.
 */
class p_2(private val composer: Composer) : Composer by composer {
    @JvmField
    var S: Boolean = composer.inserting

    @JvmField
    var T: Long = composer.compositeKeyHashCode

    private fun <R> synced(result: R): R {
        S = composer.inserting
        T = composer.compositeKeyHashCode
        return result
    }

    fun S(flags: Int, parametersChanged: Boolean): Boolean = synced(composer.shouldExecute(parametersChanged, flags))

    fun V() = synced(composer.skipToGroupEnd())

    fun h(value: Any?): Boolean = synced(composer.changed(value))

    fun P(): Any? = synced(composer.rememberedValue())

    fun m0(value: Any?) = synced(composer.updateRememberedValue(value))

    fun f0() = synced(composer.startReusableNode())

    fun <N> k(factory: () -> N) = synced(composer.createNode(factory))

    fun p0() = synced(composer.useNode())

    fun l(): CompositionLocalMap = synced(composer.currentCompositionLocalMap)

    fun <V> j(key: CompositionLocal<V>): V = synced(composer.consume(key))

    fun p(node: Boolean) = synced(if (node) composer.endNode() else composer.endReplaceGroup())

    companion object {
        /** The composer under its R8 name, for content that casts it so. */
        @JvmStatic
        fun of(composer: Composer): p_2 = composer as? p_2 ?: p_2(composer)
    }
}
