/*
 * Immutable holder of the five packed long colors a context menu uses: background, normal text and
 * icon, and disabled text and icon, with value equality over all five. ContextMenuKt builds the
 * default set. ContextMenuItem picks the normal or the disabled pair from its enabled flag.
 */
package app.ui.contextmenu;

import l6.l_2;

import app.ui2.g0_2;

import t1.u_2;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * Parameter order differs from field declaration order: text comes before icon, and disabled
     * text comes before disabled icon.
     */
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors other = (ContextMenuColors) obj;
        // Each color is compared with u_2.d rather than ==, going through the fields in order and
        // stopping at the first mismatch.
        if (!u_2.d(this.backgroundColor, other.backgroundColor) || !u_2.d(this.textColor, other.textColor) || !u_2.d(this.iconColor, other.iconColor) || !u_2.d(this.disabledTextColor, other.disabledTextColor) || !u_2.d(this.disabledIconColor, other.disabledIconColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields from backgroundColor outward through text, icon and disabled text, each
        // step going through l_2.g with 31, then adds disabledIconColor's hash last; reordering
        // these steps changes the hash values.
        return Long.hashCode(this.disabledIconColor) + l_2.g(this.disabledTextColor, l_2.g(this.iconColor, l_2.g(this.textColor, Long.hashCode(this.backgroundColor) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each g0_2.v call takes one color and the label of the following field, so the labels
        // come out in field order; the last color goes through u_2.j before the closing
        // parenthesis.
        g0_2.v(this.backgroundColor, ", textColor=", sb);
        g0_2.v(this.textColor, ", iconColor=", sb);
        g0_2.v(this.iconColor, ", disabledTextColor=", sb);
        g0_2.v(this.disabledTextColor, ", disabledIconColor=", sb);
        sb.append((Object) u_2.j(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
