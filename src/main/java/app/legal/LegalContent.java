/*
 * Draws one of two legal screens, chosen by variant: the privacy policy for 0 and the terms and
 * conditions for any other value. Both branches build the same scrolling, padded column with a
 * header row (back button, bold title, fixed spacer) and a divider, then pick one body from three
 * shared states in priority order. The order is a loading placeholder while isLoading is true,
 * else an error text with a retry button when errorMessage is non-blank, else the
 * TermsDocumentDto's title, effective date, content and a footer, else nothing. The retry button
 * runs a remembered LinkClickHandler that is handed scope and the same three state holders, so
 * this drawing code and the loader share isLoading, errorMessage and document.
 */
package app.legal;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import app.network.TermsDocumentDto;
import app.nordarex.TagPickerBridges;
import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;
import app.ui.settings.o8_2;

import t1.u_2;

import y.q1_2;
import y0.q_2;

/**
 * Used as a composable body: invoke receives the composer and the change flags as plain Objects
 * and casts them. The two branches differ only in title text, footer text, placeholder, icon and
 * button content, group keys and the handler variant, so any layout edit has to be made in both.
 */
public final class LegalContent implements Function2 {
    // 0 shows the privacy policy, any other value the terms and conditions.
    public final int variant;
    /**
     * Scope the retry handler launches into; it is also the only key that makes the remembered
     * handler be rebuilt.
     */
    public final CoroutineScope scope;
    /**
     * Passed unchanged to the header's IconButton as its click action.
     */
    public final Function0 onBack;
    /**
     * Read as a Boolean on each composition; true wins over any error or document.
     */
    public final MutableState isLoading;
    /**
     * Read as a String; null or blank text counts as no error.
     */
    public final MutableState errorMessage;
    /**
     * Holds a TermsDocumentDto or null; the document branch reads it once for the check and once
     * for each of its three fields.
     */
    public final MutableState document;

    /**
     * The parameters end with variant, unlike the field order; the three state holders are stored
     * as given and later handed on to the retry handler.
     */
    public LegalContent(CoroutineScope scope, Function0 onBack, MutableState isLoading, MutableState errorMessage, MutableState document, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.onBack = onBack;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.document = document;
    }

