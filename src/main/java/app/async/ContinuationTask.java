/*
 * Delayed task that, when run, calls resumeUndispatched on a cancellable continuation with the
 * event loop it was built with; its text form adds the continuation after the base delayed-task
 * text.
 */
package app.async;

public final class ContinuationTask extends DelayedTask {
    public final EventLoop node;
    public final CancellableContinuation continuation;

    public ContinuationTask(EventLoop node, long nanoTime, CancellableContinuation continuation) {
        super(nanoTime);
        this.node = node;
        this.continuation = continuation;
    }

    public final void run() {
        this.continuation.resumeUndispatched(this.node);
    }

    @Override
    public final String toString() {
        return super.toString() + this.continuation;
    }
}
