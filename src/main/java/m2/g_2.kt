@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package m2

import androidx.compose.ui.node.ComposeUiNode

/**
 * Bridge for Java callers of ComposeUiNode's companion under its R8 name: the layout node's
 * constructor (b) and the setters a node's update block runs (d modifier, e composition locals,
 * f measure policy, g composite key hash, h the deactivated-node check).
 */
object g_2 {
    @JvmField val b: Function0<Any> = ComposeUiNode.Constructor as Function0<Any>
    @JvmField val d: Function2<Any?, Any?, Unit> = ComposeUiNode.SetModifier as Function2<Any?, Any?, Unit>
    @JvmField val e: Function2<Any?, Any?, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, Any?, Unit>
    @JvmField val f: Function2<Any?, Any?, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, Any?, Unit>
    @JvmField val g: Function2<Any?, Any?, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Any?, Unit>
    @JvmField val h: Function1<Any?, Unit> = ComposeUiNode.ApplyOnDeactivatedNodeAssertion as Function1<Any?, Unit>
}
