/*
 * Supplies the content of an attach control as a Compose lambda that takes a Composer and a
 * changed mask. Variant 0 shows the filled Image icon with the description "Attach image", and
 * every other variant shows the filled Videocam icon with "Attach video". Both branches pick their
 * tint the same way from enabled and loading, read it from the theme's colour scheme, and hand the
 * icon, tint and description to a3_2.a.
 */
package app.chat;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ImageKt;
import androidx.compose.material.icons.filled.VideocamKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.settings.a3_2;

public final class AttachLabelContent implements Function2 {
    /**
     * Selects the icon: 0 gives the image icon, and any other value, for example 1 or -3, falls to
     * the default branch and gives the video icon.
     */
    public final int variant;
    /**
     * Decides the tint together with loading. enabled=true with loading=false gives the primary
     * colour, while enabled=true with loading=true, or any enabled=false, gives the dimmed
     * onSurface colour.
     */
    public final boolean enabled;
    public final boolean loading;

    public AttachLabelContent(int variant, boolean enabled, boolean loading) {
        this.variant = variant;
        this.enabled = enabled;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The changed mask arrives boxed as an Integer, so passing null here fails
                    // with a NullPointerException on unboxing.
                    int changed = (Integer) obj2;
                    // Skips the body when bits 0 and 1 of changed equal 2 and the composer allows
                    // skipping. skipToGroupEnd() then keeps the earlier output.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ImageVector photo = ImageKt.getImage(Icons.Filled.INSTANCE);
                        long tint;
                        // The full primary colour is used only when enabled and not loading. Otherwise
                        // the onSurface colour is drawn at 0.38 alpha.
                        if (this.enabled && !this.loading) {
                            // Each branch opens its group with its own key and closes it with
                            // endReplaceGroup(), so the two tints never share slots.
                            composer.startReplaceGroup(644282996);
                            tint = ChatBridges.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(644286752);
                            tint = t1.u_2.c(0.38F, ChatBridges.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())));
                            composer.endReplaceGroup();
                        }
                        // The leading 48 and 4 are the same in both branches. Only the tint, the
                        // description and the icon differ between image and video.
                        a3_2.a(48, 4, tint, "Attach image", null, composer, photo);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same steps as case 0, with the Videocam icon, the "Attach video" description and its
            // own pair of group keys.
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ImageVector video = VideocamKt.getVideocam(Icons.Filled.INSTANCE);
                        long tint;
                        if (this.enabled && !this.loading) {
                            composer.startReplaceGroup(-1630874243);
                            tint = ChatBridges.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1630870487);
                            tint = t1.u_2.c(0.38F, ChatBridges.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())));
                            composer.endReplaceGroup();
                        }
                        a3_2.a(48, 4, tint, "Attach video", null, composer, video);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
