/*
 * Fixed sizes, text settings and colors shared by the context menu composables. ContextMenuItem
 * takes its width bounds, height, spacing, icon size, alignment and text style from here.
 * ContextMenuContainer takes its elevation, corner radius and vertical padding from here.
 */
package app.ui.contextmenu;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;

public abstract class ContextMenuDefaults {
    public static final float menuWidth = 112;
    public static final float maxMenuWidth = 280;
    public static final float itemHeight = 48;
    public static final float elevation = 3;
    public static final float cornerRadius = 4;
    public static final Alignment.Vertical itemAlignment = Alignment.Companion.getCenterVertically();
    public static final int labelSize = 5;
    public static final float horizontalPadding = 12;
    public static final float verticalPadding = 8;
    public static final float iconSize = 24;
    public static final float hairlineWidth = 1;
    /**
     * Tied to verticalPadding, so both are 8.
     */
    public static final float contentPadding = verticalPadding;
    public static final long textSize = u6.f_2.C(14);
    public static final FontWeight fontWeight = FontWeight.Companion.getMedium();
    public static final long lineHeight = u6.f_2.C(20);
    public static final long dividerColor = u6.f_2.G(0.1f, 4294967296L);
}
