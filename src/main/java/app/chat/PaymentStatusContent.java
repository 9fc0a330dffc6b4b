/*
 * Draws a payment summary row, or hands the same amount, currency and received flag to
 * QaComposablesKt.paymentStatus. In mode 0 it builds a row node holding a circular icon box and a
 * column with a title and a caption, both worded according to received. Modes 1 and 2 build no
 * layout and call paymentStatus with change flags produced by updateChangedFlags. The three data
 * fields are set once by a constructor and read on every invoke.
 */
package app.chat;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PaymentsKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.nordarex.TagPickerBridges;

import app.ui.settings.a3_2;
import app.ui.settings.o8_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import y.q1_2;

/**
 * mode is fixed by the chosen constructor: 0 draws the icon and text inline, 1 delegates to
 * paymentStatus, and 2 delegates to paymentLine, the same payment line, which paymentStatus draws.
 * The constructors for modes 1 and 2 differ only in parameter order.
 */
public final class PaymentStatusContent implements Function2 {
    /**
     * Set only by the constructors: 0 by the three-argument one, 1 and 2 by the four-argument
     * ones. invoke switches on it, and any value other than 0 and 1 takes the default branch.
     */
    public final int mode;
    /**
     * Chooses "Received " over "Paid " in the title and "Released on acceptance" over "Paid on
     * acceptance" in the caption.
     */
    public final boolean $received;
    public final String $currency;
    /**
     * Appended right after currency with no separator or number formatting.
     */
    public final int $amount;

    public PaymentStatusContent(int amount, String currency, boolean received) {
        mode = 0;
        this.$received = received;
        this.$currency = currency;
        this.$amount = amount;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // When shouldExecute returns false, skipToGroupEnd is called and nothing is drawn.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Used both as the row's padding and as the spacing between the icon box
                        // and the text column.
                        float spacing = 12;
                        Modifier.Companion modifier = Modifier.Companion;
                        Modifier padded = y.c_2.v(modifier, spacing);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(TagPickerBridges.spacedBy(spacing), verticalAlignment, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier resolved = ComposedModifierKt.materializeModifier(composer, padded);
                        // The node constructor and the setter functions fetched below are reused
                        // for the box and the column as well.
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Each startReusableNode is closed by an endNode: the box by the endNode
                        // after the icon, then the column and this row by the two endNode calls at
                        // the end. Inserting another child means adding its own pair inside the
                        // row.
                        composer.startReusableNode();
                        // createNode runs only while inserting. On later passes useNode reuses the
                        // existing node, and the setters that follow run in either case.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        y0.q_2.G(rowPolicy, composer, setMeasurePolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        y0.q_2.G(localMap, composer, setLocalMap);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        y0.q_2.w(composer, keyHashValue, setKeyHash);
                        kotlin.jvm.functions.Function1 nodeCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        y0.q_2.C(composer, nodeCheck);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        y0.q_2.G(resolved, composer, setModifier);
                        // The circle is 36 in size and uses the same Color(4279286145L) as the
                        // icon tint and title text, first passed with 0.12F to t1.u_2.c.
                        Modifier iconBox = ChatBridges.background(q1_2.j(modifier, 36), t1.u_2.c(0.12F, ColorKt.Color(4279286145L)), RoundedCornerShapeKt.getCircleShape());
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int keyHash1 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                        Modifier resolved1 = ComposedModifierKt.materializeModifier(composer, iconBox);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        y0.q_2.G(boxPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(localMap1, composer, setLocalMap);
                        y0.q_2.w(composer, keyHash1, setKeyHash);
                        y0.q_2.C(composer, nodeCheck);
                        y0.q_2.G(resolved1, composer, setModifier);
                        ImageVector icon = PaymentsKt.getPayments(Icons.Filled.INSTANCE);
                        // An icon of size 20, placed inside the 36 box by the box policy's center
                        // alignment.
                        a3_2.a(3504, 0, ColorKt.Color(4279286145L), null, q1_2.j(modifier, 20), composer, icon);
                        composer.endNode();
                        // The text column gets the bare modifier, so it has no padding beyond what
                        // the row applies.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier resolved2 = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        y0.q_2.G(columnPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(localMap2, composer, setLocalMap);
                        y0.q_2.w(composer, keyHash2, setKeyHash);
                        y0.q_2.C(composer, nodeCheck);
                        y0.q_2.G(resolved2, composer, setModifier);
                        boolean received = $received;
                        String currency = this.$currency;
                        int amount = this.$amount;
                        // Worked example: received true, currency "EUR" and amount 40 give
                        // "Received EUR40", while received false gives "Paid EUR40". amount is an
                        // int, so no decimals appear.
                        String str = (received ? new StringBuilder("Received ") : new StringBuilder("Paid ")).append(currency)
                                .append(amount).toString();
                        ProvidableCompositionLocal typographyKey = TypographyKt.getLocalTypography();
                        // Both texts read LocalTypography: the title uses bodyMedium with bold
                        // weight and the caption uses labelSmall.
                        TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                        FontWeight fontWeight = FontWeight.Companion.getBold();
                        o8_2.b(str, null, ColorKt.Color(4279286145L), 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                                1573248, 0, 131002);
                        String caption = received ? "Released on acceptance" : "Paid on acceptance";
                        TextStyle captionStyle = ((Typography) composer.consume(typographyKey)).getLabelSmall();
                        // The caption colour is the scheme's onSurface passed with 0.6F to
                        // t1.u_2.c, unlike the fixed colour of the title.
                        o8_2.b(caption, null, t1.u_2.c(0.6F, ChatBridges.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()))), 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        // The first endNode closes the column and the second closes the row; the
                        // box was already closed before the column started.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // The flags come from updateChangedFlags with a fixed argument rather than from o2. o2 is only
                    // unboxed, so a null o2 throws here.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    // Passes the fields in amount, currency, received order. No layout is built in
                    // this mode.
                    QaComposablesKt.paymentStatus(this.$amount, this.$currency, $received, composer, changed);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // Reaches the same paymentStatus call as mode 1; only the value given to
                    // updateChangedFlags differs, 391 here against 1.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(391);
                    QaComposablesKt.paymentStatus(this.$amount, this.$currency, $received, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Called with amount first, which selects mode 1 by overload resolution. Swapping the first
     * two arguments at a call site selects mode 2 instead.
     */
    public PaymentStatusContent(int amount, String currency, boolean received, int variant) {
        mode = 1;
        this.$amount = amount;
        this.$currency = currency;
        this.$received = received;
    }

    /**
     * Selects mode 2, which delegates to paymentLine (paymentStatus). It differs from the mode 1 constructor only
     * in that currency comes first.
     */
    public PaymentStatusContent(String currency, int amount, boolean received, int variant) {
        mode = 2;
        this.$currency = currency;
        this.$amount = amount;
        this.$received = received;
    }
}
