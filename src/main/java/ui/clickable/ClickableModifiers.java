/*
 * Builds a modifier that adds a ClickableElement only when both the z argument and
 * ClickableFlags.enabled are true; otherwise it returns o_2.a unchanged.
 */
package ui.clickable;

import g2.k0_2;

import m1.o_2;
import m1.r_2;

import m2.m_2;

public abstract class ClickableModifiers {
    /**
     * The values 10, 40, 10, 40 are read back by ClickableNode.k as fields a through d.
     */
    public static final m_2 defaultPadding = new m_2(10, 40, 10, 40);

    public static final r_2 clickable(boolean z, boolean z2, yb.a_2 function0) {
        r_2 fillModifier = o_2.a;
        if (!z || !ClickableFlags.enabled) {
            return fillModifier;
        }
        // When z2 is set, a k0_2 built from defaultPadding comes first and the click element is
        // chained after it.
        if (z2) {
            return new k0_2(defaultPadding).c(new ClickableElement(function0));
        }
        return fillModifier.c(new ClickableElement(function0));
    }
}
