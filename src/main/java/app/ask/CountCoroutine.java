/*
 * Runs once as a suspend block to seed countState from the answererPingCount of the
 * UserPreferencesDto held in resultState, falling back to defaultValue and clamping into min..max.
 * create copies the five captured values into a fresh instance bound to the given continuation.
 * invoke builds that instance and runs invokeSuspend with Unit, so each launch works on its own
 * copy. The body has no suspension point and returns Unit in one step.
 */
package app.ask;

import app.network.UserPreferencesDto;

public final class CountCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int min;
    public final int max;
    public final int defaultValue;
    public final androidx.compose.runtime.MutableIntState countState;
    public final androidx.compose.runtime.MutableState resultState;

    public CountCoroutine(final int defaultValue, final int min, final int max, final androidx.compose.runtime.MutableIntState countState, final androidx.compose.runtime.MutableState resultState, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.countState = countState;
        this.resultState = resultState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        final androidx.compose.runtime.MutableIntState countState = this.countState;
        final androidx.compose.runtime.MutableState resultState = this.resultState;
        return new CountCoroutine(this.defaultValue, this.min, this.max, countState, resultState, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((CountCoroutine)this.create(o, (kotlin.coroutines.Continuation)o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure; on a normal start the argument is Unit.
        kotlin.ResultKt.throwOnFailure(o);
        // Only seed the count once, from the stored preference or the default, clamped to range
        if (this.countState.getIntValue() == 0) {
            // resultState must hold a UserPreferencesDto here, or the cast throws.
            final Integer answererPingCount = ((UserPreferencesDto)this.resultState.getValue()).getAnswererPingCount();
            // Example with min 1, max 5 and default 3: a stored 8 becomes 5, a stored 0 becomes 1,
            // and a null preference gives 3. Kotlin's coerceIn throws if min is greater than max.
            // If the clamped result is 0, which needs min at or below 0, the next run seeds again.
            this.countState.setIntValue(kotlin.ranges.RangesKt.coerceIn((answererPingCount != null) ? answererPingCount : this.defaultValue, this.min, this.max));
        }
        return kotlin.Unit.INSTANCE;
    }
}
