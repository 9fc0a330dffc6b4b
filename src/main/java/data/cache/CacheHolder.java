/*
 * Holds a file system together with a DiskCache built over that same file system. The size,
 * directory and dispatcher are passed to the cache unchanged.
 */
package data.cache;

import app.async.CoroutineDispatcher;

import fileio.ChatScreenHelpers;
import fileio.FileSystemBase;

public final class CacheHolder {
    public final FileSystemBase fileSystem;
    public final DiskCache cache;

    public CacheHolder(long maxSize, FileSystemBase fileSystemBase, ChatScreenHelpers directory, CoroutineDispatcher dispatcher) {
        this.fileSystem = fileSystemBase;
        this.cache = new DiskCache(maxSize, fileSystemBase, directory, dispatcher);
    }
}
