/*
 * Five static composition locals, each with a factory that builds a default instance when no
 * provider supplies one.
 */
package app.info;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TextStyleDefaults {

    /**
     * As static locals, changing a provided value recomposes all content under that provider, not
     * just the readers.
     */
    public static final ProvidableCompositionLocal<SpacingInfo> largeStyle =
            CompositionLocalKt.staticCompositionLocalOf(SpacingInfo::new);

    public static final ProvidableCompositionLocal<GetInfoCorners> mediumStyle =
            CompositionLocalKt.staticCompositionLocalOf(GetInfoCorners::new);

    public static final ProvidableCompositionLocal<ElevationInfo> smallStyle =
            CompositionLocalKt.staticCompositionLocalOf(ElevationInfo::new);

    public static final ProvidableCompositionLocal<GetInfoAnimations> labelStyle =
            CompositionLocalKt.staticCompositionLocalOf(GetInfoAnimations::new);

    // 16 is the packed value of Color.Unspecified.
    public static final ProvidableCompositionLocal<ColorInfo> captionStyle =
            CompositionLocalKt.staticCompositionLocalOf(() -> new ColorInfo(16L));
}
