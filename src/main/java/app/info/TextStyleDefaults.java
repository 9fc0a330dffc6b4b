package app.info;

import app.ui.f0_2;

import y0.p2;

/**
 * Each style is built once at class load and shared by every caller.
 */
public abstract class TextStyleDefaults {

    public static final p2 largeStyle =
            new p2(new f0_2(17));

    public static final p2 mediumStyle =
            new p2(new f0_2(18));

    public static final p2 smallStyle =
            new p2(new f0_2(19));

    public static final p2 labelStyle =
            new p2(new f0_2(20));

    public static final p2 captionStyle =
            new p2(new f0_2(21));
}
