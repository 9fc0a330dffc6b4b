/*
 * Delayed task that wraps a plain Runnable: run calls it directly, and the text form adds the
 * block after the base delayed-task text.
 */
package app.async;

public final class RunnableTask extends DelayedTask {
    public final Runnable block;

    public RunnableTask(long nanoTime, Runnable block) {
        super(nanoTime);
        this.block = block;
    }

    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.block;
    }
}
