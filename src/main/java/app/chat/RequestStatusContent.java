/*
 * Draws a payment request card in variant 0. The card is a column with an icon in a circular box,
 * a heading, the amount as prefix plus number, the request's reason when present, and a closing
 * section picked by the request's status. "declined" shows an error-coloured notice. "pending"
 * shows accept and decline buttons when canRespond is true and a waiting notice otherwise.
 * "completed" shows a check icon row, and any other status adds nothing. Variant 1 hands its
 * stored arguments to ChatBridges.sliderThumb. Colours and text styles come from MaterialTheme
 * through the two private helpers, which take the current composer.
 */
package app.chat;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.PaymentsKt;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.Typography;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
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

import app.network.ConversationPaymentDto;
import app.nordarex.TagPickerBridges;

import app.ui.settings.a3_2;
import app.ui.settings.o8_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import y.q1_2;

/**
 * Two shapes that reuse fields with different types. Variant 0 draws a payment request card from a
 * ConversationPaymentDto, and variant 1 forwards to SliderDefaults.Thumb. The casts in invoke must match the
 * constructor that set the variant.
 */
public final class RequestStatusContent implements Function2 {
    /**
     * 0 for the payment card, set by the six-argument constructor. 1 for the slider thumb, set by
     * the seven-argument one.
     */
    public final int variant;
    /**
     * In variant 0 this is the amount prefix String, for example "$", which with amount 250 gives
     * "$250". In variant 1 it holds the defaults argument.
     */
    public final Object amountPrefix;
    /**
     * Concatenated after the prefix in variant 0. Passed as the value argument of sliderThumb in
     * variant 1.
     */
    public final long amount;
    /**
     * The ConversationPaymentDto in variant 0, whose reason and status shape the card. The
     * MutableInteractionSource in variant 1.
     */
    public final Object request;
    /**
     * In variant 0 it matters only when status is "pending", where it chooses the buttons over the
     * waiting notice. In variant 1 it carries enabled.
     */
    public final boolean canRespond;
    /**
     * The accept click callback in variant 0. The Modifier in variant 1.
     */
    public final Object onAccept;
    /**
     * The decline click callback in variant 0. The SliderColors in variant 1.
     */
    public final Object onDecline;

