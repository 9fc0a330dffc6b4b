/*
 * Closeable adapter that closes the wrapped Snapshot; further calls do nothing, because
 * Snapshot.close ignores every call after the first.
 */
package data.cache;

import java.io.Closeable;

public final class SnapshotCloser implements Closeable {
    public final Snapshot snapshot;

    public SnapshotCloser(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void close() {
        this.snapshot.close();
    }
}
