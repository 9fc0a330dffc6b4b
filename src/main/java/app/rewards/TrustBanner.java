/*
 * Draws reward UI for an Integer amount as a composable taking a Composer and a changed-flags
 * Integer. Kind 0 emits a vertically centred row node. The row holds a coin drawable tinted with
 * the tertiary color, sized from the labelSmall font size through the current Density, followed by
 * the amount as semibold labelSmall text in the same tertiary color. Any other kind draws one
 * labelSmall sentence in the onSecondaryContainer color, stating how many more accepted answers
 * remain before the higher payout.
 */
package app.rewards;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;

import app.info.SpacingInfo;
import app.info.TextStyleDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.telnelia.get_info.R;

import app.ui.settings.a3_2;
import app.ui.settings.o8_2;

import y.q1_2;

import y0.q_2;

import app.functions.Function2;

public final class TrustBanner implements Function2 {
    public final int kind;
    /**
     * Kind 0 calls intValue on this, so it must be non-null there. The other branch tests it for
     * null before choosing the noun.
     */
    public final Integer amount;

    /**
     * Kind 0 draws the coin and the amount, and any other value draws the trust sentence.
     */
    public TrustBanner(int i, Integer num) {
        this.kind = i;
        this.amount = num;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object arg1, java.lang.Object arg2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                // The body runs only when composer.shouldExecute accepts these bits. When (changed & 3)
                // == 2 the first argument is false. When it returns false, composer.skipToGroupEnd() is
                // called and nothing is drawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Row with the coin icon followed by the amount.
                    ProvidableCompositionLocal localSpacing = TextStyleDefaults.largeStyle;
                    // Both values come from the same spacing local. small is passed before
                    // extraSmall to build the row's modifier.
                    float dimension = ((SpacingInfo) composer.consume(localSpacing)).small;
                    float dimension2 = ((SpacingInfo) composer.consume(localSpacing)).extraSmall;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier paddedModifier = y.c_2.w(modifierCompanion, dimension, dimension2);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    // Centring vertically lines up the icon and the text even when their heights
                    // differ.
                    MeasurePolicy measurePolicyRow = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // The node opened by startReusableNode is closed by composer.endNode() at the end of this
                    // branch. Add or remove them together.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    q_2.G(measurePolicyRow, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    q_2.G(compositionLocals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    q_2.w(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    q_2.C(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    q_2.G(materializedModifier, composer, ComposeUiNode.Companion.getSetModifier());
                    Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_app_coin, composer, 0);
                    ProvidableCompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
                    // The text reads tertiary again from the same color scheme, so the icon and
                    // the amount always share one color.
                    long tint = RewardBridges.tertiary((ColorScheme) composer.consume(localColors));
                    // Group startReplaceGroup(537780774) is closed by endReplaceGroup() below. Keep the icon size reads
                    // inside that pair.
                    composer.startReplaceGroup(537780774);
                    Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                    ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
                    // The icon side comes from the style's size converted by density. This ties
                    // the icon to the text style, not to a fixed dimension.
                    float iconSize = RewardBridges.fontSizeDp(density, ((Typography) composer.consume(localTypography)).getLabelSmall());
                    composer.endReplaceGroup();
                    // The iconSize computed inside the group above reaches the icon only through
                    // this modifier.
                    a3_2.b(painter, null, q1_2.j(modifierCompanion, iconSize), tint, composer, 56, 0);
                    y.c_2.g(q1_2.n(modifierCompanion, 2), composer);
                    // The amount is shown as plain digits, for example 12 becomes "12".
                    String strValueOf = String.valueOf(this.amount.intValue());
                    TextStyle textStyle = ((Typography) composer.consume(localTypography)).getLabelSmall();
                    o8_2.b(
                            strValueOf,
                            null,
                            RewardBridges.tertiary((ColorScheme) composer.consume(localColors)),
                            0L,
                            null,
                            FontWeight.Companion.getSemiBold(),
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
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg1;
                int changed2 = (Integer) arg2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    Integer num = this.amount;
                    // An amount of 1 gives "answer", while 3 or null gives "answers".
                    String str2 = (num == null || num.intValue() != 1) ? "answers" : "answer";
                    // For an amount of 3 the finished text reads "Building trust — you'll earn 50%
                    // now, 80% once you've completed 3 more accepted answers."
                    StringBuilder sb = new StringBuilder("Building trust — you'll earn 50% now, 80% once you've completed ");
                    sb.append(num);
                    sb.append(" more accepted ");
                    sb.append(str2);
                    sb.append(".");
                    String string = sb.toString();
                    float dimension3 = ((SpacingInfo) composer2.consume(TextStyleDefaults.largeStyle)).small;
                    // This text's modifier uses only the small spacing, while the row in kind 0
                    // also uses extraSmall.
                    Modifier paddedModifier2 = y.c_2.v(Modifier.Companion, dimension3);
                    TextStyle textStyle2 = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                    // No font weight is passed here, unlike the semibold amount in kind 0, and the
                    // color comes from onSecondaryContainer rather than tertiary.
                    o8_2.b(
                            string,
                            paddedModifier2,
                            RewardBridges.onSecondaryContainer((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme())),
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle2,
                            composer2,
                            0,
                            0,
                            131064
                    );
                } else {
                    // When shouldExecute returns false, the sentence is not rebuilt or drawn in
                    // this pass.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
