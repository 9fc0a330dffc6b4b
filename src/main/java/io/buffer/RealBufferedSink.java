/*
 * Extends BufferedSink with typed writes, segment emission, access to its buffer and copying from
 * a Source.
 */
package io.buffer;

import okio.Buffer;

public interface RealBufferedSink extends BufferedSink {
    /**
     * Writes the whole array starting at offset 0. An empty array asks for zero bytes.
     */
    static void writeAllBytes(RealBufferedSink sink, byte[] bytes) {
        sink.write(bytes, 0, bytes.length);
    }

    void emitCompleteSegments();

    long writeAllFrom(Source source);

    Buffer buffer();

    void writeSource(Source source, long byteCount);

    void writeShort(short v);

    void writeByte(byte v);

    void write(byte[] bytes, int offset, int byteCount);

    void writeInt(int v);

    void writeLong(long v);
}
