/*
 * File system wrapper that creates any missing parent directories before opening a sink, so
 * writing to a path inside a directory that does not exist yet works.
 */
package data.cache;

import fileio.ChatScreenHelpers;
import fileio.FileSystemBase;
import fileio.ForwardingFileSystem;
import fileio.RawSink;

public final class EvictingFileSystem extends ForwardingFileSystem {
    public EvictingFileSystem(FileSystemBase fileSystemBase) {
        super(fileSystemBase);
    }

    @Override
    public final RawSink sink(ChatScreenHelpers file) {
        ChatScreenHelpers parent = file.parent();
        // A path with no parent, such as a root, needs no directories created.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(file);
    }
}
