package app.input2;

/**
 * Holds only a painter and adds no behavior of its own.
 */
public final class PainterNode extends m2.k_2 {
    public m2.j_2 painter;
}
