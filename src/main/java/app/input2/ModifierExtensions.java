/*
 * withOptionalPainter returns the modifier unchanged when no provider is given; otherwise it
 * chains an OptionalPainter built from the draw context and the provider.
 */
package app.input2;

public abstract class ModifierExtensions {
    public static final y0.z_2 defaultPainterLocal = new y0.z_2(new p5.a_2(13));

    public static final m1.r_2 withOptionalPainter(m1.r_2 modifier2, w.k_2 drawContext, PainterProvider painterProvider) {
        if (painterProvider == null) {
            return modifier2;
        }
        return modifier2.c(new OptionalPainter(drawContext, painterProvider));
    }
}
