/*
 * A DelegatingNode with one mutable DelegatableNode field, painter.
 */
package app.input2;

public final class PainterNode extends androidx.compose.ui.node.DelegatingNode {
    public androidx.compose.ui.node.DelegatableNode painter;
}
