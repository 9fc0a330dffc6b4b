/*
 * Context menu composables built on a low-level composer API. ContextMenuRow fills in a default
 * modifier and default colors when its defaults mask asks for them, wraps content in a lambda and
 * calls ContextMenuContainer. The container applies elevation, rounded corners, background and
 * vertical padding, creates a layout node and runs content inside it. ContextMenuItem lays out one
 * clickable entry with an optional icon box and a label whose colors follow the enabled flag. Each
 * function opens with a keyed composer.d0 call and ends by storing a rerun lambda with its
 * arguments in recomposeScope.d.
 */
package app.ui.contextmenu;

import b3.k_2;

import g1.g_2;

import k2.r0;

import m1.o_2;
import m1.r_2;

import n3.f0_2;
import n3.p_2;

import q1.h_2;

import app.ui2.g0_2;

import app.input2.m_2;

import t1.c0_2;
import t1.u_2;

import x2.m0_2;

import y.i;
import y.l1_2;
import y.q1_2;
import y.q_2;
import y.s_2;
import y.u0_2;
import y.y0_2;

import y0.h1_2;
import y0.l_2;
import y0.m1_2;
import y0.z_2;

public abstract class ContextMenuKt {
    public static final ContextMenuColors defaultColors;

    static {
        f0_2 inherit = f0_2.Inherit;
        z_2 localDefault = p_2.a;
        f0_2 inherit2 = f0_2.Inherit;
        f0_2 inherit3 = f0_2.Inherit;
        long background = u_2.d;
        long content = u_2.b;
        // Text and icon share the same content color, and both disabled colors are that content
        // color passed through u_2.c with 0.38.
        defaultColors = new ContextMenuColors(background, content, content, u_2.c(0.38f, content), u_2.c(0.38f, content));
    }

    public static final void ContextMenuContainer(ContextMenuColors contextMenuColors, r_2 modifier, g_2 content, y0.p_2 composer, int changed) {
        int dirty;
        composer.d0(-527864079);
        // Each parameter owns a slot in changed: colors 6, modifier 48, content 384. When the
        // caller left a slot at zero, composer.f or composer.h picks the higher or the lower bit
        // of that slot.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(contextMenuColors) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        // If all three slots got their lower bit and bit 0 is clear, dirty is 146; dirty & 147
        // then equals 146 and the second argument is false. Any higher bit, or bit 0, makes it
        // true.
        if (composer.S(dirty & 1, (dirty & 147) != 146)) {
            // Elevation 3 with a corner shape of radius 4 is applied to modifier first, then the
            // background color; that result gets vertical padding 8 before m_2.q is added.
            r_2 backgroundModifier = m_2.g(h_2.j(modifier, ContextMenuDefaults.elevation, e0.e_2.a(ContextMenuDefaults.cornerRadius)), contextMenuColors.backgroundColor, c0_2.b);
            u0_2 intrinsicMin = u0_2.Min;
            r_2 scrollModifier = m_2.q(y.c_2.x(y.c_2.F(backgroundModifier), 0.0f, ContextMenuDefaults.verticalPadding, 1), m_2.p(composer), true);
            // Holds dirty shifted left three bits, keeping only the bits from 1024 to 4096, which
            // is where the content slot lands.
            int shifted = (dirty << 3) & 7168;
            y.r_2 columnPolicy = q_2.a(i.c, m1.c_2.q, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            h1_2 localScope = composer.l();
            r_2 resolvedModifier = m1.a_2.c(scrollModifier, composer);
            m2.h_2.h.getClass();
            m2.f_2 nodeConstructor = m2.g_2.b;
            // composer.f0 opens the node that composer.p(true) closes after content has run.
            // Between them the policy, the local scope, the composite key and the resolved
            // modifier are written in that order. composer.S chooses between k with the node
            // constructor and p0.
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            y0.q_2.G(columnPolicy, composer, m2.g_2.f);
            y0.q_2.G(localScope, composer, m2.g_2.e);
            y0.q_2.w(composer, Integer.valueOf(compositeKey), m2.g_2.g);
            y0.q_2.C(composer, m2.g_2.h);
            y0.q_2.G(resolvedModifier, composer, m2.g_2.d);
            // The content slot is moved into slot 48 for the content call. For example, dirty 256
            // gives shifted 2048, which becomes 32, so content gets 38.
            content.invoke(s_2.a, composer, Integer.valueOf(((shifted >> 6) & 112) | 6));
            composer.p(true);
        } else {
            composer.V();
        }
        m1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new ae.d_2(contextMenuColors, modifier, content, changed, 17);
        }
    }

