/*
 * Disposing removes the stored task from owner.b's pending callbacks with removeCallbacks, so a
 * task not yet run is dropped.
 */
package util.exec;

import app.async.t0;

import util.exec.d_2;

public final class HandlerCallbackDisposable implements t0 {
    public final d_2 owner;
    public final Runnable task;
    public HandlerCallbackDisposable(d_2 owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }
    @Override
    public final void dispose() {
        owner.b.removeCallbacks(task);
    }
}
