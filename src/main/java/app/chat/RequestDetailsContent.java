/*
 * Draws one of three request detail layouts as a Compose lambda that receives a Composer and a
 * changed mask, with the shape fixed by whichever constructor set variant. Variant 0 builds a
 * column whose first child is a row holding a tinted badge surface and the secondary text,
 * followed by the primary text. Variant 1 hands its fields to QaComposablesKt.AmountItem. Variant
 * 2 builds a row containing a weighted inner row, which holds the icon and a text column, and then
 * a trailing arrow icon. extra holds a String or an ImageVector depending on the variant, so the
 * cast in invoke must match the constructor.
 */
package app.chat;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.common.BadgeContent;
import app.info.ColorInfo;
import app.info.TextStyleDefaults;
import app.nordarex.TagPickerBridges;

import app.ui.settings.a3_2;
import app.ui.settings.o8_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y.q1_2;

public final class RequestDetailsContent implements Function2 {
    /**
     * Fixed per constructor: the five-argument one sets 1, the four-argument one ending in a
     * String sets 0, and the one taking an ImageVector sets 2.
     */
    public final int variant;
    /**
     * Variant 0 passes it to o8_2.b below the badge row with bodyMedium style. Variant 2 passes it
     * with bodyLarge style, medium weight and color. Variant 1 forwards it to AmountItem.
     */
    public final String primaryText;
    /**
     * Variant 0 places it beside the badge. In variant 2 it is optional, and null leaves out its
     * o8_2.b call. Variant 1 forwards it unchanged.
     */
    public final String secondaryText;
    // A String for variants 0 and 1, an icon for variant 2.
    public final Object extra;
    /**
     * A Compose colour held as a long: the badge colour in variant 0, the title colour in variant
     * 2, and an AmountItem argument in variant 1.
     */
    public final long color;

