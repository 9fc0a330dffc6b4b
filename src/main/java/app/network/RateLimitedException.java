package app.network;


public final class RateLimitedException extends Exception {

    /**
     * Seconds to wait before retrying, kept as a field so callers need not parse the message.
     */
    public final long retryAfterSeconds;

    
    public RateLimitedException(long retryAfterSeconds) {
        super("Rate limited. Retry after " + retryAfterSeconds + "s");
        this.retryAfterSeconds = retryAfterSeconds;
    }
}
