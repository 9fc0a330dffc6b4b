package app.ask;

/**
 * Both kinds remove the same item from list, so $kind does not change what happens.
 */
public final class RemoveAction implements yb.a_2 {
    public final int $kind;
    public final k1.o_2 list;
    public final ListEntry item;

    public RemoveAction(k1.o_2 list, ListEntry entry, int i) {
        this.$kind = i;
        this.list = list;
        this.item = entry;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                this.list.remove(this.item);
                return ib.i0_2.a;
            default:
                this.list.remove(this.item);
                return ib.i0_2.a;
        }
    }
}