    public RequestStatusContent(String str, long j3, ConversationPaymentDto request, boolean z, Function0 onAccept, Function0 onDecline) {
        this.variant = 0;
        this.amountPrefix = str;
        this.amount = j3;
        this.request = request;
        this.canRespond = z;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    String prefix = (String) this.amountPrefix;
                    ConversationPaymentDto payment = (ConversationPaymentDto) this.request;
                    Function0 acceptAction = (Function0) this.onAccept;
                    Function0 declineAction = (Function0) this.onDecline;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // changed = 2 leaves the choice to skip with the composer. Any value whose low
                    // two bits are not 2, such as 0 or 3, runs the body.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        float padding = 16;
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier paddedModifier = y.c_2.v(modifierCompanion, padding);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        // Children stack from the top and are centred horizontally, so the icon
                        // box, heading, amount and status section share the column's centre line.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                        int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        // nodeFactory and the setters fetched below are reused for every nested
                        // node: the icon box, the button row and the paid row.
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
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
                        // 48-unit icon box with the primary colour at 10% alpha as background, in a
                        // circle.
                        Modifier iconBoxModifier = ChatBridges.background(q1_2.j(modifierCompanion, 48), t1.u_2.c(0.1F, ChatBridges.primary(colorScheme(composer))), RoundedCornerShapeKt.getCircleShape());
                        // The box centres the payment icon and does not pass its minimum
                        // constraints on to it.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, iconBoxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        y0.q_2.G(boxPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(boxLocals, composer, setLocalMap);
                        y0.q_2.w(composer, boxKey, setCompositeKey);
                        y0.q_2.C(composer, applyOnCreate);
                        y0.q_2.G(boxModifier, composer, setModifier);
                        ImageVector paymentIcon = PaymentsKt.getPayments(Icons.Filled.INSTANCE);
                        a3_2.a(48, 4, ChatBridges.primary(colorScheme(composer)), null, null, composer, paymentIcon);
                        // Closes the icon box, so the following children go back into the column.
                        composer.endNode();
                        y.c_2.g(q1_2.f(modifierCompanion, 12), composer);
                        FontWeight boldWeight = FontWeight.Companion.getBold();
                        // The fixed heading string is passed in bold with bodyMedium style.
                        o8_2.b("Extra Payment Request", null, 0L, 0L, null, boldWeight, 0L, null, 0L, 0, false, 0, 0,
                                typography(composer).getBodyMedium(), composer, 1572870, 0, 131006);
                        // Plain string concatenation: prefix "$" and amount 1200 give "$1200",
                        // with no grouping or decimals, and a null prefix gives "null1200".
                        String amountText = prefix + this.amount;
                        // The amount uses headlineMedium with extra-bold weight.
                        TextStyle amountStyle = typography(composer).getHeadlineMedium();
                        o8_2.b(amountText, null, 0L, 0L, null, FontWeight.Companion.getExtraBold(), 0L, null, 0L, 0, false, 0, 0, amountStyle, composer, 1572864, 0,
                                131006);
                        String note = payment.getReason();
                        // The note (the request's reason) is drawn only when it is non-null and not blank. Either
                        // branch opens one group, and the endReplaceGroup() below closes it.
                        if (note != null && !StringsKt.isBlank(note)) {
                            composer.startReplaceGroup(333355590);
                            String noteText = payment.getReason();
                            TextStyle noteStyle = typography(composer).getBodySmall();
                            // The note is passed with the onSurfaceVariant colour, bodySmall style
                            // and TagPickerBridges.textAlign(3).
                            o8_2.b(noteText, null, ChatBridges.onSurfaceVariant(colorScheme(composer)), 0L, null, null, 0L, TagPickerBridges.textAlign(3), 0L, 0, false, 0, 0, noteStyle,
                                    composer, 0, 0, 130042);
                        } else {
                            // Empty group under key 296698958, the same key used by the empty
                            // branches of the status checks below.
                            composer.startReplaceGroup(296698958);
                        }
                        composer.endReplaceGroup();
                        y.c_2.g(q1_2.f(modifierCompanion, padding), composer);
                        // Matching is exact and case-sensitive, so "Pending" or "pending " fall to
                        // an empty group. A null status makes hashCode() throw a
                        // NullPointerException.
                        String status = payment.getStatus();
                        // Branches on the status by hash code, confirmed with equals.
                        int statusHash = status.hashCode();
                        // A status whose hash equals this constant is then tested against
                        // "completed". A different string that happens to share the hash fails
                        // equals() and gets the empty group in the final else.
                        if (statusHash != -1402931637) {
                            if (statusHash != -682587753) {
                                // The hash test comes first and equals() confirms it, so only the
                                // exact string "declined" opens group 335122001.
                                if (statusHash == 568196142 && status.equals("declined")) {
                                    composer.startReplaceGroup(335122001);
                                    // The declined notice takes the scheme's error colour with
                                    // bodySmall style.
                                    o8_2.b("Request Declined", null, ChatBridges.error(colorScheme(composer)), 0L, null, null, 0L, null, 0L, 0,
                                            false, 0, 0, typography(composer).getBodySmall(), composer, 6, 0, 131066);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(296698958);
                                    composer.endReplaceGroup();
                                }
                            } else if (status.equals("pending")) {
                                composer.startReplaceGroup(333806299);
                                // canRespond chooses which of two inner groups opens, under key
                                // 333832215 or 334297804.
                                if (this.canRespond) {
                                    composer.startReplaceGroup(333832215);
                                    float gap = 8;
                                    // The two buttons are spaced by 8 and top-aligned. gap is also
                                    // passed to roundedCorner for both buttons.
                                    MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(TagPickerBridges.spacedBy(gap), Alignment.Companion.getTop(), composer, 6);
                                    int buttonRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                                    CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                                    Modifier buttonRowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(nodeFactory);
                                    } else {
                                        composer.useNode();
                                    }
                                    y0.q_2.G(buttonRowPolicy, composer, setMeasurePolicy);
                                    y0.q_2.G(buttonRowLocals, composer, setLocalMap);
                                    y0.q_2.w(composer, buttonRowKey, setCompositeKey);
                                    y0.q_2.C(composer, applyOnCreate);
                                    y0.q_2.G(buttonRowModifier, composer, setModifier);
                                    if (!(1.0F > 0.0)) {
                                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                                    }
                                    // Both buttons get weight 1.0 with fill set to true, so they
                                    // split the row width equally. Button runs acceptAction on
                                    // click and shows QaComposablesKt.acceptButtonLabel.
                                    ButtonKt.Button(acceptAction, new LayoutWeightElement(1.0F, true), false, TagPickerBridges.roundedCorner(gap), null, null, null, null, null,
                                            QaComposablesKt.acceptButtonLabel, composer, 805306368, 500);
                                    if (!(1.0F > 0.0)) {
                                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                                    }
                                    // OutlinedButton runs declineAction and shows
                                    // declineButtonLabel, with the same weight and shape as the
                                    // accept button.
                                    ButtonKt.OutlinedButton(declineAction, new LayoutWeightElement(1.0F, true), false, TagPickerBridges.roundedCorner(gap), null, null, null, null,
                                            null, QaComposablesKt.declineButtonLabel, composer, 805306368, 500);
                                    // endNode() closes the button row and endReplaceGroup() closes the
                                    // canRespond group. The pending group itself closes further
                                    // down.
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                } else {
                                    // Without canRespond, only the fixed waiting notice appears,
                                    // in labelSmall with the onSurfaceVariant colour.
                                    composer.startReplaceGroup(334297804);
                                    TextStyle pendingStyle = typography(composer).getLabelSmall();
                                    o8_2.b("Pending approval from Asker", null, ChatBridges.onSurfaceVariant(colorScheme(composer)), 0L, null, null, 0L,
                                            null, 0L, 0, false, 0, 0, pendingStyle, composer, 6, 0, 131066);
                                    composer.endReplaceGroup();
                                }
                                // Closes the pending group opened under key 333806299.
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(296698958);
                                composer.endReplaceGroup();
                            }
                        } else if (status.equals("completed")) {
                            // Only the exact string "completed" reaches this branch. Its row
                            // centres a check icon and its text vertically, with spacing 4.
                            composer.startReplaceGroup(334667541);
                            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                            MeasurePolicy paidRowPolicy = RowKt.rowMeasurePolicy(TagPickerBridges.spacedBy(4), centerVertically, composer, 54);
                            int paidRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap paidRowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier paidRowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            y0.q_2.G(paidRowPolicy, composer, setMeasurePolicy);
                            y0.q_2.G(paidRowLocals, composer, setLocalMap);
                            y0.q_2.w(composer, paidRowKey, setCompositeKey);
                            y0.q_2.C(composer, applyOnCreate);
                            y0.q_2.G(paidRowModifier, composer, setModifier);
                            ImageVector paidIcon = CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
                            // The icon and the text that follows share the fixed colour
                            // ColorKt.Color(4279286145L) rather than a theme colour, so they do
                            // not change with the colour scheme.
                            a3_2.a(3504, 0, ColorKt.Color(4279286145L), null, q1_2.j(modifierCompanion, padding), composer, paidIcon);
                            // Reuses boldWeight from the heading.
                            o8_2.b("Paid Successful", null, ColorKt.Color(4279286145L), 0L, null, boldWeight, 0L, null, 0L, 0,
                                    false, 0, 0, typography(composer).getBodySmall(), composer, 1573254, 0, 131002);
                            // Closes the paid row and then its group.
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(296698958);
                            composer.endReplaceGroup();
                        }
                        // Closes the column. Every path opens and closes the same nodes: the icon
                        // box, plus at most one of the button row or the paid row, each closed
                        // inside its own branch.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object defaults = this.amountPrefix;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.request;
                    Modifier modifier = (Modifier) this.onAccept;
                    SliderColors colors = (SliderColors) this.onDecline;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Variant 1 ignores the incoming changed and passes a fixed updateChangedFlags(196609).
                    int changed = RecomposeScopeImplKt.updateChangedFlags(196609);
                    // canRespond is passed as enabled and amount as value, after the interaction
                    // source, modifier and colors.
                    ChatBridges.sliderThumb(interactionSource, modifier, colors, this.canRespond, this.amount, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds variant 1 by storing each slider argument in a field of matching type:
     * interactionSource in request, modifier in onAccept and colors in onDecline.
     */
    public RequestStatusContent(Object defaults, MutableInteractionSource interactionSource, Modifier modifier, SliderColors colors, boolean enabled, long value, int changed) {
        this.variant = 1;
        this.amountPrefix = defaults;
        this.request = interactionSource;
        this.onAccept = modifier;
        this.onDecline = colors;
        this.canRespond = enabled;
        this.amount = value;
    }

    /**
     * Reads MaterialTheme's colour scheme with changed 0. Each call reads the local again, so the
     * card performs one read per use.
     */
    private static ColorScheme colorScheme(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 0);
    }

    /**
     * Same as colorScheme, but for the theme's Typography. The heading, amount, note and status
     * text each fetch their style through here.
     */
    private static Typography typography(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 0);
    }
}
