/*
 * A checked exception that carries the server-requested wait in seconds, both as a field and
 * inside its message text.
 */
package app.network;

import app.executor.RequestExecutor;

public final class RateLimitedException extends Exception {

    public final long retryAfterSeconds;

    
    public RateLimitedException(long retryAfterSeconds) {
        // RequestExecutor.concat builds the message from the prefix text, the "s" suffix and the
        // seconds value, and this happens before the field is assigned.
        super(RequestExecutor.concat("Rate limited. Retry after ", "s", retryAfterSeconds));
        this.retryAfterSeconds = retryAfterSeconds;
    }
}
