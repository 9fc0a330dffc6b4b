package app.dispatch;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import app.ui.settings.z8_2;

/**
 * classId picks one of three bodies. The receiver is a PayoutViewModel for 0, a Context for 1 and
 * a z8_2 for 2.
 */
public final class RescheduleWorkSuspend extends ob.i implements yb.e_2 {
   public final int classId;
   public final Object $receiver;
   public boolean $enabled;

   /**
    * $enabled is left unset here; for ids 1 and 2, create fills it from the invoked value.
    */
   public RescheduleWorkSuspend(Object receiver, mb.c_2 completion, int classId) {
      this.classId = classId;
      this.$receiver = receiver;
      super(2, completion);
   }

   public RescheduleWorkSuspend(PayoutViewModel viewModel, boolean enabled, mb.c_2 completion) {
      this.classId = 0;
      this.$receiver = viewModel;
      this.$enabled = enabled;
      super(2, completion);
   }

   @Override
   public final mb.c_2 create(Object value, mb.c_2 completion) {
      switch (this.classId) {
         case 0:
            // Id 0 keeps the flag captured at construction and ignores value; ids 1 and 2 take the
            // flag from value, which must be a Boolean.
            return new RescheduleWorkSuspend((PayoutViewModel) this.$receiver, this.$enabled, completion);
         case 1: {
            RescheduleWorkSuspend next = new RescheduleWorkSuspend((Context) this.$receiver, completion, 1);
            next.$enabled = (Boolean) value;
            return next;
         }
         default: {
            RescheduleWorkSuspend next = new RescheduleWorkSuspend((z8_2) this.$receiver, completion, 2);
            next.$enabled = (Boolean) value;
            return next;
         }
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      switch (this.classId) {
         case 0: {
            // A fresh instance runs per call and its body never suspends, so unit is returned once
            // it has finished.
            RescheduleWorkSuspend next = (RescheduleWorkSuspend) this.create((kc.d0_2) value, (mb.c_2) completion);
            ib.i0_2 unit = ib.i0_2.a;
            next.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            Boolean enabled = (Boolean) value;
            RescheduleWorkSuspend next = (RescheduleWorkSuspend) this.create(enabled, (mb.c_2) completion);
            ib.i0_2 unit = ib.i0_2.a;
            next.invokeSuspend(unit);
            return unit;
         }
         default: {
            Boolean enabled = (Boolean) value;
            RescheduleWorkSuspend next = (RescheduleWorkSuspend) this.create(enabled, (mb.c_2) completion);
            ib.i0_2 unit = ib.i0_2.a;
            next.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int classId = this.classId;
      ib.i0_2 unit = ib.i0_2.a;
      Object receiver = this.$receiver;
      switch (classId) {
         case 0: {
            nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
            fc.a0_2.R(result);
            PayoutViewModel viewModel = (PayoutViewModel) receiver;
            boolean enabled = this.$enabled;
            nc.d1_2 stateFlow = viewModel.mutableState;
            Object current;
            WalletWithdrawUiState updated;
            // retry until the state is swapped without a concurrent change
            do {
               current = stateFlow.getValue();
               updated = (WalletWithdrawUiState) current;
               // States that already have payout details are written back unchanged, so the swap
               // still succeeds without altering them.
               if (!updated.hasPayoutDetails) {
                  updated = WalletWithdrawUiState.copy(updated, null, null, null, enabled, false, null, 55);
               }
            } while (!stateFlow.i(current, updated));
            return unit;
         }
         case 1: {
            nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
            fc.a0_2.R(result);
            boolean enabled = this.$enabled;
            v6.h_2.a((Context) receiver, RescheduleReceiver.class, enabled);
            return unit;
         }
         default: {
            nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
            fc.a0_2.R(result);
            // Only a false flag triggers the call; true does nothing.
            if (!this.$enabled) {
               ((z8_2) receiver).a();
            }
            return unit;
         }
      }
   }
}
