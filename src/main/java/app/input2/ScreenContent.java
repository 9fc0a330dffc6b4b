/*
 * Many small two-argument bodies sit behind one Function2.invoke, picked by the kind fixed at
 * construction. Kind 0 reads the index from a ListScrollState, kinds 22 to 25 call one of four
 * methods on a k2.q0_2, and kind 26 reads a t6_2 held inside an s6_2. Every other kind treats the
 * first argument as a composer and emits text, icons or layout nodes. Most composer kinds share
 * one guard on the changed flags, and any kind outside 0 to 28 falls through to the default badge
 * body.
 */
package app.input2;

import app.info.SpacingInfo;
import app.info.TextStyleDefaults;
import ib.Unit;
import app.i18n.I18n;
import app.profile.ProfileScreensKt;
import app.ui.settings.a3_2;
import app.ui.settings.b3_2;
import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o2;
import app.ui.settings.o8_2;
import app.ui.settings.s6_2;
import app.ui.settings.t6_2;
import app.ui.settings.u5_2;
import app.ask.QuestionComposables;
import y0.p2;
import app.functions.Function2;

public final class ScreenContent implements Function2 {
    /**
     * Final, so an instance always runs the same branch of invoke.
     */
    public final int kind;

    public ScreenContent(int i) {
        this.kind = i;
    }

    public ScreenContent(int i, int i2) {
        this.kind = i2;
    }

