package io.buffer;

/**
 * close is not redeclared, so it still throws AutoCloseable's checked Exception.
 */
public interface Source extends AutoCloseable {
    long readAtMostTo(Buffer sink, long byteCount);
}