    /**
     * Returns Unit in every case; composerObj must be a Composer and changedObj an Integer,
     * otherwise the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // For changed 2 the low bits equal 2 and the first argument is false; for 0 or
                    // 1 it is true. When shouldExecute returns false the whole body is skipped
                    // through skipToGroupEnd.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The column fills the screen and scrolls vertically with a scroll state
                        // that starts at 0, so long document text can be read in full.
                        Modifier scrollModifier = ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        // f and f2 serve as the column padding and again as spacer sizes below, f2
                        // after the date line and f before the footer, so changing either moves
                        // both.
                        float f = 20;
                        float f2 = 14;
                        Modifier paddedModifier = y.c_2.w(scrollModifier, f, f2);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Standard node emission: createNode on first insertion, useNode when
                        // recomposing the existing node; the setter calls that follow update its
                        // measure policy, locals, key hash and modifier before its children are
                        // emitted.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        q_2.G(columnPolicy, composer, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        q_2.G(locals, composer, setLocals);
                                                Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        q_2.w(composer, hashCode, setHash);
                        Function1 reuse = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        q_2.C(composer, reuse);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        q_2.G(columnModifier, composer, setModifier);
                        Modifier modifier = Modifier.Companion;
                        Modifier fullWidth = q1_2.d(modifier, 1.0F);
                        // Header row spans the full width, spreads its children with SpaceBetween
                        // and centers them vertically.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                        int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fullWidth);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        q_2.G(rowPolicy, composer, setMeasurePolicy);
                        q_2.G(locals1, composer, setLocals);
                        q_2.w(composer, hashCode1, setHash);
                        q_2.C(composer, reuse);
                        q_2.G(rowModifier, composer, setModifier);
                        // The back button's icon content comes from getFadeInSpec here and from
                        // getFadeOutSpec in the terms branch.
                        Function2 backIcon = ScreenComponentsKt.getFadeInSpec();
                        IconButtonKt.IconButton(this.onBack, null, false, null, null, null, backIcon, composer, 1572864, 62);
                        TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleLarge();
                        FontWeight titleWeight = FontWeight.Companion.getBold();
                        // Title uses titleLarge with bold weight; titleWeight is reused for the
                        // document title below.
                        o8_2.b("Privacy Policy", null, 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 1572870, 0, 131006);
                        // Fixed 48-unit element after the title, the third child of the
                        // SpaceBetween row.
                        y.c_2.g(q1_2.n(modifier, 48), composer);
                        // Ends the header row, so the divider and body are added to the outer
                        // column.
                        composer.endNode();
                        // Divider in onSurface at 15% alpha, with the padding given by y.c_2.z.
                        LegalBridges.horizontalDivider(y.c_2.z(modifier, 0.0F, 4, 0.0F, 16, 5), u_2.c(0.15F, ((AppColors) composer.consume(AppColorsKey.local)).onSurface), composer);
                        MutableState isLoading = this.isLoading;
                        // Loading has priority: while true, neither the error nor the document is
                        // read, so an old error stays hidden until loading ends.
                        if ((Boolean) isLoading.getValue()) {
                            // Each body opens a replace group with its own key, so switching
                            // between loader, error and document replaces the content rather than
                            // matching it against the previous body.
                            composer.startReplaceGroup(847505706);
                            ScreenComponentsKt.showSkeletonLoader(composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            MutableState errorMessage = this.errorMessage;
                            String error = (String) errorMessage.getValue();
                            MutableState document = this.document;
                            String empty = "";
                            // isBlank treats whitespace-only text as no error: with "  " the code
                            // falls through to the document branch.
                            if (error != null && !StringsKt.isBlank(error)) {
                                composer.startReplaceGroup(847629365);
                                String message = (String) errorMessage.getValue();
                                // Re-reads the state and falls back to the empty string if it is
                                // null.
                                String messageText = message != null ? message : empty;
                                TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
                                // Error text uses the theme's error color with bodyMedium.
                                o8_2.b(messageText, null, ((AppColors) composer.consume(AppColorsKey.local)).error, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                        0, bodyStyle, composer, 0, 0, 131066);
                                y.c_2.g(q1_2.f(modifier, 12), composer);
                                CoroutineScope scope = this.scope;
                                // Only scope is compared, so the remembered handler keeps the
                                // state holders it was built with until scope changes or nothing
                                // is remembered yet; variant 0 matches this branch.
                                boolean scopeChanged = composer.changedInstance(scope);
                                Object retryHandler = composer.rememberedValue();
                                if (scopeChanged || retryHandler == Composer.Companion.getEmpty()) {
                                    LinkClickHandler handler = new LinkClickHandler(scope, isLoading, errorMessage,
                                            document, 0);
                                    composer.updateRememberedValue(handler);
                                    retryHandler = handler;
                                }
                                // Button content comes from getSlideInSpec.
                                ButtonKt.Button((Function0) retryHandler, null, false, null, null, null, null, null, null,
                                        ScreenComponentsKt.getSlideInSpec(), composer, 805306368, 510);
                                composer.endReplaceGroup();
                            } else {
                                State documentState = document;
                                // Reached only when not loading and without a non-blank error.
                                if ((TermsDocumentDto) documentState.getValue() != null) {
                                    composer.startReplaceGroup(848131472);
                                    TermsDocumentDto current = (TermsDocumentDto) documentState.getValue();
                                    // content stays null unless the third read finds a document.
                                    String content = null;
                                    String title;
                                    if (current != null) {
                                        title = current.getTitle();
                                    } else {
                                        title = null;
                                    }
                                    // Title, date and content each fall back to the empty string
                                    // when the DTO returns null for them.
                                    String titleText = title == null ? "" : title;
                                    TextStyle headlineStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium();
                                    o8_2.b(titleText, null, ((AppColors) composer.consume(AppColorsKey.local)).onBackground, 0L, null, titleWeight, 0L, null, 0L, 0,
                                            false, 0, 0, headlineStyle, composer, 1572864, 0, 131002);
                                    y.c_2.g(q1_2.f(modifier, 8), composer);
                                    TermsDocumentDto current2 = (TermsDocumentDto) documentState.getValue();
                                    String effectiveDate;
                                    if (current2 != null) {
                                        effectiveDate = current2.getEffectiveDate();
                                    } else {
                                        effectiveDate = null;
                                    }
                                    // A null effective date still shows the prefix alone,
                                    // "Effective date: "; any other value is appended right after
                                    // the colon and space.
                                    String dateText = "Effective date: ".concat(effectiveDate == null ? "" : effectiveDate);
                                    TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall();
                                    // Secondary text uses onSurface at 70% alpha, the same as the
                                    // footer; the body content below uses 88%.
                                    o8_2.b(dateText, null, u_2.c(0.7F, ((AppColors) composer.consume(AppColorsKey.local)).onSurface), 0L, null, null, 0L, null,
                                            0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                                    y.c_2.g(q1_2.f(modifier, f2), composer);
                                    TermsDocumentDto current3 = (TermsDocumentDto) documentState.getValue();
                                    if (current3 != null) {
                                        content = current3.getContent();
                                    }
                                    String contentText = content == null ? "" : content;
                                    TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
                                    o8_2.b(contentText, null, u_2.c(0.88F, ((AppColors) composer.consume(AppColorsKey.local)).onSurface), 0L, null, null, 0L,
                                            null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                                    // f, 20, separates the content from the footer.
                                    y.c_2.g(q1_2.f(modifier, f), composer);
                                    TextStyle footerStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelSmall();
                                    long footerColor = u_2.c(0.7F, ((AppColors) composer.consume(AppColorsKey.local)).onSurface);
                                    // The footer spans the full width and takes its alignment from
                                    // TagPickerBridges.textAlign(3).
                                    o8_2.b("Using the app means you confirm you have read and accepted our Privacy Policy.",
                                            q1_2.d(modifier, 1.0F), footerColor, 0L, null, null, 0L, TagPickerBridges.textAlign(3), 0L,
                                            0, false, 0, 0, footerStyle, composer, 54, 0, 130040);
                                } else {
                                    // A null document with no error and no loading yields an empty
                                    // replace group, so the endReplaceGroup below stays balanced.
                                    composer.startReplaceGroup(843401864);
                                }
                                // Closes whichever group the else branch opened, the document
                                // group or the empty one.
                                composer.endReplaceGroup();
                            }
                        }
                        // Closes the outer column opened at the top of this branch.
                        composer.endNode();
                    } else {
                        // The previous content is kept as it is; nothing in this branch reads the
                        // states.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Terms and conditions: the same structure as case 0, with its own group keys, icon,
            // placeholder, button content, texts and handler variant 1.
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier scrollModifier = ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        // Same padding and spacer values as case 0; change them in both branches
                        // to keep the two screens alike.
                        float f = 20;
                        float f2 = 14;
                        Modifier paddedModifier = y.c_2.w(scrollModifier, f, f2);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        q_2.G(columnPolicy, composer, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        q_2.G(locals, composer, setLocals);
                                                Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        q_2.w(composer, hashCode, setHash);
                        Function1 reuse = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        q_2.C(composer, reuse);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        q_2.G(columnModifier, composer, setModifier);
                        Modifier modifier = Modifier.Companion;
                        Modifier fullWidth = q1_2.d(modifier, 1.0F);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                        int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fullWidth);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        q_2.G(rowPolicy, composer, setMeasurePolicy);
                        q_2.G(locals1, composer, setLocals);
                        q_2.w(composer, hashCode1, setHash);
                        q_2.C(composer, reuse);
                        q_2.G(rowModifier, composer, setModifier);
                        // Icon content comes from getFadeOutSpec instead of getFadeInSpec.
                        Function2 backIcon = ScreenComponentsKt.getFadeOutSpec();
                        IconButtonKt.IconButton(this.onBack, null, false, null, null, null, backIcon, composer, 1572864, 62);
                        TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleLarge();
                        FontWeight titleWeight = FontWeight.Companion.getBold();
                        // Same style and weight as the case 0 title; only the text differs.
                        o8_2.b("Terms & Conditions", null, 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 1572870, 0, 131006);
                        y.c_2.g(q1_2.n(modifier, 48), composer);
                        composer.endNode();
                        LegalBridges.horizontalDivider(y.c_2.z(modifier, 0.0F, 4, 0.0F, 16, 5), u_2.c(0.15F, ((AppColors) composer.consume(AppColorsKey.local)).onSurface), composer);
                        MutableState isLoading = this.isLoading;
                        // Same priority as case 0: loading hides both error and document.
                        if ((Boolean) isLoading.getValue()) {
                            composer.startReplaceGroup(922062890);
                            // This branch shows showShimmerPlaceholder, not the skeleton loader
                            // used in case 0.
                            ScreenComponentsKt.showShimmerPlaceholder(composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            MutableState errorMessage = this.errorMessage;
                            String error = (String) errorMessage.getValue();
                            MutableState document = this.document;
                            String empty = "";
                            // Whitespace-only error text again falls through to the document body.
                            if (error != null && !StringsKt.isBlank(error)) {
                                composer.startReplaceGroup(922186487);
                                String message = (String) errorMessage.getValue();
                                String messageText = message != null ? message : empty;
                                TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
                                o8_2.b(messageText, null, ((AppColors) composer.consume(AppColorsKey.local)).error, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                        0, bodyStyle, composer, 0, 0, 131066);
                                y.c_2.g(q1_2.f(modifier, 12), composer);
                                CoroutineScope scope = this.scope;
                                // Same remember rule as case 0, but the handler is built with
                                // variant 1 so it reloads through the other DocumentLoadTask
                                // variant.
                                boolean scopeChanged = composer.changedInstance(scope);
                                Object retryHandler = composer.rememberedValue();
                                if (scopeChanged || retryHandler == Composer.Companion.getEmpty()) {
                                    LinkClickHandler handler = new LinkClickHandler(scope, isLoading, errorMessage,
                                            document, 1);
                                    composer.updateRememberedValue(handler);
                                    retryHandler = handler;
                                }
                                // Button content comes from getSlideOutSpec.
                                ButtonKt.Button((Function0) retryHandler, null, false, null, null, null, null, null, null,
                                        ScreenComponentsKt.getSlideOutSpec(), composer, 805306368, 510);
                                composer.endReplaceGroup();
                            } else {
                                State documentState = document;
                                // Only reached when not loading and no non-blank error is set.
                                if ((TermsDocumentDto) documentState.getValue() != null) {
                                    composer.startReplaceGroup(922686455);
                                    TermsDocumentDto current = (TermsDocumentDto) documentState.getValue();
                                    String content = null;
                                    String title;
                                    if (current != null) {
                                        title = current.getTitle();
                                    } else {
                                        title = null;
                                    }
                                    String titleText = title == null ? "" : title;
                                    TextStyle headlineStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium();
                                    o8_2.b(titleText, null, ((AppColors) composer.consume(AppColorsKey.local)).onBackground, 0L, null, titleWeight, 0L, null, 0L, 0,
                                            false, 0, 0, headlineStyle, composer, 1572864, 0, 131002);
                                    y.c_2.g(q1_2.f(modifier, 8), composer);
                                    TermsDocumentDto current2 = (TermsDocumentDto) documentState.getValue();
                                    String effectiveDate;
                                    if (current2 != null) {
                                        effectiveDate = current2.getEffectiveDate();
                                    } else {
                                        effectiveDate = null;
                                    }
                                    // Same fallback as case 0: a null date leaves just "Effective
                                    // date: ".
                                    String dateText = "Effective date: ".concat(effectiveDate == null ? "" : effectiveDate);
                                    TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall();
                                    o8_2.b(dateText, null, u_2.c(0.7F, ((AppColors) composer.consume(AppColorsKey.local)).onSurface), 0L, null, null, 0L, null,
                                            0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                                    y.c_2.g(q1_2.f(modifier, f2), composer);
                                    TermsDocumentDto current3 = (TermsDocumentDto) documentState.getValue();
                                    if (current3 != null) {
                                        content = current3.getContent();
                                    }
                                    String contentText = content == null ? "" : content;
                                    TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
                                    o8_2.b(contentText, null, u_2.c(0.88F, ((AppColors) composer.consume(AppColorsKey.local)).onSurface), 0L, null, null, 0L,
                                            null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                                    y.c_2.g(q1_2.f(modifier, f), composer);
                                    TextStyle footerStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelSmall();
                                    long footerColor = u_2.c(0.7F, ((AppColors) composer.consume(AppColorsKey.local)).onSurface);
                                    // Footer refers to these terms rather than the privacy policy.
                                    o8_2.b("Using the app means you confirm you have read and accepted these terms.",
                                            q1_2.d(modifier, 1.0F), footerColor, 0L, null, null, 0L, TagPickerBridges.textAlign(3), 0L,
                                            0, false, 0, 0, footerStyle, composer, 54, 0, 130040);
                                } else {
                                    // Empty group for the null-document case, keeping start and
                                    // end calls paired.
                                    composer.startReplaceGroup(917958056);
                                }
                                composer.endReplaceGroup();
                            }
                        }
                        // Ends the outer column of the terms branch.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
