/*
 * Adapts a ScheduledFuture to Disposable; dispose calls cancel(false), so a run already in
 * progress is not interrupted.
 */
package app.async;

import java.util.concurrent.ScheduledFuture;

public final class DisposableFutureHandle implements Disposable {
    public final ScheduledFuture future;

    public DisposableFutureHandle(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        this.future.cancel(false);
    }

    public final String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
