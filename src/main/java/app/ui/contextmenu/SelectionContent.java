/*
 * Adapts a seven-argument j_2 call into ContextMenuItem. It casts the label, enabled flag, colors,
 * icon and click handler, fixes the modifier to o_2.a, computes per-argument flags and forwards
 * everything. ScrollMath.itemLambda wraps an instance of this class. The method returns i0_2.a.
 */
package app.ui.contextmenu;

import ib.i0_2;

import m1.o_2;

import y0.p_2;

import app.functions.j_2;

public final class SelectionContent implements j_2 {
    @Override
    public final Object d(Object labelObject, Boolean enabledObject, Object colorsObject, Object iconObject, Object onClickObject, p_2 composer, Integer changedObject) {
        String label = (String) labelObject;
        boolean enabled = enabledObject;
        ContextMenuColors contextMenuColors = (ContextMenuColors) colorsObject;
        yb.f_2 icon = (yb.f_2) iconObject;
        yb.a_2 onClick = (yb.a_2) onClickObject;
        int changed = changedObject;
        o_2 modifier = o_2.a;
        // Flag slots here follow this method's own order: modifier 6, label 48, enabled 384,
        // colors 3072, icon 24576, onClick 196608. Each empty slot is filled through composer.f, g
        // or h.
        if ((changed & 6) == 0) {
            changed |= composer.f(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.f(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed |= composer.f(contextMenuColors) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changed |= composer.h(icon) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            changed |= composer.h(onClick) ? 131072 : 65536;
        }
        // 599186 adds 524288 to the lower bits of every slot, so that bit of the incoming changed
        // value also takes part in the check.
        if (composer.S(changed & 1, (changed & 599187) != 599186)) {
            // Slots are reordered for ContextMenuItem. The modifier slot moves up nine bits into
            // 3072; label, enabled and colors move down three bits; icon and onClick keep their
            // places. For example, label 32, enabled 128, colors 2048 and modifier 4 become 4, 16,
            // 256 and 2048.
            ContextMenuKt.ContextMenuItem(label, enabled, contextMenuColors, modifier, icon, onClick, composer, (changed << 9) & 7168 | ((changed >> 3) & 1022) | (57344 & changed) | (changed & 458752));
        } else {
            composer.V();
        }
        return i0_2.a;
    }
}
