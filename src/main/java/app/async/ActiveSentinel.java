/*
 * List node that acts as an incomplete state's own handler list: it returns itself as the list,
 * never reports being removed and always reports active.
 */
package app.async;

import app.concurrent.LockFreeLinkedListNode;

public final class ActiveSentinel extends LockFreeLinkedListNode implements Incomplete {
    @Override
    public final ActiveSentinel getList() {
        return this;
    }

    @Override
    public final boolean isRemoved() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
