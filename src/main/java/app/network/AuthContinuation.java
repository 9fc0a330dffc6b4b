/*
 * Holds the state of a suspended RateLimitGate.awaitCooldown call between resumptions. The result
 * field receives the resumed value, label carries the state number, and invokeSuspend passes this
 * same object back into awaitCooldown.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RateLimitGate owner;

    public AuthContinuation(RateLimitGate rateLimitGate, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = rateLimitGate;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitCooldown(this);
    }
}
