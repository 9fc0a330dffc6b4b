/*
 * Builds a column holding, in order: an optional attachment row, a row with two attach actions,
 * the text value with its change handler and a send action, and an optional error line. All inputs
 * are captured at construction and read on each invoke. Callbacks built from vm, the two
 * launchers, conversationId and role are remembered and reused until one of their inputs changes.
 * The attachment row shows an uploading text while uploading is true; otherwise it shows an icon,
 * the file name and a clear action. The error line takes a dismissible form when n0 matches
 * "prohibited".
 */
package app.chat;

import app.answer.tiers.StatusScreensKt;
import app.network.Role;
import app.payouts.PaymentComposablesKt;

import k2.r0;

import app.ui.settings.a3_2;
import app.ui.settings.b1_2;
import app.ui.settings.c1_2;
import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o5_2;
import app.ui.settings.o8_2;
import app.ui.settings.u5_2;

import x2.m0_2;

import y.l1_2;
import y.m1_2;
import y.q1_2;
import y.y0_2;

import y0.h1_2;
import y0.p2;

public final class MessageContent implements yb.e_2 {
    /**
     * Read for attachmentUrl and uploading, which decide whether the attachment row appears and
     * what it shows.
     */
    public final ChatUiState $uiState;
    /**
     * An error line is drawn only when this is non-null and y0(error) is false.
     */
    public final String $error;
    /**
     * Captured by the clear, text-change, send and dismiss callbacks. Each is rebuilt when h(vm)
     * reports a change.
     */
    public final ConversationViewModel $vm;
    public final c.o_2 $mediaLauncher;
    /**
     * Gates both attach actions and the send action, in each case together with !uploading.
     */
    public final boolean $enabled;
    public final c.o_2 $fileLauncher;
    public final String $text;
    public final String $conversationId;
    public final Role $role;
    /**
     * When true, the send action is disabled whatever the text or attachment.
     */
    public final boolean $isCompact;

