package app.async;

import kotlinx.coroutines.internal.ThreadSafeHeap;

/* A ThreadSafeHeap of delayed tasks that also tracks a minTime value */

public final class DelayedHeap extends ThreadSafeHeap {
    /**
     * Lower bound for task times; scheduleTask only ever raises it.
     */
    public long minTime;
}
