/*
 * Sink wrapper that turns IO failures into a recorded flag and a callback instead of thrown
 * exceptions. After the first failure, writes discard their bytes, while flush and close still
 * reach the delegate and report any further failure the same way.
 */
package data.cache;

import app.ui.MultiplexFunction;

import fileio.Buffer;
import fileio.ForwardingSink;
import fileio.RawSink;

import java.io.IOException;

public final class FaultHidingSink extends ForwardingSink {
    public boolean hasErrors;
    public final MultiplexFunction onException;

    public FaultHidingSink(RawSink rawSink, MultiplexFunction onException) {
        super(rawSink);
        this.onException = onException;
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void write(Buffer buffer, long byteCount) {
        if (this.hasErrors) {
            // Skipping still consumes the bytes from the source buffer, so the caller sees the
            // write as done. For example, a 4096-byte write after a failure removes 4096 bytes and
            // writes nothing.
            buffer.skip(byteCount);
            return;
        }
        try {
            super.write(buffer, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }
}
