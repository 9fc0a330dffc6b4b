package app.input2;

/**
 * Supplies a painter for a draw context. Redeclaring hashCode adds no requirement beyond what
 * Object already provides.
 */
public interface PainterProvider {
    m2.j_2 createPainter(w.k_2 drawContext);

    @Override
    int hashCode();
}