    public MessageContent(ChatUiState uiState, String error, ConversationViewModel vm, c.o_2 mediaLauncher, boolean enabled,
            c.o_2 fileLauncher, String text, String conversationId, Role role, boolean isCompact) {
        this.$uiState = uiState;
        this.$error = error;
        this.$vm = vm;
        this.$mediaLauncher = mediaLauncher;
        this.$enabled = enabled;
        this.$fileLauncher = fileLauncher;
        this.$text = text;
        this.$conversationId = conversationId;
        this.$role = role;
        this.$isCompact = isCompact;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        y0.p_2 composer = (y0.p_2) o1;
        int changed = (Integer) o2;
        m1.i verticalAlignment = m1.c_2.o;
        // Tests bit 1 and whether (changed & 3) differs from 2. When S returns false, the whole
        // body is replaced by the V() call at the end.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            m1.o_2 modifier = m1.o_2.a;
            m1.r_2 fillWidth = q1_2.d(modifier, 1.0F);
            // This single value 8 is used three times: as the second padding argument, as the
            // attachment row spacing and as the clip radius of the attachment box.
            float spacing = 8;
            m1.r_2 padded = y.c_2.r(y.c_2.w(fillWidth, 16, spacing));
            y.r_2 columnPolicy = y.q_2.a(y.i.c, m1.c_2.q, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            h1_2 localMap = composer.l();
            m1.r_2 resolved = m1.a_2.c(padded, composer);
            m2.h_2.h.getClass();
            // constructor and the m2.g_2 setters below are fetched once and reused for every
            // nested node in this method.
            m2.f_2 constructor = m2.g_2.b;
            // Every f0() is closed by a later p(true). This column closes at the end of the S
            // branch, the attachment row after its inner group, the icon box right after its icon,
            // and the button row after the send action. Adding or removing a node must keep these
            // pairs.
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            m2.e_2 setMeasurePolicy = m2.g_2.f;
            y0.q_2.G(columnPolicy, composer, setMeasurePolicy);
            m2.e_2 setLocalMap = m2.g_2.e;
            y0.q_2.G(localMap, composer, setLocalMap);
            Integer keyHashValue = keyHash;
            m2.e_2 setKeyHash = m2.g_2.g;
            y0.q_2.w(composer, keyHashValue, setKeyHash);
            m2.d_2 nodeCheck = m2.g_2.h;
            y0.q_2.C(composer, nodeCheck);
            m2.e_2 setModifier = m2.g_2.d;
            y0.q_2.G(resolved, composer, setModifier);
            ChatUiState state = this.$uiState;
            String attachmentUrl = state.attachmentUrl;
            boolean uploading = state.uploading;
            ConversationViewModel vm = this.$vm;
            y0.e_2 empty = y0.l_2.a;
            // The attachment row exists only while uploading or when an attachment is set.
            // Otherwise a group with key -1078677901 is opened and closed at once by the p(false)
            // below.
            if (!uploading && attachmentUrl == null) {
                composer.b0(-1078677901);
                composer.p(false);
            } else {
                // Each b0(key) is matched by a p(false) on the same path. This one is closed by
                // the p(false) that follows the row's p(true).
                composer.b0(-1059465992);
                m1.r_2 rowModifier = y.c_2.z(q1_2.d(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 6, 7);
                m1_2 rowPolicy = l1_2.a(y.i.g(spacing), verticalAlignment, composer, 54);
                int keyHash1 = Long.hashCode(composer.T);
                h1_2 localMap1 = composer.l();
                m1.r_2 resolved1 = m1.a_2.c(rowModifier, composer);
                composer.f0();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.p0();
                }
                y0.q_2.G(rowPolicy, composer, setMeasurePolicy);
                y0.q_2.G(localMap1, composer, setLocalMap);
                r.g0_2.u(keyHash1, composer, setKeyHash, composer, nodeCheck);
                y0.q_2.G(resolved1, composer, setModifier);
                // uploading takes precedence over attachmentUrl: while an upload runs, the file
                // box is not drawn even if a URL is already set.
                if (uploading) {
                    composer.b0(-875518309);
                    u5_2.a(q1_2.j(modifier, 32), 0L, 2, 0L, 0, 0.0F, composer, 390, 58);
                    m0_2 style = ((e9_2) composer.j(f9.a)).o;
                    o8_2.b("Uploading\u2026", null, ((b1_2) composer.j(c1_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, style, composer, 6, 0, 131066);
                    composer.p(false);
                } else {
                    if (attachmentUrl != null) {
                        composer.b0(-875001880);
                        m1.r_2 clipped = q1.h_2.b(q1_2.j(modifier, 48), e0.e_2.a(spacing));
                        p2 colorsKey = c1_2.a;
                        m1.r_2 boxModifier = t.m_2.g(clipped, ((b1_2) composer.j(colorsKey)).r_3, t1.c0_2.b);
                        r0 boxPolicy = y.m_2.d(m1.c_2.e, false);
                        int keyHash2 = Long.hashCode(composer.T);
                        h1_2 localMap2 = composer.l();
                        m1.r_2 resolved2 = m1.a_2.c(boxModifier, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(boxPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(localMap2, composer, setLocalMap);
                        r.g0_2.u(keyHash2, composer, setKeyHash, composer, nodeCheck);
                        y0.q_2.G(resolved2, composer, setModifier);
                        // The icon choice depends only on QaComposablesKt.isImage(attachmentUrl).
                        // Both icons get the same tint and size 24.
                        z1.f_2 icon = QaComposablesKt.isImage(attachmentUrl) ? s0.c_2.p() : u6.f_2.w();
                        long tint = ((b1_2) composer.j(colorsKey)).a;
                        float iconSize = 24;
                        a3_2.a(432, 0, tint, null, q1_2.j(modifier, iconSize), composer, icon);
                        composer.p(true);
                        // file name after the last '/'
                        String fileName = hc.m_2.W0('/', attachmentUrl, attachmentUrl);
                        m0_2 style = ((e9_2) composer.j(f9.a)).o;
                        long textColor = ((b1_2) composer.j(colorsKey)).q;
                        if (!(1.0F > 0.0)) {
                            z.a_2.a("invalid weight; must be greater than zero");
                        }
                        o8_2.b(fileName, new y0_2(1.0F, true), textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style, composer, 0,
                                24960, 110584);
                        // Rebuilt only when h(vm) is true or P() returned the same object as
                        // empty; otherwise the stored StateActionLambda is reused. Action 1
                        // rewrites uiState through the loop shown in StateActionLambda.
                        boolean changedVm = composer.h(vm);
                        Object clearAction = composer.P();
                        if (changedVm || clearAction == empty) {
                            clearAction = new StateActionLambda(vm, 1);
                            composer.m0(clearAction);
                        }
                        // Sized 24, like the icon, and enabled by the false third argument only as
                        // the callee defines.
                        v0.t_2.f((yb.a_2) clearAction, q1_2.j(modifier, iconSize), false, null, null, QaComposablesKt.clearAttachmentIcon, composer, 1572912, 60);
                    } else {
                        composer.b0(-895034638);
                    }
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            }
            m1.r_2 buttonRowModifier = q1_2.d(modifier, 1.0F);
            m1_2 buttonRowPolicy = l1_2.a(y.i.a, verticalAlignment, composer, 48);
            int keyHash3 = Long.hashCode(composer.T);
            h1_2 localMap3 = composer.l();
            m1.r_2 resolved3 = m1.a_2.c(buttonRowModifier, composer);
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            y0.q_2.G(buttonRowPolicy, composer, setMeasurePolicy);
            y0.q_2.G(localMap3, composer, setLocalMap);
            r.g0_2.u(keyHash3, composer, setKeyHash, composer, nodeCheck);
            y0.q_2.G(resolved3, composer, setModifier);
            c.o_2 mediaLauncher = this.$mediaLauncher;
            // Each launcher gets its own remembered PickMediaAction, 0 for media and 1 for files.
            // Each is rebuilt only when its own launcher changes.
            boolean changedMedia = composer.h(mediaLauncher);
            Object mediaAction = composer.P();
            if (changedMedia || mediaAction == empty) {
                mediaAction = new PickMediaAction(mediaLauncher, 0);
                composer.m0(mediaAction);
            }
            yb.a_2 onPickMedia = (yb.a_2) mediaAction;
            boolean enabled = this.$enabled;
            // Enabled only when enabled is true and no upload is running. AttachLabelContent
            // receives both flags as well.
            v0.t_2.f(onPickMedia, null, enabled && !uploading, null, null, g1.m_2.c(742569037, new AttachLabelContent(0, enabled, uploading), composer), composer, 1572864, 58);
            c.o_2 fileLauncher = this.$fileLauncher;
            boolean changedFile = composer.h(fileLauncher);
            Object fileAction = composer.P();
            if (changedFile || fileAction == empty) {
                fileAction = new PickMediaAction(fileLauncher, 1);
                composer.m0(fileAction);
            }
            v0.t_2.f((yb.a_2) fileAction, null, enabled && !uploading, null, null, g1.m_2.c(570369334, new AttachLabelContent(1, enabled, uploading), composer), composer, 1572864,
                    58);
            e0.d_2 fieldShape = e0.e_2.a(24);
            if (!(1.0F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            y0_2 weight = new y0_2(1.0F, true);
            // ViewModelCallbacks(vm, 0) becomes the handler passed with text and is rebuilt only
            // when vm changes.
            boolean changedVm1 = composer.h(vm);
            Object textAction = composer.P();
            if (changedVm1 || textAction == empty) {
                textAction = new ViewModelCallbacks(vm, 0);
                composer.m0(textAction);
            }
            yb.c_2 onTextChange = (yb.c_2) textAction;
            g1.g_2 placeholder = QaComposablesKt.inputPlaceholder;
            String text = this.$text;
            o5_2.a(text, onTextChange, weight, false, false, null, null, placeholder, null, null, null, null, false, null, null, null, true, 0,
                    0, fieldShape, null, composer, 12582912, 12582912, 6160248);
            y.c_2.g(q1_2.n(modifier, 12), composer);
            boolean changedVm2 = composer.h(vm);
            String conversationId = this.$conversationId;
            // The send action's rebuild key combines vm, conversationId and role. role is checked
            // through its ordinal int.
            boolean changedSend = changedVm2 | composer.f(conversationId);
            Role role = this.$role;
            boolean changedSend1 = changedSend | composer.d(role.ordinal());
            Object sendAction = composer.P();
            if (changedSend1 || sendAction == empty) {
                sendAction = new SendAction(vm, conversationId, role, 1);
                composer.m0(sendAction);
            }
            // Send is enabled only when enabled is true, isCompact is false, no upload is running,
            // and either y0(text) is false or attachmentUrl is non-null. Example: text for which
            // y0 holds, with an attachment set and uploading false, still enables send as long as
            // the first two conditions hold.
            jb.l_2.f(0, null, composer, (yb.a_2) sendAction, enabled && !this.$isCompact && !uploading && (!hc.m_2.y0(text) || attachmentUrl != null));
            composer.p(true);
            String error = this.$error;
            // The null check comes first, so y0 never receives a null error.
            if (error != null && !hc.m_2.y0(error)) {
                composer.b0(-1054126614);
                y.c_2.g(q1_2.f(modifier, 6), composer);
                // Errors matched by n0(error, "prohibited", true) get a dismiss action built from
                // StateActionLambda(vm, 2), which rewrites uiState with the negotiation slot set
                // to null. Any other error is shown by errorText with no action.
                if (hc.m_2.n0(error, "prohibited", true)) {
                    composer.b0(-1053993903);
                    boolean changedVm3 = composer.h(vm);
                    Object dismissAction = composer.P();
                    if (changedVm3 || dismissAction == empty) {
                        dismissAction = new StateActionLambda(vm, 2);
                        composer.m0(dismissAction);
                    }
                    PaymentComposablesKt.dismissibleError(error, null, (yb.a_2) dismissAction, composer, 0);
                    composer.p(false);
                } else {
                    composer.b0(-1053765960);
                    StatusScreensKt.errorText(error, null, composer, 0, 2);
                    composer.p(false);
                }
            } else {
                composer.b0(-1078677901);
            }
            composer.p(false);
            composer.p(true);
        } else {
            // Reached when S returns false; none of the column is built on this pass.
            composer.V();
        }
        return ib.i0_2.a;
    }
}
