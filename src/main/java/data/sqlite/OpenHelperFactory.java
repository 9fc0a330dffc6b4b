/*
 * Builds a SupportDatabase from a SupportSQLiteOpenHelper configuration.
 */
package data.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperFactory {
    SupportDatabase create(SupportSQLiteOpenHelper.Configuration supportQueueProcessor);
}
