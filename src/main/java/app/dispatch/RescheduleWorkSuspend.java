/*
 * Wraps three small coroutine bodies in one Kotlin SuspendLambda; classId picks the body, and all
 * three share a receiver and a boolean. invoke calls create to build a new instance that carries
 * the receiver and the flag, then runs its invokeSuspend at once with Unit and returns Unit. Body
 * 0 writes the flag into the PayoutViewModel state when that state has no payout details. Body 1
 * enables or disables the WorkManager RescheduleReceiver for the given Context, and body 2 only
 * checks the result for failure.
 */
package app.dispatch;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;
import androidx.work.impl.utils.PackageManagerHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * classId picks one of three bodies. The receiver is a PayoutViewModel for 0, a Context for 1 and
 * an R8-renamed class (app.ui.settings.z8_2) for 2, which no file defines and nothing passes.
 */
public final class RescheduleWorkSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int classId;
   public final Object $receiver;
   /**
    * Not final because create assigns it on the new instance after construction for kinds 1 and 2.
    */
   public boolean $enabled;

   /**
    * Leaves $enabled false until create sets it; the arity 2 given to super matches Function2.
    */
   public RescheduleWorkSuspend(Object receiver, Continuation completion, int classId) {
      super(2, completion);
      this.classId = classId;
      this.$receiver = receiver;
   }

   /**
    * Kind 0 takes the flag at construction, so its create copies $enabled instead of reading
    * value.
    */
   public RescheduleWorkSuspend(PayoutViewModel viewModel, boolean enabled, Continuation completion) {
      super(2, completion);
      this.classId = 0;
      this.$receiver = viewModel;
      this.$enabled = enabled;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.classId) {
         case 0:
            return new RescheduleWorkSuspend((PayoutViewModel) this.$receiver, this.$enabled, completion);
         case 1: {
            RescheduleWorkSuspend next = new RescheduleWorkSuspend((Context) this.$receiver, completion, 1);
            // value has to be a Boolean: another type fails the cast with ClassCastException, and
            // null fails when it is unboxed into the boolean field.
            next.$enabled = (Boolean) value;
            return next;
         }
         default: {
            RescheduleWorkSuspend next = new RescheduleWorkSuspend(this.$receiver, completion, 2);
            next.$enabled = (Boolean) value;
            return next;
         }
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      switch (this.classId) {
         case 0: {
            // For kind 0, value reaches create but is not read there.
            RescheduleWorkSuspend next = (RescheduleWorkSuspend) this.create(value, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            // The result of invokeSuspend is dropped and Unit is returned, which matches what each
            // body returns, since none of them returns COROUTINE_SUSPENDED.
            next.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            Boolean enabled = (Boolean) value;
            RescheduleWorkSuspend next = (RescheduleWorkSuspend) this.create(enabled, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            next.invokeSuspend(unit);
            return unit;
         }
         default: {
            Boolean enabled = (Boolean) value;
            RescheduleWorkSuspend next = (RescheduleWorkSuspend) this.create(enabled, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            next.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int classId = this.classId;
      Unit unit = Unit.INSTANCE;
      Object receiver = this.$receiver;
      switch (classId) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // throwOnFailure rethrows when the resumed result is a failure, so the Unit passed by
            // invoke goes straight through.
            ResultKt.throwOnFailure(result);
            PayoutViewModel viewModel = (PayoutViewModel) receiver;
            boolean enabled = this.$enabled;
            MutableStateFlow stateFlow = viewModel.mutableState;
            Object current;
            WalletWithdrawUiState updated;
            // retry until the state is swapped without a concurrent change
            do {
               current = stateFlow.getValue();
               updated = (WalletWithdrawUiState) current;
               // With payout details present, the unchanged object is swapped back in, so the loop
               // ends on the first pass unless another writer got in between.
               if (!updated.getHasPayoutDetails()) {
                  // copy keeps every other field and puts enabled in the fourth position, between
                  // submitState and showPayoutDetailsSheet.
                  updated = updated.copy(updated.getAmountRupeesInput(), updated.getQuoteState(), updated.getSubmitState(), enabled,
                        updated.getShowPayoutDetailsSheet(), updated.getPayoutDetailsSubmitState(), updated.getPayoutDetails());
               }
            } while (!stateFlow.compareAndSet(current, updated));
            return unit;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            boolean enabled = this.$enabled;
            // androidx.work's PackageManagerHelper applies the flag to the RescheduleReceiver
            // component in the Context's package.
            PackageManagerHelper.setReceiverEnabled((Context) receiver, RescheduleReceiver.class, enabled);
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // Kind 2 called z8_2.a() on a false flag; z8_2 is an R8-renamed library class that no
            // file defines, and nothing builds this kind, so it does nothing.
            return unit;
         }
      }
   }
}
