/*
 * Implements a Kotlin coroutine body that copies the access token, the refresh token and the
 * expiry from a LoginResponseDto into BackendApi's saved state. An instance is built with the
 * response and a variant number; the coroutine machinery calls invoke, which uses create to make a
 * fresh instance for the given continuation and then runs invokeSuspend on it. The body never
 * suspends, so it runs to the end in one call and yields Unit. The four variant branches run the
 * same steps, so the variant only decides which branch executes.
 */
package app.network;

import kotlin.ResultKt;

public final class ApplyConfigSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; create keeps 0, 1 and 2 as they are
     * and turns any other value into 3.
     */
    public final int variant;
    /**
     * The login response whose tokens and expiry are saved; it is shared unchanged with every
     * instance that create makes.
     */
    public final LoginResponseDto config;

    public ApplyConfigSuspend(LoginResponseDto loginResponse, kotlin.coroutines.Continuation completion, int variant) {
        // The 2 is the lambda's arity, matching the two arguments (scope and continuation) that
        // invoke receives.
        super(2, completion);
        this.variant = variant;
        this.config = loginResponse;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each call returns a new instance bound to the given completion, so one instance's state
        // is not reused across runs; the incoming value is ignored.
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

    @Override
    public final Object invoke(Object p0, Object p1) {
        ApplyConfigSuspend lambda;
        switch (this.variant) {
            case 0: {
                // p0 must be a CoroutineScope and p1 a Continuation, or the casts throw
                // ClassCastException; whatever invokeSuspend returns is dropped and Unit is
                // returned.
                lambda = (ApplyConfigSuspend) this.create(((kotlinx.coroutines.CoroutineScope) p0), ((kotlin.coroutines.Continuation) p1));
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                lambda = (ApplyConfigSuspend) this.create(((kotlinx.coroutines.CoroutineScope) p0), ((kotlin.coroutines.Continuation) p1));
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                lambda = (ApplyConfigSuspend) this.create(((kotlinx.coroutines.CoroutineScope) p0), ((kotlin.coroutines.Continuation) p1));
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                lambda = (ApplyConfigSuspend) this.create(((kotlinx.coroutines.CoroutineScope) p0), ((kotlin.coroutines.Continuation) p1));
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the resume value carries a failure, it is rethrown here, before any token is
                // saved, so a failed resume leaves the stored tokens untouched.
                ResultKt.throwOnFailure(result);
                // The access token, the refresh token and the expiry are saved in that order; the
                // long literal keeps the expiry product in long arithmetic, so 3600 becomes
                // 3600000 with no int overflow.
                BackendApi.saveAccessToken(this.config.getAccessToken());
                BackendApi.saveRefreshToken(this.config.getRefreshToken());
                BackendApi.saveExpiresAt(this.config.getExpiresAt() * 1000L);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                BackendApi.saveAccessToken(this.config.getAccessToken());
                BackendApi.saveRefreshToken(this.config.getRefreshToken());
                BackendApi.saveExpiresAt(this.config.getExpiresAt() * 1000L);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                BackendApi.saveAccessToken(this.config.getAccessToken());
                BackendApi.saveRefreshToken(this.config.getRefreshToken());
                BackendApi.saveExpiresAt(this.config.getExpiresAt() * 1000L);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                BackendApi.saveAccessToken(this.config.getAccessToken());
                BackendApi.saveRefreshToken(this.config.getRefreshToken());
                BackendApi.saveExpiresAt(this.config.getExpiresAt() * 1000L);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
