/*
 * A coroutine body that, when showHint is set and countryCode is empty, asks Play services for a
 * phone-number hint intent. It attaches a success listener that passes the result to
 * MultiplexFunction along with the coroutine scope and launcher. create copies the captured values
 * into a new instance and keeps the scope in L$0; invoke builds that instance and runs it. There
 * is no suspension point, so it returns Unit at once, and the listener fires later when the task
 * succeeds.
 */
package app.phone;

import android.content.Context;

import app.async.CoroutineScope;
import app.backhandler.ActivityLauncher;
import app.common.OnSuccessAdapter;
import app.continuation.Continuation;
import app.core.Unit;
import app.functions.Function2;
import app.hint.HintCallbacks;
import app.hint.HintRequest;
import app.intrinsics.CoroutineSingletons;
import app.suspend.SuspendLambda;
import app.util.ResultUtils;

import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.internal.auth_api.zbap;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class PhoneNumberHintLambda
extends SuspendLambda
implements Function2 {
    public Object L$0;
    public final boolean $showHint;
    public final String $countryCode;
    public final Context $context;
    public final ActivityLauncher resultCallback;

    public PhoneNumberHintLambda(boolean bl, String string, Context context, ActivityLauncher activityLauncher, Continuation continuation) {
        super(2, continuation);
        this.$showHint = bl;
        this.$countryCode = string;
        this.$context = context;
        this.resultCallback = activityLauncher;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        PhoneNumberHintLambda lambda = new PhoneNumberHintLambda(this.$showHint, this.$countryCode, this.$context, this.resultCallback, continuation);
        // The scope is stored here and read back in invokeSuspend for the success handler.
        lambda.L$0 = object;
        return lambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PhoneNumberHintLambda)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineScope coroutineScope = (CoroutineScope)this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultUtils.throwOnFailure(object);
        if (this.$showHint) {
            // Any non-empty country code skips the request entirely; only an empty string leads to
            // the hint call.
            if (this.$countryCode.length() <= 0) {
                HintRequest hintRequest = new HintRequest(0);
                Context context = this.$context;
                h0_2.h(context);
                HintCallbacks hintCallbacks = new HintCallbacks();
                zbap client = new zbap(context, hintCallbacks);
                Task task = client.getPhoneNumberHintIntent(hintRequest);
                ActivityLauncher activityLauncher = this.resultCallback;
                MultiplexFunction multiplexFunction = new MultiplexFunction(1, coroutineScope, activityLauncher);
                OnSuccessListener onSuccessListener = new OnSuccessAdapter(multiplexFunction, 5);
                // The result is not awaited here; it reaches MultiplexFunction only if the task
                // succeeds.
                task.addOnSuccessListener(onSuccessListener);
            }
        }
        return Unit.INSTANCE;
    }
}
