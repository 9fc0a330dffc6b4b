package app.phone;

import app.functions.Function1;

import java.util.ArrayList;

/**
 * Reads the element at the given index of the captured list; the element itself
 * is not returned.
 */
public final class ListItemAccessor implements Function1 {
    public final int kind;
    public final ArrayList items;

    public ListItemAccessor(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * The index must be a Number. An index outside 0..size-1 throws IndexOutOfBoundsException.
     * Both kinds behave alike and always return null.
     */
    @Override
    public final Object invoke(Object index) {
        switch (kind) {
            case 0: {
                int intValue = ((Number) index).intValue();
                items.get(intValue);
                break;
            }
            default: {
                int intValue = ((Number) index).intValue();
                items.get(intValue);
                break;
            }
        }
        return null;
    }
}
