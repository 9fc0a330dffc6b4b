/*
 * A closeable, flushable byte sink that takes byteCount bytes from a Buffer.
 */
package io.buffer;

import okio.Buffer;

import java.io.Flushable;

public interface BufferedSink extends AutoCloseable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    void write(Buffer source, long byteCount);
}