    public static final void ContextMenuRow(r_2 modifier, ContextMenuColors contextMenuColors, yb.c_2 content, y0.p_2 composer, int changed, int defaults) {
        int dirty;
        int dirty2;
        composer.d0(-625529233);
        // Bit 1 of defaults means no modifier was given and bit 2 means no colors were given; a
        // defaulted slot is marked 6 or 48 without asking composer.f.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed | (composer.f(modifier) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty2 = dirty | 48;
        } else {
            dirty2 = dirty | (composer.f(contextMenuColors) ? 32 : 16);
        }
        int dirty3 = dirty2 | (composer.h(content) ? 256 : 128);
        if (composer.S(dirty3 & 1, (dirty3 & 147) != 146)) {
            // Defaults are filled in only inside the executing branch: o_2.a for the modifier and
            // defaultColors for the colors.
            if ((defaults & 1) != 0) {
                modifier = o_2.a;
            }
            if ((defaults & 2) != 0) {
                contextMenuColors = defaultColors;
            }
            // Flags are remapped to the container's parameter order: the modifier slot moves up
            // three bits, the colors slot moves down three bits, and content is marked 384.
            // Modifier 4 and colors 16 give 32 | 2 | 384, which is 418.
            ContextMenuContainer(contextMenuColors, modifier, g1.m_2.c(-250345048, new f0.h1_2(13, content, contextMenuColors), composer), composer, ((dirty3 << 3) & 112) | ((dirty3 >> 3) & 14) | 384);
        } else {
            composer.V();
        }
        m1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // The rerun lambda takes the modifier and colors after any default filling, plus the
            // original changed and defaults values.
            recomposeScope.d = new ae.d_2(modifier, contextMenuColors, content, changed, defaults);
        }
    }

    public static final void ContextMenuItem(String label, boolean enabled, ContextMenuColors contextMenuColors, r_2 modifier, yb.f_2 leadingIcon, yb.a_2 onClick, y0.p_2 composer, int changed) {
        int dirty;
        composer.d0(-2001167027);
        // Six parameter slots: label 6, enabled 48, colors 384, modifier 3072, leadingIcon 24576,
        // onClick 196608.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(enabled) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(contextMenuColors) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.h(leadingIcon) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.h(onClick) ? 131072 : 65536;
        }
        // 74898 is the sum of each slot's lower bit, 2 + 16 + 128 + 1024 + 8192 + 65536. The
        // second argument is false only when dirty masked with 74899 equals that sum.
        if (composer.S(dirty & 1, (dirty & 74899) != 74898)) {
            m1.i alignment = ContextMenuDefaults.itemAlignment;
            y.b_2 baseArrangement = i.a;
            float spacing = ContextMenuDefaults.horizontalPadding;
            y.g_2 arrangement = i.g(spacing);
            // The click handler stored in composer.P is rebuilt when the enabled slot holds 32,
            // when the onClick slot holds 131072, or when the stored value is l_2.a. The new
            // d0.g_2 is saved back with m0.
            boolean enabledChanged = (dirty & 112) == 32;
            boolean invalid = enabledChanged | ((dirty & 458752) == 131072);
            Object remembered = composer.P();
            if (invalid || remembered == l_2.a) {
                remembered = new d0.g_2(enabled, onClick, 4);
                composer.m0(remembered);
            }
            // m_2.l gets 12, the label, the caller's modifier, the remembered handler and the
            // enabled flag; q1_2.d then gets 1.0.
            r_2 clickableModifier = q1_2.d(m_2.l(12, label, modifier, (yb.a_2) remembered, enabled), 1.0f);
            float minWidth = ContextMenuDefaults.menuWidth;
            float maxWidth = ContextMenuDefaults.maxMenuWidth;
            float height = ContextMenuDefaults.itemHeight;
            // Width is bounded between 112 and 280, while height uses 48 for both of its bounds.
            // The result then gets 12 as its first padding value and 0 as its second.
            r_2 paddedModifier = y.c_2.x(q1_2.l(clickableModifier, minWidth, height, maxWidth, height), spacing, 0.0f, 2);
            // The row policy places children 12 apart, with center vertical alignment.
            y.m1_2 rowPolicy = l1_2.a(arrangement, alignment, composer, 54);
            int compositeKey = Long.hashCode(composer.T);
            h1_2 localScope = composer.l();
            r_2 resolvedModifier = m1.a_2.c(paddedModifier, composer);
            m2.h_2.h.getClass();
            m2.f_2 nodeConstructor = m2.g_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            y0.q_2.G(rowPolicy, composer, m2.g_2.f);
            y0.q_2.G(localScope, composer, m2.g_2.e);
            y0.q_2.w(composer, Integer.valueOf(compositeKey), m2.g_2.g);
            y0.q_2.C(composer, m2.g_2.h);
            y0.q_2.G(resolvedModifier, composer, m2.g_2.d);
            // The two branches open groups whose keys are one apart, and each closes its group
            // with composer.p(false); without an icon the group stays empty.
            if (leadingIcon == null) {
                composer.b0(-1597947094);
                composer.p(false);
            } else {
                composer.b0(-1597947093);
                float iconSize = ContextMenuDefaults.iconSize;
                // The icon box gets iconSize 24 for three of its size arguments.
                r_2 iconModifier = q1_2.i(o_2.a, iconSize, 0.0f, iconSize, iconSize, 2);
                r0 boxPolicy = y.m_2.d(m1.c_2.a, false);
                int iconCompositeKey = Long.hashCode(composer.T);
                h1_2 iconLocalScope = composer.l();
                r_2 resolvedIconModifier = m1.a_2.c(iconModifier, composer);
                composer.f0();
                // The icon box is a node nested inside the row: it is opened with f0 and closed by
                // p(true), before the group's p(false).
                if (composer.S) {
                    composer.k(nodeConstructor);
                } else {
                    composer.p0();
                }
                y0.q_2.G(boxPolicy, composer, m2.g_2.f);
                y0.q_2.G(iconLocalScope, composer, m2.g_2.e);
                g0_2.u(iconCompositeKey, composer, m2.g_2.g, composer, m2.g_2.h);
                y0.q_2.G(resolvedIconModifier, composer, m2.g_2.d);
                // The icon receives iconColor when enabled and disabledIconColor otherwise,
                // wrapped in u_2.
                leadingIcon.invoke(new u_2(enabled ? contextMenuColors.iconColor : contextMenuColors.disabledIconColor), composer, 0);
                composer.p(true);
                composer.p(false);
            }
            // The text style takes the text or disabled text color according to enabled, size 14,
            // medium weight, dividerColor, labelSize 5 and line height 20.
            m0_2 textStyle = new m0_2(enabled ? contextMenuColors.textColor : contextMenuColors.disabledTextColor, ContextMenuDefaults.textSize, ContextMenuDefaults.fontWeight, ContextMenuDefaults.dividerColor, ContextMenuDefaults.labelSize, ContextMenuDefaults.lineHeight, 16613240);
            if (1.0f <= 0.0d) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            // The label's slot bits from dirty pass through unchanged, combined with 1572864; y0_2
            // gets 1.0 and true.
            f0.m_2.a(label, new y0_2(1.0f, true), textStyle, 0, false, 1, 0, composer, (dirty & 14) | 1572864, 952);
            // Closes the row node opened by f0 above.
            composer.p(true);
        } else {
            composer.V();
        }
        m1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // The rerun lambda captures all seven arguments together with the original changed
            // value.
            recomposeScope.d = new md.i(label, enabled, contextMenuColors, modifier, leadingIcon, onClick, changed);
        }
    }
}
