package app.network;

import coroutines.CoroutineUtils;

/**
 * Saves the tokens and expiry from a LoginResponseDto. Every variant runs the same body, and
 * variant is only carried into the copy made by create.
 */
public final class ApplyConfigSuspend extends ob.i implements yb.e_2 {
    public final int variant;
    public final LoginResponseDto config;

    public ApplyConfigSuspend(LoginResponseDto loginResponse, mb.c_2 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.config = loginResponse;
    }

    /**
     * value is ignored. The copy keeps config and variant, except that any variant other than 0, 1
     * or 2 is rebuilt as 3.
     */
    @Override
    public final mb.c_2 create(Object value, mb.c_2 completion) {
        switch (this.variant) {
            case 0:
                return new ApplyConfigSuspend(this.config, completion, 0);
            case 1:
                return new ApplyConfigSuspend(this.config, completion, 1);
            case 2:
                return new ApplyConfigSuspend(this.config, completion, 2);
            default:
                return new ApplyConfigSuspend(this.config, completion, 3);
        }
    }

    /**
     * Builds a fresh copy and runs its body at once. The body never suspends, so invoke returns
     * only after the saves are done.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        ApplyConfigSuspend lambda;
        switch (this.variant) {
            case 0: {
                lambda = (ApplyConfigSuspend) this.create(((kc.d0_2) p0), ((mb.c_2) p1));
                ib.i0_2 unit = ib.i0_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                lambda = (ApplyConfigSuspend) this.create(((kc.d0_2) p0), ((mb.c_2) p1));
                ib.i0_2 unit = ib.i0_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                lambda = (ApplyConfigSuspend) this.create(((kc.d0_2) p0), ((mb.c_2) p1));
                ib.i0_2 unit = ib.i0_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                lambda = (ApplyConfigSuspend) this.create(((kc.d0_2) p0), ((mb.c_2) p1));
                ib.i0_2 unit = ib.i0_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
                // If this throws on a failed result, nothing has been saved yet.
                CoroutineUtils.throwOnFailure(result);
                // Saves run in order: access token, then refresh token, then expiry. If a later
                // save throws, the earlier values stay stored.
                BackendApi.saveAccessToken(this.config.accessToken);
                BackendApi.saveRefreshToken(this.config.refreshToken);
                // The 1000L literal keeps the multiply in long arithmetic, so even an int
                // expiresAt cannot overflow 32 bits. Example: 3600 becomes 3600000.
                BackendApi.saveExpiresAt(this.config.expiresAt * 1000L);
                return ib.i0_2.a;
            }
            case 1: {
                nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                BackendApi.saveAccessToken(this.config.accessToken);
                BackendApi.saveRefreshToken(this.config.refreshToken);
                BackendApi.saveExpiresAt(this.config.expiresAt * 1000L);
                return ib.i0_2.a;
            }
            case 2: {
                nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                BackendApi.saveAccessToken(this.config.accessToken);
                BackendApi.saveRefreshToken(this.config.refreshToken);
                BackendApi.saveExpiresAt(this.config.expiresAt * 1000L);
                return ib.i0_2.a;
            }
            default: {
                nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                BackendApi.saveAccessToken(this.config.accessToken);
                BackendApi.saveRefreshToken(this.config.refreshToken);
                BackendApi.saveExpiresAt(this.config.expiresAt * 1000L);
                return ib.i0_2.a;
            }
        }
    }
}
