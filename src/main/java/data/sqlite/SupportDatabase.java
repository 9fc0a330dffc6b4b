/*
 * Closeable database handle that exposes the underlying SupportSQLiteDatabase and a switch for
 * write-ahead logging.
 */
package data.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    SupportSQLiteDatabase getCallbacks();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