    // Each kind selects one lambda body; most are composable content blocks.
    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // modifier is the base value that y.q1_2.j, y.c_2.w and m1.a_2.c start from in the
        // branches below, and unit is what every composer branch returns.
        m1.o_2 modifier = m1.o_2.a;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Used through ListScrollState.Saver, which builds ScreenContent(0). obj is
                // ignored, and obj2 must be a ListScrollState or the cast throws
                // ClassCastException.
                return ((ListScrollState) obj2).indexState.g();
            case 1: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                // Bit 0 of changed and whether its low two bits differ from 2 go to composer.S.
                // For changed = 2 the second test is false. When S returns false the body is
                // bypassed and only composer.V runs. Every composer kind except 21 and 27 repeats
                // this guard, and unboxing a null obj2 into changed throws NullPointerException.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Emits the literal "e.g. 2" through o8_2.b. Kinds 3 and 6 make the same call
                    // with other literals.
                    o8_2.b("e.g. 2", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 2: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    y.z_2 fillModifier = y.q1_2.c;
                    // The measure policy, the key hash from composer.T, the locals from
                    // composer.l() and the materialized modifier are all captured before f0 opens
                    // the node.
                    k2.r0 measurePolicy = y.m_2.d(m1.c_2.e, false);
                    int keyHash = Long.hashCode(composer.T);
                    y0.h1_2 localMap = composer.l();
                    m1.r_2 materialized = m1.a_2.c(fillModifier, composer);
                    m2.f_2 nodeFactory = m2.g_2.b;
                    composer.f0();
                    // When the composer.S field is true, a node is created through nodeFactory;
                    // otherwise p0 runs instead. The writes that follow run on both paths.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    // Each value goes into its own m2.g_2 slot: f for the policy, e for the
                    // locals, g for the key hash and d for the materialized modifier, with C
                    // handling slot h. Kinds 9 and 20 repeat this exact order.
                    y0.q_2.G(measurePolicy, composer, m2.g_2.f);
                    y0.q_2.G(localMap, composer, m2.g_2.e);
                    y0.q_2.w(composer, keyHash, m2.g_2.g);
                    y0.q_2.C(composer, m2.g_2.h);
                    y0.q_2.G(materialized, composer, m2.g_2.d);
                    z1.f_2 icon = u6.f_2.r();
                    // The icon is sized to 20 and tinted with colour z from the v0.c1_2.a local.
                    // Because it is called before p(true), it runs inside the section opened by
                    // f0.
                    a3_2.a(432, 0, ((v0.b1_2) composer.j(v0.c1_2.a)).z, "Report a bug", y.q1_2.j(modifier, 20), composer, icon);
                    // Ends the section begun at f0, so on the drawn path each f0 here is matched
                    // by exactly one p(true).
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 3: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    o8_2.b("Enter your full name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 4: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    z1.f_2 icon = l6.b0_2.p();
                    // Labelled "Back" and tinted with colour q. Kind 19 uses the same colour with
                    // another icon and no label.
                    a3_2.a(48, 4, ((v0.b1_2) composer.j(v0.c1_2.a)).q, "Back", null, composer, icon);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 5: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Calls u5_2.a with a modifier sized to 18. Kind 12 is an exact copy of this
                    // branch.
                    u5_2.a(y.q1_2.j(modifier, 18), 0L, 2, 0L, 0, 0.0F, composer, 390, 58);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 6: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    o8_2.b("Search skills...", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 7: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // a3_2.a with the s0.b_2.g icon, no tint and no label. Kind 11 is identical.
                    a3_2.a(48, 12, 0L, null, null, composer, s0.b_2.g());
                } else {
                    composer.V();
                }
                return unit;
            }
            case 8: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    z1.f_2 icon = jb.l_2.T();
                    // The icon is sized to o2.b. Kind 13 repeats this branch exactly, while kind
                    // 17 uses b3_2.b and another icon.
                    a3_2.a(48, 8, 0L, null, y.q1_2.j(modifier, o2.b), composer, icon);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 9: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    p2 spacingLocal = TextStyleDefaults.largeStyle;
                    // Both spacing values come from the TextStyleDefaults.largeStyle local. small
                    // and extraSmall pad the node, and extraSmall also sets the gap through y.i.g
                    // in the policy from y.l1_2.a.
                    m1.r_2 paddedModifier = y.c_2.w(modifier, ((SpacingInfo) composer.j(spacingLocal)).small, ((SpacingInfo) composer.j(spacingLocal)).extraSmall);
                    m1.i verticalAlignment = m1.c_2.o;
                    y.b_2 arrangement = y.i.a;
                    y.m1_2 rowPolicy = y.l1_2.a(y.i.g(((SpacingInfo) composer.j(spacingLocal)).extraSmall), verticalAlignment, composer, 48);
                    int keyHash = Long.hashCode(composer.T);
                    y0.h1_2 localMap = composer.l();
                    m1.r_2 materialized = m1.a_2.c(paddedModifier, composer);
                    m2.f_2 nodeFactory = m2.g_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    y0.q_2.G(rowPolicy, composer, m2.g_2.f);
                    y0.q_2.G(localMap, composer, m2.g_2.e);
                    y0.q_2.w(composer, keyHash, m2.g_2.g);
                    y0.q_2.C(composer, m2.g_2.h);
                    y0.q_2.G(materialized, composer, m2.g_2.d);
                    z1.f_2 icon = fc.a0_2.F();
                    p2 colorsLocal = v0.c1_2.a;
                    // The icon and the "Trending" text both take colour j from the same colour
                    // local, so they follow it together. The icon is sized 12, and the text adds
                    // style o from the f9.a local and weight b3.k_2.k.
                    a3_2.a(432, 0, ((v0.b1_2) composer.j(colorsLocal)).j, null, y.q1_2.j(modifier, 12), composer, icon);
                    x2.m0_2 textStyle = ((e9_2) composer.j(f9.a)).o;
                    o8_2.b("Trending", null, ((v0.b1_2) composer.j(colorsLocal)).j, 0L, null, b3.k_2.k, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572870, 0, 131002);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 10: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The title comes from a translation key rather than a literal and is drawn
                    // with weight b3.k_2.k.
                    o8_2.b(I18n.translate("profile.edit.title"), null, 0L, 0L, null, b3.k_2.k, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 11: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    a3_2.a(48, 12, 0L, null, null, composer, s0.b_2.g());
                } else {
                    composer.V();
                }
                return unit;
            }
            case 12: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    u5_2.a(y.q1_2.j(modifier, 18), 0L, 2, 0L, 0, 0.0F, composer, 390, 58);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 13: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    z1.f_2 icon = jb.l_2.T();
                    a3_2.a(48, 8, 0L, null, y.q1_2.j(modifier, o2.b), composer, icon);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 14: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    z1.f_2 icon = l6.b0_2.p();
                    // Same icon as kind 4, but the label comes from a translation key and no tint
                    // colour is passed.
                    a3_2.a(0, 12, 0L, I18n.translate("profile.edit.back"), null, composer, icon);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 15: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Kinds 15, 16 and 18 emit placeholder text from translation keys and
                    // otherwise mirror the literal-text kinds, apart from the value passed right
                    // after composer.
                    o8_2.b(I18n.translate("profile.edit.name_placeholder"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 16: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    o8_2.b(I18n.translate("profile.edit.bio_placeholder"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 17: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    z1.f_2 icon = u6.f_2.t();
                    // Same shape as kind 8, but the icon is sized to b3_2.b and comes from
                    // u6.f_2.t.
                    a3_2.a(48, 8, 0L, null, y.q1_2.j(modifier, b3_2.b), composer, icon);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 18: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    o8_2.b(I18n.translate("profile.edit.tags_search_placeholder"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 19: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    z1.f_2 icon = s0.c_2.o();
                    // Tinted with colour q like kind 4, with the s0.c_2.o icon and no label.
                    a3_2.a(48, 4, ((v0.b1_2) composer.j(v0.c1_2.a)).q, null, null, composer, icon);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 20: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Same node pattern as kind 2, but over the bare modifier instead of y.q1_2.c.
                    // Inside it goes an icon sized 12, tinted with colour b and labelled from the
                    // edit-button key.
                    k2.r0 measurePolicy = y.m_2.d(m1.c_2.e, false);
                    int keyHash = Long.hashCode(composer.T);
                    y0.h1_2 localMap = composer.l();
                    m1.r_2 materialized = m1.a_2.c(modifier, composer);
                    m2.f_2 nodeFactory = m2.g_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    y0.q_2.G(measurePolicy, composer, m2.g_2.f);
                    y0.q_2.G(localMap, composer, m2.g_2.e);
                    y0.q_2.w(composer, keyHash, m2.g_2.g);
                    y0.q_2.C(composer, m2.g_2.h);
                    y0.q_2.G(materialized, composer, m2.g_2.d);
                    z1.f_2 icon = fc.a0_2.u();
                    String editLabel = I18n.translate("profile.view.edit_button");
                    a3_2.a(384, 0, ((v0.b1_2) composer.j(v0.c1_2.a)).b, editLabel, y.q1_2.j(modifier, 12), composer, icon);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 21: {
                y0.p_2 composer = (y0.p_2) obj;
                // Unlike the guarded kinds, this ignores obj2 and always calls ScreenSurface with
                // y0.q_2.J(1). Kind 27 does the same for shimmerPlaceholder.
                ProfileScreensKt.ScreenSurface(y0.q_2.J(1), composer);
                return unit;
            }
            case 22:
                // Kinds 22 to 25 cast obj to k2.q0_2 and pass obj2, cast to Integer, to S, z, d or
                // v in that order.
                return ((k2.q0_2) obj).S((Integer) obj2);
            case 23:
                return ((k2.q0_2) obj).z((Integer) obj2);
            case 24:
                return ((k2.q0_2) obj).d((Integer) obj2);
            case 25:
                return ((k2.q0_2) obj).v((Integer) obj2);
            case 26:
                // obj is ignored. Reads the value in field g of field d of the s6_2 and casts it
                // to t6_2, which throws ClassCastException if it holds anything else.
                return (t6_2) ((s6_2) obj2).d.g.getValue();
            case 27: {
                y0.p_2 composer = (y0.p_2) obj;
                QuestionComposables.shimmerPlaceholder(y0.q_2.J(1), composer);
                return unit;
            }
            case 28: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Same icon as kinds 4 and 14, with the literal label "Back" and no tint.
                    a3_2.a(48, 12, 0L, "Back", null, composer, l6.b0_2.p());
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    pc.d_2 provider = I18n.provider;
                    pc.d_2 providerAgain = I18n.provider;
                    // Reached for every kind above 28 or below 0. The label comes from
                    // I18n.lookupAwait with the "questions/answer" group, the "badge_question"
                    // key, "QUESTION" as the last string and the composer.
                    String badgeLabel = I18n.lookupAwait("questions/answer", "badge_question", "QUESTION", composer);
                    m1.r_2 paddedModifier = y.c_2.w(modifier, ((SpacingInfo) composer.j(TextStyleDefaults.largeStyle)).small, 2);
                    x2.m0_2 textStyle = ((e9_2) composer.j(f9.a)).o;
                    b3.k_2 fontWeight = b3.k_2.k;
                    // Padding is the local's small value and a fixed 2. The text takes colour a,
                    // style o from the f9.a local and weight b3.k_2.k.
                    o8_2.b(badgeLabel, paddedModifier, ((v0.b1_2) composer.j(v0.c1_2.a)).a, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131000);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
