/*
 * A buffered Source offering typed reads, peeking, availability checks through request, require
 * and exhausted, and copying into a BufferedSink.
 */
package io.buffer;

import okio.Buffer;
import okio.PeekSource;

public interface RealBufferedSource extends Source {
    long readAllTo(BufferedSink sink);

    Buffer buffer();

    boolean exhausted();

    void require(long byteCount);

    int readBytes(byte[] sink, int offset, int byteCount);

    PeekSource peek();

    byte readByte();

    int readInt();

    long readLong();

    short readShort();

    boolean request(long byteCount);

    void copyTo(BufferedSink sink, long byteCount);
}
