package io.buffer;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class RefCountedSegment extends Segment {
    // The updater looks the counter field up by its name "b".
    public static final AtomicIntegerFieldUpdater<RefCountedSegment> refCountUpdater =
        AtomicIntegerFieldUpdater.newUpdater(RefCountedSegment.class, "b");
    /**
     * Must stay a volatile int with this exact name, or newUpdater throws when the class
     * initializes.
     */
    public volatile int b;

}
