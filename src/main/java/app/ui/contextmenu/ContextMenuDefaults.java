package app.ui.contextmenu;

import b3.k_2;

import m1.i;

public abstract class ContextMenuDefaults {
    /**
     * ContextMenuItem bounds row width between menuWidth and maxMenuWidth. It uses itemHeight as
     * both minimum and maximum height.
     */
    public static final float menuWidth = 112;
    public static final float maxMenuWidth = 280;
    public static final float itemHeight = 48;
    public static final float elevation = 3;
    public static final float cornerRadius = 4;
    public static final i itemAlignment = m1.c_2.o;
    public static final int labelSize = 5;
    public static final float horizontalPadding = 12;
    public static final float verticalPadding = 8;
    public static final float iconSize = 24;
    public static final float hairlineWidth = 1;
    /**
     * Aliases verticalPadding, so changing that value moves both.
     */
    public static final float contentPadding = verticalPadding;
    public static final long textSize = u6.f_2.C(14);
    public static final k_2 fontWeight = k_2.e;
    public static final long lineHeight = u6.f_2.C(20);
    public static final long dividerColor = u6.f_2.G(0.1f, 4294967296L);
}
