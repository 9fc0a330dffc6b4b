/*
 * Renders profile content as a composable taking a Composer and a changed-flags Integer. Kind 0
 * emits a start-aligned column node spaced by 16. The column holds a bold titleMedium heading,
 * translated from "profile.view.your_stats" and drawn in the onSurface color, followed by
 * ProfileScreensKt.ProfileContent for the stored data. Kind 1 calls ProfileContent directly, with
 * no column or heading.
 */
package app.profile;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.i18n.I18n;
import app.nordarex.TagPickerBridges;
import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;
import app.ui.settings.o8_2;

import y0.q_2;

public final class ProfileStatsContent implements Function2 {
    public final int kind;
    /**
     * The ProfileData passed to ProfileContent in both kinds.
     */
    public final ProfileData banner;

    /**
     * This constructor always selects kind 1, which renders only ProfileContent.
     */
    public ProfileStatsContent(ProfileData profileData, int i) {
        this.kind = 1;
        this.banner = profileData;
    }

    public ProfileStatsContent(ProfileData profileData) {
        this.kind = 0;
        this.banner = profileData;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object arg1, java.lang.Object arg2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                // When (changed & 3) is 2, the first argument is false. If shouldExecute returns
                // false, only skipToGroupEnd runs and nothing is emitted.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Column with the stats header above the profile content.
                    MeasurePolicy measurePolicyColumn = ColumnKt.columnMeasurePolicy(TagPickerBridges.spacedBy(16), Alignment.Companion.getStart(), composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // The node is created on first insertion and reused with useNode afterwards.
                    // The endNode call after ProfileContent closes it, so the two calls must be
                    // added or removed together.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The node receives its measure policy, composition locals, key hash and
                    // modifier before any child is emitted inside it.
                    q_2.G(measurePolicyColumn, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    q_2.G(compositionLocals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    q_2.w(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    q_2.C(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    q_2.G(materializedModifier, composer, ComposeUiNode.Companion.getSetModifier());
                    // The heading text is looked up with a blocking call each time this body runs.
                    String strTranslate = I18n.INSTANCE.translateBlocking("profile.view.your_stats");
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    FontWeight weight = FontWeight.Companion.getBold();
                    o8_2.b(
                            strTranslate,
                            null,
                            ((AppColors) composer.consume(AppColorsKey.local)).onSurface,
                            0L,
                            null,
                            weight,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            1572864,
                            0,
                            131002
                    );
                    // ProfileContent is emitted inside the column node, so it is laid out below
                    // the heading with the 16 spacing between them.
                    ProfileScreensKt.ProfileContent(this.banner, composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The flags passed to ProfileContent always come from q_2.J(1), whatever the
                // caller passed.
                int updatedFlags = q_2.J(1);
                ProfileScreensKt.ProfileContent(this.banner, composer2, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
