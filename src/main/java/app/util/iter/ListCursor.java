/*
 * Iterates over a List and edits it in place through the ListIterator interface, keeping one
 * cursor int and a flag for the direction of the last move. Variant 0 stores the index of the next
 * element, while variant 1 stores one less, the index of the element just returned. Each method
 * adds or subtracts one to map between the two, so both variants report the same nextIndex at
 * construction. Every add, remove and set writes straight to the shared list.
 */
package app.util.iter;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMutableListIterator;

public final class ListCursor implements ListIterator, KMutableListIterator {
    // 0 walks the list forward from the given index; 1 keeps the cursor on the last returned element.
    public final int variant;
    public final Object list;
    public int cursor;
    /**
     * Set by previous and cleared by next, so remove can tell whether the element last returned
     * lies at the cursor or just before it.
     */
    private boolean lastPrevious;

    public ListCursor(List list, int index, int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.list = list;
            this.cursor = index;
        } else {
            this.list = list;
            // Starting one lower keeps nextIndex equal to index: index 3 gives cursor 2, and
            // nextIndex returns 2 + 1 = 3.
            this.cursor = index - 1;
        }
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        switch (this.variant) {
            case 0:
                ((List) this.list).add(this.cursor, obj);
                this.cursor++;
                return;
            default:
                int i = this.cursor + 1;
                this.cursor = i;
                ((List) this.list).add(i, obj);
                return;
        }
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        switch (this.variant) {
            case 0:
                return this.cursor < ((List) this.list).size();
            default:
                return this.cursor < ((List) this.list).size() - 1;
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        switch (this.variant) {
            case 0:
                return this.cursor > 0;
            default:
                return this.cursor >= 0;
        }
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        this.lastPrevious = false;
        switch (this.variant) {
            case 0:
                int i = this.cursor;
                this.cursor = i + 1;
                return ((List) this.list).get(i);
            default:
                int i2 = this.cursor + 1;
                this.cursor = i2;
                return ((List) this.list).get(i2);
        }
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        switch (this.variant) {
            case 0:
                return this.cursor;
            default:
                return this.cursor + 1;
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        this.lastPrevious = true;
        switch (this.variant) {
            case 0:
                int i = this.cursor - 1;
                this.cursor = i;
                return ((List) this.list).get(i);
            default:
                int i2 = this.cursor;
                this.cursor = i2 - 1;
                return ((List) this.list).get(i2);
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        switch (this.variant) {
            case 0:
                return this.cursor - 1;
            default:
                return this.cursor;
        }
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final void remove() {
        switch (this.variant) {
            case 0:
                // After next, the returned element sits at cursor - 1, so the cursor steps back
                // onto it before removal. After previous, it already sits at cursor, so the cursor
                // stays put.
                if (this.lastPrevious) {
                    ((List) this.list).remove(this.cursor);
                    return;
                }
                int i = this.cursor - 1;
                this.cursor = i;
                ((List) this.list).remove(i);
                return;
            default:
                // Here previous has already moved the cursor below the returned element, so that
                // element is at cursor + 1. After next, the element at the cursor is removed and
                // the cursor steps back so the following next still lands correctly.
                if (this.lastPrevious) {
                    ((List) this.list).remove(this.cursor + 1);
                    return;
                }
                ((List) this.list).remove(this.cursor);
                this.cursor--;
                return;
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        switch (this.variant) {
            case 0:
                ((List) this.list).set(this.cursor - 1, obj);
                return;
            default:
                ((List) this.list).set(this.cursor, obj);
                return;
        }
    }
}
