/*
 * Read handle on a cache Entry that holds one of its locks until closed. close takes effect only
 * on its first call: it decrements lockCount under the DiskCache monitor, and when the count
 * reaches zero on a zombie entry, the entry is removed.
 */
package data.cache;

import coroutines.CleanupDispatcher;

import java.io.Closeable;

public final class Snapshot implements Closeable {
    public boolean closed;
    public final DiskCache cache;
    public final Entry entry;

    public Snapshot(DiskCache diskCache, Entry entry) {
        this.cache = diskCache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskCache diskCache = this.cache;
        // Synchronizing on the DiskCache object serializes this decrement with other code that
        // locks the same cache.
        synchronized (diskCache) {
            Entry entry = this.entry;
            int i = entry.lockCount - 1;
            entry.lockCount = i;
            if (i == 0 && entry.zombie) {
                CleanupDispatcher cleanupDispatcher = DiskCache.cleanupDispatcher;
                diskCache.removeEntry(entry);
            }
        }
    }
}
