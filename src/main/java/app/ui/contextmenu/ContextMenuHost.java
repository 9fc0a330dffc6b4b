/*
 * Keeps an ordered list of menu item entries and draws them all with one shared color set.
 * addItem$default appends one wrapped ComposeLambda per call. renderItems invokes the entries in
 * insertion order, handing each the colors and the composer.
 */
package app.ui.contextmenu;

import app.dispatch.ComposeLambda;

import b0.v_2;

import g1.g_2;

import k1.o_2;

import y0.m1_2;
import y0.p_2;

public final class ContextMenuHost {
    public final o_2 items = new o_2();

    public static void addItem$default(ContextMenuHost contextMenuHost, yb.e_2 label, g_2 icon, yb.a_2 onClick, int mask) {
        // Bit 8 of mask clears the icon, so the item is added without one even when an icon was
        // passed.
        if ((mask & 8) != 0) {
            icon = null;
        }
        contextMenuHost.items.add(new g_2(new ComposeLambda(label, contextMenuHost, icon, onClick), true, -1789283891));
    }

    public final void renderItems(ContextMenuColors contextMenuColors, p_2 composer, int changed) {
        composer.d0(-798501095);
        // The colors add 4 or 2 and this host adds 32 or 16, decided by composer.f. With changed
        // 0, f true for the colors and false for the host, dirty is 20; dirty & 19 is then 16, and
        // each entry gets dirty & 14, which is 4.
        int dirty = (composer.f(contextMenuColors) ? 4 : 2) | changed | (composer.f(this) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 19) != 18)) {
            o_2 itemList = this.items;
            int size = itemList.size();
            for (int index = 0; index < size; index++) {
                ((yb.f_2) itemList.get(index)).invoke(contextMenuColors, composer, Integer.valueOf(dirty & 14));
            }
        } else {
            composer.V();
        }
        m1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // Stores a v_2 capturing this host, the original changed value and the colors, so
            // renderItems can be run again with the same inputs.
            recomposeScope.d = new v_2(this, changed, 20, contextMenuColors);
        }
    }
}
