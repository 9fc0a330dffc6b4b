/*
 * Packs nine small coroutine bodies into one SuspendLambda, chosen by a. Kinds 2, 3 and 5 read the
 * access token, refresh token and stored "expires_at" value from BackendApi into a Triple. Kind 6
 * returns only the two tokens as a Pair, kind 7 returns the Choreographer, kind 4 resets
 * OnboardingPrefs, and kinds 0, 1 and 8 just complete with Unit. invoke builds a fresh instance
 * with create and runs it at once.
 */
package c;

import android.view.Choreographer;

import app.network.BackendApi;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import onboarding.OnboardingPrefs;

public final class i extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Body selector; any value outside 0 to 7 takes the default branches and so behaves as kind 8.
    */
   public final int a;

   /**
    * arity goes to SuspendLambda; every instance created here uses 2, matching the two-argument
    * invoke.
    */
   public i(int arity, Continuation completion, int kind) {
      super(arity, completion);
      a = kind;
   }

   /**
    * Returns a new instance of the same kind for each launch; the value is dropped because no body
    * reads a receiver.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(a) {
         case 0:
            return new i(2, completion, 0);
         case 1:
            return new i(2, completion, 1);
         case 2:
            return new i(2, completion, 2);
         case 3:
            return new i(2, completion, 3);
         case 4:
            return new i(2, completion, 4);
         case 5:
            return new i(2, completion, 5);
         case 6:
            return new i(2, completion, 6);
         case 7:
            return new i(2, completion, 7);
         default:
            return new i(2, completion, 8);
      }
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      switch(a) {
         case 0:
            {
               // The receiver must be a Flow for kind 0, a FlowCollector for kind 8 and a
               // CoroutineScope otherwise. A mismatch throws ClassCastException.
               i task = (i) create((Flow) receiver, (Continuation) completion);
               // Kinds 0, 1, 4 and 8 run the body but return Unit whatever it produced, while
               // kinds 2, 3, 5, 6 and 7 return the body's own result.
               Unit unit = Unit.INSTANCE;
               task.invokeSuspend(unit);
               return unit;
            }
         case 1:
            {
               i task = (i) create((CoroutineScope) receiver, (Continuation) completion);
               Unit unit = Unit.INSTANCE;
               task.invokeSuspend(unit);
               return unit;
            }
         case 2:
            return ((i) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 3:
            return ((i) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 4:
            {
               i task = (i) create((CoroutineScope) receiver, (Continuation) completion);
               Unit unit = Unit.INSTANCE;
               task.invokeSuspend(unit);
               return unit;
            }
         case 5:
            return ((i) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 6:
            return ((i) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 7:
            return ((i) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         default:
            {
               i task = (i) create((FlowCollector) receiver, (Continuation) completion);
               Unit unit = Unit.INSTANCE;
               task.invokeSuspend(unit);
               return unit;
            }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = a;
      Unit unit = Unit.INSTANCE;
      // No body suspends. Each one passes result to throwOnFailure first and then completes in one call.
      switch(kind) {
         case 0:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               return unit;
            }
         case 1:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               return unit;
            }
         case 2:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               // Tokens come from BackendApi's static getters when the body runs, so each launch
               // sees the values stored at that moment.
               BackendApi client = BackendApi.INSTANCE;
               String accessToken = BackendApi.getAccessToken();
               String refreshToken = BackendApi.getRefreshToken();
               // A missing "expires_at" entry reads as 0, so callers get 0 rather than null for an
               // unknown expiry.
               long expiresAt = BackendApi.getPrefs().getLong("expires_at", 0L);
               // Boxed so it can sit in the Triple beside the two token strings.
               Long boxedExpiresAt = new Long(expiresAt);
               return new Triple(accessToken, refreshToken, boxedExpiresAt);
            }
         case 3:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               BackendApi client = BackendApi.INSTANCE;
               String accessToken = BackendApi.getAccessToken();
               String refreshToken = BackendApi.getRefreshToken();
               long expiresAt = BackendApi.getPrefs().getLong("expires_at", 0L);
               Long boxedExpiresAt = new Long(expiresAt);
               return new Triple(accessToken, refreshToken, boxedExpiresAt);
            }
         case 4:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               // Kind 4 runs only for this side effect; invoke returns Unit for it anyway.
               OnboardingPrefs.INSTANCE.reset();
               return unit;
            }
         case 5:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               BackendApi client = BackendApi.INSTANCE;
               String accessToken = BackendApi.getAccessToken();
               String refreshToken = BackendApi.getRefreshToken();
               long expiresAt = BackendApi.getPrefs().getLong("expires_at", 0L);
               Long boxedExpiresAt = new Long(expiresAt);
               return new Triple(accessToken, refreshToken, boxedExpiresAt);
            }
         case 6:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               BackendApi client = BackendApi.INSTANCE;
               String accessToken = BackendApi.getAccessToken();
               String refreshToken = BackendApi.getRefreshToken();
               // Same token read as kinds 2, 3 and 5 but without the expiry value.
               return new Pair(accessToken, refreshToken);
            }
         case 7:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               // Choreographer.getInstance returns the instance of the calling thread and needs
               // that thread to have a Looper, so this kind must run on such a thread.
               return Choreographer.getInstance();
            }
         default:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               return unit;
            }
      }
   }
}
