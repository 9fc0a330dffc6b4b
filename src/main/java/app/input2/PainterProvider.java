/*
 * Builds a DelegatableNode from an InteractionSource and redeclares hashCode.
 */
package app.input2;

public interface PainterProvider {
    androidx.compose.ui.node.DelegatableNode createPainter(androidx.compose.foundation.interaction.InteractionSource drawContext);

    @Override
    int hashCode();
}
