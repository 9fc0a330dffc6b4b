/*
 * Time-ordered task that can be placed in a DelayedHeap and disposed once. scheduleTask adjusts
 * the task's time and adds it to the queue, compareTo orders tasks by nanoTime, and dispose
 * removes the task from its heap and marks it with the DISPOSED sentinel so later scheduling is
 * refused. scheduleTask and dispose both lock the task first and the heap second.
 */
package app.async;

import kotlinx.coroutines.internal.ThreadSafeHeap;

/* Used to schedule a task to run at a specific time. */
public abstract class DelayedTask implements Runnable, Comparable, Disposable {

    public long nanoTime;
    /**
     * Holds the owning heap, or the DISPOSED sentinel once disposed; it is volatile because
     * setHeap reads it without taking the task lock.
     */
    private volatile Object _heap;
    /**
     * Starts at -1, a value no heap array slot uses.
     */
    public int heapIndex;

    public DelayedTask(long nanoTime) {
        super();
        this.nanoTime = nanoTime;
        this.heapIndex = -1;
    }

    /**
     * Returns 2 if the task is already disposed, 1 if the event loop has completed and the task
     * was not queued, or 0 once the task has been added.
     */
    public final int scheduleTask(long now, DelayedHeap queue, EventLoop eventLoop) {
        synchronized (this) {
            if (this._heap == RetryTimeoutConfig.DISPOSED) {
                return 2; /* If already disposed */
            } else {
                boolean shouldUnconfine;

                synchronized (queue) {
                    DelayedTask minTask = queue.array != null ? queue.array[0] : null;

                    boolean eventLoopCompleted = EventLoop.COMPLETED.get(eventLoop) == 1;

                    if (eventLoopCompleted) {
                        shouldUnconfine = true;
                    } else {
                        if (minTask == null) {
                            queue.minTime = now;
                        } else {
                            // Comparisons are done by subtraction so they hold across overflow:
                            // timeToUse becomes the earlier of now and the head task's time, and
                            // minTime only moves forward. Example: now 100, head 80 and minTime 50
                            // give a minTime of 80.
                            long timeToUse = now;

                            if (minTask.nanoTime - now < 0L) {
                                timeToUse = minTask.nanoTime;
                            }

                            if (timeToUse - queue.minTime > 0L) {
                                queue.minTime = timeToUse;
                            }
                        }

                        // A task due before minTime is moved up to it, so with minTime 80 a task
                        // at 70 is stored as 80.
                        if (this.nanoTime - queue.minTime < 0L) {
                            this.nanoTime = queue.minTime;
                        }

                        queue.add(this);
                        shouldUnconfine = false;
                    }
                }

                return shouldUnconfine ? 1 : 0;
            }
        }
    }

    public final void setHeap(DelayedHeap delayedHeap) {
        if (_heap == RetryTimeoutConfig.DISPOSED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this._heap = delayedHeap;
    }

    public final int compareTo(Object other) {
        DelayedTask otherTask = (DelayedTask) other;

        // Using the sign of the difference keeps ordering correct when nanoTime values wrap; 10
        // against 5 gives 1.
        long difference = this.nanoTime - otherTask.nanoTime;
        if (difference > 0L) {
            return 1;
        } else if (difference < 0L) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            /* Check if already disposed */
            if (this._heap == RetryTimeoutConfig.DISPOSED) {
                return;
            }

            /* Get and cast this._heap as a DelayedHeap */
            Object heap = this._heap;
            DelayedHeap delayedHeap = null;

            if (heap instanceof DelayedHeap) {
                delayedHeap = (DelayedHeap) heap;
            }

            if (delayedHeap != null) {
                // The heap field is read again under the heap lock, so the removal uses the value
                // current at that point.
                synchronized (delayedHeap) {
                    /* Get and cast this._heap as a ThreadSafeHeap */
                    Object threadSafeHeap = this._heap;
                    ThreadSafeHeap removed = null;

                    if (threadSafeHeap instanceof ThreadSafeHeap) {
                        removed = (ThreadSafeHeap) threadSafeHeap;
                    }

                    if (removed != null) {
                        removed.remove(this);
                    }

                }
            }

            // Setting DISPOSED after removal makes later dispose calls return early, scheduleTask
            // return 2 and setHeap throw.
            this._heap = RetryTimeoutConfig.DISPOSED;
        }
    }

    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + ']';
    }


}
