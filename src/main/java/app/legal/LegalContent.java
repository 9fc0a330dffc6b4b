package app.legal;

import b3.k_2;

import ib.i0_2;

import app.lambda.l_2;

import app.async.d0_2;

import m1.o_2;
import m1.r_2;

import app.network.TermsDocumentDto;

import app.ui2.g0_2;

import app.input2.m_2;

import t1.u_2;

import app.ui.settings.o8_2;
import app.ui.settings.t_2;

import x2.m0_2;

import y.i;
import y.l1_2;
import y.m1_2;
import y.q1_2;
import y.q_2;

import y0.h1_2;
import y0.o2;
import y0.p_2;
import y0.t0;

/**
 * Content of a legal document screen: a header row, a divider, then a loading, error or document
 * body, all in one scrolling column. The state holders are shared with LinkClickHandler, so a
 * retry changes what is drawn here.
 */
public final class LegalContent implements yb.e_2 {
    // 0 shows the privacy policy, any other value the terms and conditions.
    public final int variant;
    public final d0_2 scope;
    public final yb.a_2 onBack;
    public final t0 isLoading;
    public final t0 errorMessage;
    public final t0 document;

    public LegalContent(d0_2 scope, yb.a_2 onBack, t0 isLoading, t0 errorMessage, t0 document, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.onBack = onBack;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.document = document;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                {
                    p_2 composer = (p_2) composerObj;
                    int changed = (Integer) changedObj;
                    // The body runs unless the low two bits of changed equal 2 and the composer
                    // allows skipping. In that case V skips the whole group.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // The column fills the screen and scrolls. Its padding of 20 and 14 reuses
                        // f and f2, which also size the spacers after the content and after the
                        // date.
                        r_2 scrollModifier = m_2.q(q1_2.c, l_2.j0(composer), true);
                        float f = 20;
                        float f2 = 14;
                        r_2 paddedModifier = y.c_2.w(scrollModifier, f, f2);
                        y.r_2 columnPolicy = q_2.a(i.c, m1.c_2.q, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        h1_2 locals = composer.l();
                        r_2 columnModifier = m1.a_2.c(paddedModifier, composer);
                        m2.h_2.h.getClass();
                        m2.f_2 constructor = m2.g_2.b;
                        // The node is created on the first pass and reused on later ones. Each f0
                        // here is closed by a p(true): the row after its spacer, the column at the
                        // end of the branch.
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        m2.e_2 setMeasurePolicy = m2.g_2.f;
                        y0.q_2.G(columnPolicy, composer, setMeasurePolicy);
                        m2.e_2 setLocals = m2.g_2.e;
                        y0.q_2.G(locals, composer, setLocals);
                        Integer hashKey = hashCode;
                        m2.e_2 setHash = m2.g_2.g;
                        y0.q_2.w(composer, hashKey, setHash);
                        m2.d_2 reuse = m2.g_2.h;
                        y0.q_2.C(composer, reuse);
                        m2.e_2 setModifier = m2.g_2.d;
                        y0.q_2.G(columnModifier, composer, setModifier);
                        o_2 modifier = o_2.a;
                        r_2 fullWidth = q1_2.d(modifier, 1.0F);
                        m1_2 rowPolicy = l1_2.a(i.f, m1.c_2.o, composer, 54);
                        int hashCode1 = Long.hashCode(composer.T);
                        h1_2 locals1 = composer.l();
                        r_2 rowModifier = m1.a_2.c(fullWidth, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(rowPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(locals1, composer, setLocals);
                        g0_2.u(hashCode1, composer, setHash, composer, reuse);
                        y0.q_2.G(rowModifier, composer, setModifier);
                        g1.g_2 backIcon = ScreenComponents.fadeInSpec;
                        // The back button calls onBack directly, with no state change first.
                        t_2.f(this.onBack, null, false, null, null, backIcon, composer, 1572864, 62);
                        m0_2 titleStyle = t_2.s(composer).g;
                        k_2 titleWeight = k_2.k;
                        o8_2.b("Privacy Policy", null, 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 1572870, 0, 131006);
                        // A spacer sized 48 ends the header row.
                        y.c_2.g(q1_2.n(modifier, 48), composer);
                        composer.p(true);
                        // The divider is drawn at 0.15 alpha of the theme color, with padding 4
                        // and 16.
                        t_2.e(y.c_2.z(modifier, 0.0F, 4, 0.0F, 16, 5), 0.0F, u_2.c(0.15F, t_2.p(composer).q),
                                composer, 6, 2);
                        t0 isLoading = this.isLoading;
                        // Loading takes precedence. While isLoading is true, neither an error nor
                        // the document is drawn.
                        if ((Boolean) isLoading.getValue()) {
                            // Each branch opens a group under its own key and closes it before
                            // leaving. Switching between loading, error and document therefore
                            // replaces the content instead of reusing its slots. The keys must
                            // stay distinct.
                            composer.b0(847505706);
                            ScreenComponents.showSkeletonLoader(0, composer);
                            composer.p(false);
                        } else {
                            t0 errorMessage = this.errorMessage;
                            String error = (String) errorMessage.getValue();
                            t0 document = this.document;
                            String empty = "";
                            // A null error, or one for which y0 is true, counts as no error and
                            // falls through to the document branch.
                            if (error != null && !hc.m_2.y0(error)) {
                                composer.b0(847629365);
                                String message = (String) errorMessage.getValue();
                                // The error is read again here, and a null at this point is shown
                                // as an empty string.
                                String messageText = message != null ? message : empty;
                                m0_2 bodyStyle = t_2.s(composer).k;
                                o8_2.b(messageText, null, t_2.p(composer).w, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                        0, bodyStyle, composer, 0, 0, 131066);
                                y.c_2.g(q1_2.f(modifier, 12), composer);
                                d0_2 scope = this.scope;
                                // The retry handler is remembered across passes. It is rebuilt
                                // only on the first run or when scope changes. It carries variant
                                // 0, so a retry reloads the privacy policy.
                                boolean scopeChanged = composer.h(scope);
                                Object retryHandler = composer.P();
                                if (scopeChanged || retryHandler == y0.l_2.a) {
                                    LinkClickHandler handler = new LinkClickHandler(scope, isLoading, errorMessage,
                                            document, 0);
                                    composer.m0(handler);
                                    retryHandler = handler;
                                }
                                t_2.b((yb.a_2) retryHandler, null, false, null, null, null, null, null, null,
                                        ScreenComponents.slideInSpec, composer, 805306368, 510);
                                composer.p(false);
                            } else {
                                o2 documentState = document;
                                // With no error and no document, nothing is drawn. A group under
                                // its own key is still opened, so the p(false) that follows stays
                                // balanced.
                                if ((TermsDocumentDto) documentState.getValue() != null) {
                                    composer.b0(848131472);
                                    TermsDocumentDto current = (TermsDocumentDto) documentState.getValue();
                                    // Each field comes from a fresh getValue. A null document or
                                    // null field is shown as an empty string, never as "null".
                                    String content = null;
                                    String title;
                                    if (current != null) {
                                        title = current.title;
                                    } else {
                                        title = null;
                                    }
                                    String titleText = title == null ? "" : title;
                                    m0_2 headlineStyle = t_2.s(composer).h;
                                    o8_2.b(titleText, null, t_2.p(composer).o, 0L, null, titleWeight, 0L, null, 0L, 0,
                                            false, 0, 0, headlineStyle, composer, 1572864, 0, 131002);
                                    y.c_2.g(q1_2.f(modifier, 8), composer);
                                    TermsDocumentDto current2 = (TermsDocumentDto) documentState.getValue();
                                    String effectiveDate;
                                    if (current2 != null) {
                                        effectiveDate = current2.effectiveDate;
                                    } else {
                                        effectiveDate = null;
                                    }
                                    // A null effectiveDate gives "Effective date: " with nothing
                                    // after it.
                                    String dateText = "Effective date: ".concat(effectiveDate == null ? "" : effectiveDate);
                                    m0_2 labelStyle = t_2.s(composer).l;
                                    // The date and footer use 0.7 alpha of the theme color, and
                                    // the body uses 0.88.
                                    o8_2.b(dateText, null, u_2.c(0.7F, t_2.p(composer).q), 0L, null, null, 0L, null,
                                            0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                                    y.c_2.g(q1_2.f(modifier, f2), composer);
                                    TermsDocumentDto current3 = (TermsDocumentDto) documentState.getValue();
                                    if (current3 != null) {
                                        content = current3.content;
                                    }
                                    String contentText = content == null ? "" : content;
                                    m0_2 bodyStyle = t_2.s(composer).k;
                                    o8_2.b(contentText, null, u_2.c(0.88F, t_2.p(composer).q), 0L, null, null, 0L,
                                            null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                                    y.c_2.g(q1_2.f(modifier, f), composer);
                                    m0_2 footerStyle = t_2.s(composer).o;
                                    long footerColor = u_2.c(0.7F, t_2.p(composer).q);
                                    // The footer spans the full width. Its wording names the
                                    // privacy policy.
                                    o8_2.b("Using the app means you confirm you have read and accepted our Privacy Policy.",
                                            q1_2.d(modifier, 1.0F), footerColor, 0L, null, null, 0L, new i3.k_2(3), 0L,
                                            0, false, 0, 0, footerStyle, composer, 54, 0, 130040);
                                } else {
                                    composer.b0(843401864);
                                }
                                composer.p(false);
                            }
                        }
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return i0_2.a;
                }
            // This has the same layout as the privacy policy. Only the title, footer wording,
            // loading placeholder, back icon, retry spec and group keys differ.
            default:
                {
                    p_2 composer = (p_2) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        r_2 scrollModifier = m_2.q(q1_2.c, l_2.j0(composer), true);
                        float f = 20;
                        float f2 = 14;
                        r_2 paddedModifier = y.c_2.w(scrollModifier, f, f2);
                        y.r_2 columnPolicy = q_2.a(i.c, m1.c_2.q, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        h1_2 locals = composer.l();
                        r_2 columnModifier = m1.a_2.c(paddedModifier, composer);
                        m2.h_2.h.getClass();
                        m2.f_2 constructor = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        m2.e_2 setMeasurePolicy = m2.g_2.f;
                        y0.q_2.G(columnPolicy, composer, setMeasurePolicy);
                        m2.e_2 setLocals = m2.g_2.e;
                        y0.q_2.G(locals, composer, setLocals);
                        Integer hashKey = hashCode;
                        m2.e_2 setHash = m2.g_2.g;
                        y0.q_2.w(composer, hashKey, setHash);
                        m2.d_2 reuse = m2.g_2.h;
                        y0.q_2.C(composer, reuse);
                        m2.e_2 setModifier = m2.g_2.d;
                        y0.q_2.G(columnModifier, composer, setModifier);
                        o_2 modifier = o_2.a;
                        r_2 fullWidth = q1_2.d(modifier, 1.0F);
                        m1_2 rowPolicy = l1_2.a(i.f, m1.c_2.o, composer, 54);
                        int hashCode1 = Long.hashCode(composer.T);
                        h1_2 locals1 = composer.l();
                        r_2 rowModifier = m1.a_2.c(fullWidth, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(rowPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(locals1, composer, setLocals);
                        g0_2.u(hashCode1, composer, setHash, composer, reuse);
                        y0.q_2.G(rowModifier, composer, setModifier);
                        g1.g_2 backIcon = ScreenComponents.fadeOutSpec;
                        t_2.f(this.onBack, null, false, null, null, backIcon, composer, 1572864, 62);
                        m0_2 titleStyle = t_2.s(composer).g;
                        k_2 titleWeight = k_2.k;
                        o8_2.b("Terms & Conditions", null, 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 1572870, 0, 131006);
                        y.c_2.g(q1_2.n(modifier, 48), composer);
                        composer.p(true);
                        t_2.e(y.c_2.z(modifier, 0.0F, 4, 0.0F, 16, 5), 0.0F, u_2.c(0.15F, t_2.p(composer).q),
                                composer, 6, 2);
                        t0 isLoading = this.isLoading;
                        // While loading, this screen shows the shimmer placeholder instead of the
                        // skeleton loader.
                        if ((Boolean) isLoading.getValue()) {
                            composer.b0(922062890);
                            ScreenComponents.showShimmerPlaceholder(0, composer);
                            composer.p(false);
                        } else {
                            t0 errorMessage = this.errorMessage;
                            String error = (String) errorMessage.getValue();
                            t0 document = this.document;
                            String empty = "";
                            // A null error, or one for which y0 is true, counts as no error here
                            // too.
                            if (error != null && !hc.m_2.y0(error)) {
                                composer.b0(922186487);
                                String message = (String) errorMessage.getValue();
                                String messageText = message != null ? message : empty;
                                m0_2 bodyStyle = t_2.s(composer).k;
                                o8_2.b(messageText, null, t_2.p(composer).w, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                        0, bodyStyle, composer, 0, 0, 131066);
                                y.c_2.g(q1_2.f(modifier, 12), composer);
                                d0_2 scope = this.scope;
                                boolean scopeChanged = composer.h(scope);
                                Object retryHandler = composer.P();
                                // The handler is built with variant 1, so a retry reloads the
                                // terms and not the privacy policy.
                                if (scopeChanged || retryHandler == y0.l_2.a) {
                                    LinkClickHandler handler = new LinkClickHandler(scope, isLoading, errorMessage,
                                            document, 1);
                                    composer.m0(handler);
                                    retryHandler = handler;
                                }
                                t_2.b((yb.a_2) retryHandler, null, false, null, null, null, null, null, null,
                                        ScreenComponents.slideOutSpec, composer, 805306368, 510);
                                composer.p(false);
                            } else {
                                o2 documentState = document;
                                // An empty document still opens its own group, keeping open and
                                // close balanced.
                                if ((TermsDocumentDto) documentState.getValue() != null) {
                                    composer.b0(922686455);
                                    TermsDocumentDto current = (TermsDocumentDto) documentState.getValue();
                                    String content = null;
                                    String title;
                                    if (current != null) {
                                        title = current.title;
                                    } else {
                                        title = null;
                                    }
                                    String titleText = title == null ? "" : title;
                                    m0_2 headlineStyle = t_2.s(composer).h;
                                    o8_2.b(titleText, null, t_2.p(composer).o, 0L, null, titleWeight, 0L, null, 0L, 0,
                                            false, 0, 0, headlineStyle, composer, 1572864, 0, 131002);
                                    y.c_2.g(q1_2.f(modifier, 8), composer);
                                    TermsDocumentDto current2 = (TermsDocumentDto) documentState.getValue();
                                    String effectiveDate;
                                    if (current2 != null) {
                                        effectiveDate = current2.effectiveDate;
                                    } else {
                                        effectiveDate = null;
                                    }
                                    String dateText = "Effective date: ".concat(effectiveDate == null ? "" : effectiveDate);
                                    m0_2 labelStyle = t_2.s(composer).l;
                                    o8_2.b(dateText, null, u_2.c(0.7F, t_2.p(composer).q), 0L, null, null, 0L, null,
                                            0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                                    y.c_2.g(q1_2.f(modifier, f2), composer);
                                    TermsDocumentDto current3 = (TermsDocumentDto) documentState.getValue();
                                    if (current3 != null) {
                                        content = current3.content;
                                    }
                                    String contentText = content == null ? "" : content;
                                    m0_2 bodyStyle = t_2.s(composer).k;
                                    o8_2.b(contentText, null, u_2.c(0.88F, t_2.p(composer).q), 0L, null, null, 0L,
                                            null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                                    y.c_2.g(q1_2.f(modifier, f), composer);
                                    m0_2 footerStyle = t_2.s(composer).o;
                                    long footerColor = u_2.c(0.7F, t_2.p(composer).q);
                                    o8_2.b("Using the app means you confirm you have read and accepted these terms.",
                                            q1_2.d(modifier, 1.0F), footerColor, 0L, null, null, 0L, new i3.k_2(3), 0L,
                                            0, false, 0, 0, footerStyle, composer, 54, 0, 130040);
                                } else {
                                    composer.b0(917958056);
                                }
                                composer.p(false);
                            }
                        }
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return i0_2.a;
                }
        }
    }
}
