/*
 * A closeable byte source that reads up to byteCount bytes into a Buffer.
 */
package io.buffer;

import okio.Buffer;

public interface Source extends AutoCloseable {
    long readAtMostTo(Buffer sink, long byteCount);
}
