package data.sqlite;

import sqlitesupport.SupportCallbacks;

import java.io.Closeable;

/**
 * A database handle that exposes its callbacks and must be closed after use.
 */
public interface SupportDatabase extends Closeable {
    SupportCallbacks getCallbacks();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
