/*
 * Item callback that takes an item scope, an index, a composer and change bits, records which
 * inputs changed, then either reads the string at that index and passes it, wrapped in o6_2, to
 * f8_2 with fixed arguments, or calls composer2.V.
 */
package ask;

import java.util.List;

import app.ui.settings.f8_2;
import app.ui.settings.o6_2;

// Shows the string at the given list index.
public final class ListItemContent implements yb.g_2 {

    public final List items;

    public ListItemContent(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object modifier, Object itemIndex, Object composer, Object changed) {
        a0.c_2 itemScope = (a0.c_2) modifier;
        int itemIndexInt = ((Number)itemIndex).intValue();
        y0.p_2 composer2 = (y0.p_2) composer;
        int changedInt = ((Number)changed).intValue();
        // Mask 6 covers the scope's change bits; when unset they become 4 or 2 from composer2.f,
        // so changed 0 with f true gives 4.
        if ((changedInt & 6) == 0) {
            changedInt |= composer2.f(itemScope)
                    ? 4
                    : 2;
        }
        // Mask 0x30 does the same for the index, adding 32 or 16.
        if ((changedInt & 0x30) == 0) {
            changedInt |= composer2.d(itemIndexInt)
                    ? 32
                    : 16;
        }
        // 0x93 keeps bits 1, 2, 16 and 128; for example 2|16 gives 18, not 146, so true is passed.
        if (composer2.S(changedInt & 1, (changedInt & 0x93) != 146)) {
            // The cast requires items to hold Strings, and an out-of-range index makes get throw.
            String itemName = (String) items.get(itemIndexInt);

            composer2.b0(476453390);
            f8_2.a(
                null, e0.e_2.a(6),
                t1.u_2.c(0.5F, ((v0.b1_2) composer2.j(v0.c1_2.a)).h), 0L, 0.0F,
                0.0F, null,
                g1.m_2.c(-1821506946, new o6_2(itemName, 1), composer2),
                composer2,
                12582912, 121);
            composer2.p(false);
        } else {
            composer2.V();
        }
        return ib.i0_2.a;
    }

}
