package app.network;

import coroutines.BaseContinuation;

/**
 * This holds resumption state for RateLimitGate.awaitCooldown and passes itself back in.
 */
public final class AuthContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final RateLimitGate owner;

    public AuthContinuation(RateLimitGate rateLimitGate, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = rateLimitGate;
    }

    @Override // coroutines.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set, and its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitCooldown(this);
    }
}
