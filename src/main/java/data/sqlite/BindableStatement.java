/*
 * Statement whose parameters are set by position; the index comes second for blobs and doubles but
 * first for longs, nulls and strings.
 */
package data.sqlite;

import java.io.Closeable;

public interface BindableStatement extends Closeable {
    void bindBlob(byte[] value, int index);

    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
