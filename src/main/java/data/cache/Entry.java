/*
 * Per-key record of a DiskCache with two value slots, each backed by a clean file and a .tmp dirty
 * file in the cache directory. Flags and a lock count decide whether a read snapshot may be taken.
 * snapshot() hands out a Snapshot and raises lockCount; Snapshot.close lowers it and removes the
 * entry once it is unlocked and marked zombie.
 */
package data.cache;

import tracking.InvalidationTracker;

import fileio.ChatScreenHelpers;

import java.io.IOException;
import java.util.ArrayList;

public final class Entry {
    public final DiskCache cache;
    public final ArrayList cleanFiles;
    public InvalidationTracker currentEditor;
    public final ArrayList dirtyFiles;
    public final String key;
    public final long[] lengths;
    public int lockCount;
    public boolean readable;
    public boolean zombie;

    public Entry(DiskCache diskCache, String key) {
        this.cache = diskCache;
        this.key = key;
        // every entry stores two values, each with a clean and a temporary dirty file
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // For key "abc" the paths are abc.0, abc.0.tmp, abc.1 and abc.1.tmp; setLength rewinds the
        // builder to "abc." after each slot.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final Snapshot snapshot() {
        DiskCache diskCache;
        if (!this.readable || this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            diskCache = this.cache;
            if (i >= size) {
                break;
            }
            ChatScreenHelpers file = (ChatScreenHelpers) arrayList.get(i);
            // A missing clean file means the entry cannot be served, so it is removed from the
            // cache and the read returns null; an IOException from the removal is swallowed.
            if (!diskCache.fileSystem.exists(file)) {
                try {
                    diskCache.removeEntry(this);
                } catch (IOException unused) {
                }
                return null;
            }
            i++;
        }
        // Raised only after every clean file is confirmed to exist, so a failed snapshot never
        // leaves the entry locked.
        this.lockCount++;
        return new Snapshot(diskCache, this);
    }
}
