/*
 * When invoked, removes the stored attachment from the shared snapshot list. Both kinds do the
 * same thing.
 */
package app.ask;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class RemoveAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int $kind;
    public final SnapshotStateList<LocalAttachment> list;
    public final LocalAttachment item;

    public RemoveAction(SnapshotStateList<LocalAttachment> list, LocalAttachment entry, int i) {
        this.$kind = i;
        this.list = list;
        this.item = entry;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.$kind) {
            case 0:
                // List.remove drops only the first equal element and does nothing when the item is
                // absent.
                this.list.remove(this.item);
                return kotlin.Unit.INSTANCE;
            default:
                this.list.remove(this.item);
                return kotlin.Unit.INSTANCE;
        }
    }
}
