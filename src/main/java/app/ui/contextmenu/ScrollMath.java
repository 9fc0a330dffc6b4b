/*
 * Holds two shared static wrappers and an integer helper. itemLambda wraps a SelectionContent and
 * contentLambda wraps a c0_2 built from 18; each sits inside g_2 with false and its own key.
 * clampOffset maps an offset into a range measured from start, with separate rules when reverse is
 * set.
 */
package app.ui.contextmenu;

import g1.g_2;

import app.chat.c0_2;

public abstract class ScrollMath {
    public static final g_2 itemLambda;
    public static final g_2 contentLambda;

    static {
        SelectionContent selectionContent = new SelectionContent();
        itemLambda = new g_2(selectionContent, false, -1571120048);
        c0_2 content = new c0_2(18);
        contentLambda = new g_2(content, false, -1455401925);
    }

    /**
     * An empty or inverted range returns 0 with reverse and end - start without it. With start 2
     * and end 10 and no reverse, offset 5 gives 3 and offset 1 gives 1. With reverse, offset 5
     * gives 5 and offset 9 gives 7. With start 10, end 15 and offset 7, neither test passes,
     * giving 0 without reverse and 5 with it.
     */
    public static final int clampOffset(int offset, int start, int end, boolean reverse) {
        if (start >= end) {
            return reverse ? 0 : end - start;
        }
        if (!reverse ? start <= offset : end - start > offset) {
            return reverse ? offset : offset - start;
        }
        if (reverse ? start <= offset : end - start > offset) {
            return reverse ? offset - start : offset;
        }
        return reverse ? end - start : 0;
    }
}
