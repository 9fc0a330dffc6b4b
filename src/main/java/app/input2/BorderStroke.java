/*
 * An immutable pair of a width and a SolidColor brush with value equality. Width is compared
 * through j3.f_2.b and brush through its own equals. hashCode adds the brush hash to 31 times
 * Float.hashCode(width), so a zero width leaves just the brush hash. toString formats the width
 * through j3.f_2.c.
 */
package app.input2;

public final class BorderStroke {
    public final androidx.compose.ui.graphics.SolidColor brush;
    public final float width;

    public BorderStroke(float f, androidx.compose.ui.graphics.SolidColor solidBrush) {
        this.width = f;
        this.brush = solidBrush;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderStroke)) {
            return false;
        }
        BorderStroke borderStroke = (BorderStroke) obj;
        return j3.f_2.b(this.width, borderStroke.width) && this.brush.equals(borderStroke.brush);
    }

    public final int hashCode() {
        float f = this.width;
        return this.brush.hashCode() + Float.hashCode(f) * 31;
    }

    public final String toString() {
        return "BorderStroke(width=" + j3.f_2.c(this.width) + ", brush=" + this.brush + ')';
    }
}
