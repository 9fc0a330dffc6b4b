/*
 * Composable lambdas for one MyQuestionDto row, chosen by mode. Mode 0 draws a status label
 * reading Resolved or Open, and any other mode draws a row with the app coin icon, a small spacer
 * and the item's money amount. Both take the Composer and the changed flags from invoke, skip
 * their body through shouldExecute and skipToGroupEnd, and return Unit. Colours come from the
 * current ColorScheme through AskBridges, except the fixed colour for resolved questions.
 */
package app.ask;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;

import app.network.MyQuestionDto;
import org.telnelia.get_info.R;
import app.ui.settings.a3_2;
import app.ui.settings.o8_2;

public final class QuestionRowLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    /**
     * Source of the resolved flag and the coin amount; this class only reads it.
     */
    public final MyQuestionDto item;

    public QuestionRowLambda(final MyQuestionDto item, final int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only 0 picks the status label; every other mode, not just 1, draws the coin amount.
        switch (this.mode) {
            default: {
                return this.coinAmount((Composer)o, ((Integer)o2).intValue());
            }
            case 0: {
                return this.statusLabel((Composer)o, ((Integer)o2).intValue());
            }
        }
    }

    public final Object statusLabel(final Composer composer, final int changed) {
        // shouldExecute gets true as its first argument unless the low two bits of changed are
        // exactly 2. When it returns false, the body is skipped through skipToGroupEnd so the
        // composer stays in step.
        if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
            // Text and colour branch on isResolved separately, reading it twice.
            final String status = this.item.isResolved() ? "Resolved" : "Open";
            final Modifier padding = y.c_2.w(Modifier.Companion, 10, 4);
            final TextStyle textStyle = ((Typography)composer.consume(TypographyKt.getLocalTypography())).getLabelSmall();
            long statusColor;
            if (this.item.isResolved()) {
                // Each colour branch sits in its own replace group with a distinct key. This lets
                // Compose switch branches when isResolved flips without mixing their slots.
                composer.startReplaceGroup(-1324608802);
                // Fixed colour passed as a long, used only for resolved questions; open questions
                // take AskBridges.primary from the scheme.
                statusColor = ColorKt.Color(4279657780L);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1324607244);
                statusColor = AskBridges.primary((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            // The status text is ExtraBold in labelSmall, with the padding built just above.
            o8_2.b(status, padding, statusColor, 0L, null, FontWeight.Companion.getExtraBold(), 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572912, 0, 131000);
        }
        else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    public final Object coinAmount(final Composer composer, final int changed) {
        if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
            final Modifier.Companion baseModifier = Modifier.Companion;
            final Modifier padding = y.c_2.w(baseModifier, 8, 3);
            final Alignment.Vertical center = Alignment.Companion.getCenterVertically();
            // Row layout with start arrangement and children centred vertically. The padding
            // modifier built above is applied to this node.
            final MeasurePolicy box = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), center, composer, 48);
            final int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            final Modifier resolve = ComposedModifierKt.materializeModifier(composer, padding);
            final kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // startReusableNode, then createNode or useNode, the setter calls and the final
            // endNode must stay in this order. The node is created only while inserting and reused
            // otherwise. Its measure policy, composition locals, key hash and modifier are set
            // before the children are emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            y0.q_2.G(box, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            y0.q_2.G(currentCompositionLocalScope, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            y0.q_2.w(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            y0.q_2.C(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            y0.q_2.G(resolve, composer, ComposeUiNode.Companion.getSetModifier());
            final Painter coinIcon = PainterResources_androidKt.painterResource(R.drawable.ic_app_coin, composer, 0);
            final CompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
            final long iconTint = AskBridges.onTertiaryContainer((ColorScheme)composer.consume(colorsKey));
            // The density and typography reads sit in their own replace group, closed before the
            // icon is emitted.
            composer.startReplaceGroup(1394308549);
            final Density density = (Density)composer.consume(CompositionLocalsKt.getLocalDensity());
            final CompositionLocal typographyKey = TypographyKt.getLocalTypography();
            // Icon is sized to match the text's font size
            final float iconSize = AskBridges.fontSizeDp(density, ((Typography)composer.consume(typographyKey)).getLabelSmall());
            composer.endReplaceGroup();
            // The icon has a null description and uses the onTertiaryContainer tint, the same
            // colour the amount text uses.
            a3_2.b(coinIcon, null, y.q1_2.j(baseModifier, iconSize), iconTint, composer, 56, 0);
            // A spacer built from 2 separates the icon from the number.
            y.c_2.g(y.q1_2.n(baseModifier, 2), composer);
            // getMoneyAmount must be non-null, or intValue throws; the int value is shown as plain
            // digits, for example 25 as "25".
            final String string = String.valueOf(this.item.getMoneyAmount().intValue());
            final TextStyle textStyle = ((Typography)composer.consume(typographyKey)).getLabelSmall();
            o8_2.b(string, null, AskBridges.onTertiaryContainer((ColorScheme)composer.consume(colorsKey)), 0L, null, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131002);
            // Closes the Row node opened by startReusableNode.
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