    /**
     * Builds variant 1. label becomes extra and is cast back to String in invoke.
     */
    public RequestDetailsContent(int changed, long color, String primaryText, String secondaryText, String label) {
        this.variant = 1;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.extra = label;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    String badgeText = (String) this.extra;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Runs the body unless the composer is allowed to skip. changed = 3 gives (3 &
                    // 3) = 3, which is not 2, so the body runs. changed = 2 passes false with bit
                    // 0 clear, which lets the composer skip to the group end.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier paddedModifier = y.c_2.v(modifierCompanion, 12);
                        float spacing = 4;
                        // The value 4 is kept in spacing because the badge shape below reuses it
                        // as its corner value.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(TagPickerBridges.spacedBy(spacing), Alignment.Companion.getStart(), composer, 6);
                        // Long.hashCode folds the 64-bit composite key into an int as (int)(v ^ (v
                        // >>> 32)). For example, v = 0x0000000500000003 gives 5 ^ 3 = 6.
                        int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        // materializeModifier resolves any composed modifier elements against this
                        // composer before the modifier is set on the node.
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // startReusableNode opens a node. While inserting the factory creates it,
                        // otherwise useNode reuses the existing one. The setters that follow run in a
                        // fixed order: measure policy, locals, composite key, on-create hook,
                        // modifier.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The setter functions and nodeFactory are fetched once here and reused by
                        // the nested row below, which repeats the same create-or-reuse step and
                        // the same setter order.
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        y0.q_2.G(columnPolicy, composer, setMeasurePolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        y0.q_2.G(columnLocals, composer, setLocalMap);
                        int keyValue = columnKey;
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        y0.q_2.w(composer, keyValue, setCompositeKey);
                        Function1 applyOnCreate = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        y0.q_2.C(composer, applyOnCreate);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        y0.q_2.G(columnModifier, composer, setModifier);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // The row centres its children vertically and spaces them by 6. It is the
                        // column's first child, so the badge pair sits above the primary text.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(TagPickerBridges.spacedBy(6), centerVertically, composer, 54);
                        int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        y0.q_2.G(rowPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(rowLocals, composer, setLocalMap);
                        y0.q_2.w(composer, rowKey, setCompositeKey);
                        y0.q_2.C(composer, applyOnCreate);
                        y0.q_2.G(rowModifier, composer, setModifier);
                        // Passes spacing (4) to TagPickerBridges.roundedCorner, so the badge
                        // corner matches the column spacing value.
                        Shape badgeShape = TagPickerBridges.roundedCorner(spacing);
                        long badgeColor = this.color;
                        // rememberComposableLambda keeps one lambda instance under key -1811075417
                        // across recompositions and updates its block. BadgeContent receives the
                        // same badgeText and badgeColor, while the surface gets 0.15 and
                        // badgeColor passed through t1.u_2.c, so the badge contents and their
                        // background both derive from this.color.
                        ChatBridges.surface(badgeShape, t1.u_2.c(0.15F, badgeColor),
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1811075417, true, new BadgeContent(badgeText, badgeColor, 1, (byte) 0), composer, 54), composer);
                        ProvidableCompositionLocal typographyKey = TypographyKt.getLocalTypography();
                        TextStyle labelStyle = ((Typography) composer.consume(typographyKey)).getLabelSmall();
                        ProvidableCompositionLocal colorSchemeKey = ColorSchemeKt.getLocalColorScheme();
                        // The secondary label uses the onSurface colour at 60% alpha and sits beside the
                        // badge.
                        long labelColor = t1.u_2.c(0.6F, ChatBridges.onSurface((ColorScheme) composer.consume(colorSchemeKey)));
                        o8_2.b(this.secondaryText, null, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                        // Closes the row, so the primary text that follows becomes the column's
                        // second child rather than a third item in the row.
                        composer.endNode();
                        // Typography and the colour scheme are read again through the same locals
                        // that were fetched for the secondary label.
                        TextStyle valueStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                        long valueColor = ChatBridges.onSurface((ColorScheme) composer.consume(colorSchemeKey));
                        o8_2.b(this.primaryText, null, valueColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
                        // Closes the column. Each startReusableNode must be matched by one endNode(), or later
                        // nodes nest under the wrong parent.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Variant 1 builds no nodes itself. All four fields and this composer go
                    // straight to AmountItem.
                    String label = (String) this.extra;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Variant 1 ignores the incoming changed and passes a fixed updateChangedFlags(7).
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    QaComposablesKt.AmountItem(this.primaryText, this.secondaryText, label, this.color, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ImageVector icon = (ImageVector) this.extra;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Same skip rule as variant 0.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier paddedModifier = y.c_2.v(q1_2.d(modifierCompanion, 1.0F), 16);
                        Arrangement.Horizontal spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // spaceBetween places the first child at the start and the last at the
                        // end. Here those are the weighted inner row and the arrow icon.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
                        int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        // The same nodeFactory and setters serve the outer row, the inner row and
                        // the text column. Each is opened with startReusableNode and set up in the
                        // same order.
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        y0.q_2.G(rowPolicy, composer, setMeasurePolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        y0.q_2.G(rowLocals, composer, setLocalMap);
                        int keyValue = rowKey;
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        y0.q_2.w(composer, keyValue, setCompositeKey);
                        Function1 applyOnCreate = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        y0.q_2.C(composer, applyOnCreate);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        y0.q_2.G(rowModifier, composer, setModifier);
                        Arrangement.Horizontal innerSpacing = TagPickerBridges.spacedBy(12);
                        // Weights must be greater than zero. With the constant 1.0 this guard does
                        // not throw.
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Weight 1.0 with fill set to true makes the inner row take all the width
                        // the arrow icon does not use.
                        Modifier weightModifier = new LayoutWeightElement(1.0F, true);
                        // The icon and the text column inside are spaced by 12 and centred
                        // vertically, reusing centerVertically from the outer row.
                        MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(innerSpacing, centerVertically, composer, 54);
                        int innerKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, weightModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        y0.q_2.G(innerPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(innerLocals, composer, setLocalMap);
                        y0.q_2.w(composer, innerKey, setCompositeKey);
                        y0.q_2.C(composer, applyOnCreate);
                        y0.q_2.G(innerModifier, composer, setModifier);
                        // The leading icon is 24 square and tinted from the theme's ColorInfo.
                        a3_2.a(432, 0, ((ColorInfo) composer.consume(TextStyleDefaults.captionStyle)).primaryText, null, q1_2.j(modifierCompanion, 24), composer, icon);
                        // The text column stacks the title and the optional subtitle from the top,
                        // aligned to the start.
                        MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int textColumnKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier textColumnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        y0.q_2.G(textColumnPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(textColumnLocals, composer, setLocalMap);
                        y0.q_2.w(composer, textColumnKey, setCompositeKey);
                        y0.q_2.C(composer, applyOnCreate);
                        y0.q_2.G(textColumnModifier, composer, setModifier);
                        ProvidableCompositionLocal typographyKey = TypographyKt.getLocalTypography();
                        TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getBodyLarge();
                        FontWeight titleWeight = FontWeight.Companion.getMedium();
                        // The title adds the medium font weight on top of bodyLarge and uses
                        // this.color. The subtitle instead takes onSurfaceVariant from the scheme.
                        o8_2.b(this.primaryText, null, this.color, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                        String subtitle = this.secondaryText;
                        // A null subtitle still opens a group under its own key. The shared
                        // endReplaceGroup() below then closes whichever group was opened.
                        if (subtitle == null) {
                            composer.startReplaceGroup(-1504256132);
                        } else {
                            composer.startReplaceGroup(-1504256131);
                            TextStyle subtitleStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                            o8_2.b(subtitle, null, ChatBridges.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle,
                                    composer, 0, 0, 131066);
                        }
                        // Closes the subtitle group. The next two endNode() close the text column
                        // and then the inner row.
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endNode();
                        // The arrow comes from the auto-mirrored icon set, so it flips in
                        // right-to-left layouts.
                        ImageVector arrowIcon = KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
                        // Same a3_2.a call shape as the leading icon, but with 20 in place of 24
                        // and the scheme's onSurfaceVariant colour instead of the ColorInfo
                        // primaryText.
                        a3_2.a(432, 0, ChatBridges.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), null, q1_2.j(modifierCompanion, 20), composer, arrowIcon);
                        // Closes the outer row. Variant 2 opens three nodes and closes three: this
                        // call and the two endNode() calls above.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds variant 0. badgeText is stored in extra and read back as the BadgeContent argument.
     */
    public RequestDetailsContent(long color, String primaryText, String secondaryText, String badgeText) {
        this.variant = 0;
        this.primaryText = primaryText;
        this.color = color;
        this.secondaryText = secondaryText;
        this.extra = badgeText;
    }

    /**
     * Builds variant 2. The icon is stored in extra, so invoke casts extra to ImageVector only in
     * this variant.
     */
    public RequestDetailsContent(ImageVector icon, String primaryText, long color, String secondaryText) {
        this.variant = 2;
        this.extra = icon;
        this.primaryText = primaryText;
        this.color = color;
        this.secondaryText = secondaryText;
    }
}
