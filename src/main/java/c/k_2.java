/*
 * Back-event handler that streams events into a channel read by a coroutine launched on scope c. h
 * clears any previous run and, when super.d() allows, opens a new channel and job. g forwards each
 * event without suspending. f closes the channel, first starting a run if none exists, and e
 * cancels channel and job and clears all state.
 */
package c;

import app.dispatch.o0_2;

import b.x_2;

import java.util.concurrent.CancellationException;

import app.async.d2_2;
import app.async.g0_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;

public final class k_2 extends d.a_2 {
   public mc.n_2 e;
   public d2_2 f;
   /**
    * Set when h started the current run; f cancels a run that h did not start before opening its
    * own.
    */
   public boolean g;
   public final CoroutineScope c;
   public Function2 d;

   public k_2(CoroutineScope scope, p_2 info) {
      super(info);
      c = scope;
      // The default handler is the kind-0 i body.
      d = new i(2, null, 0);
   }

   @Override
   public final void e() {
      mc.n_2 channel = e;
      if(channel != null) {
         channel.h(new CancellationException("onBack cancelled"), true);
      }
      Job job = this.f;
      if(job != null) {
         job.cancel(null);
      }
      e = null;
      this.f = null;
      g = false;
   }

   @Override
   public final void f() {
      if(e != null && !g) {
         e();
      }
      if(e == null) {
         g = false;
         // -2 requests the default buffered capacity
         e = z9.b_2.c(-2, 4, BufferOverflow.SUSPEND);
         o0_2 block = new o0_2(this, null, 4);
         f = g0_2.A(c, null, null, block, 3);
      }
      mc.n_2 channel = e;
      if(channel != null) {
         // Closing the channel ends the event stream for its reader.
         channel.close(null);
      }
      g = false;
   }

   @Override
   public final void g(b.a_2 event) {
      mc.g0_2 channel = e;
      if(channel != null) {
         // The trySend result is not checked, so an event that cannot be added is dropped.
         channel.trySend_JP2dKIU(event);
      }
   }

   @Override
   public final void h() {
      e();
      if(super.d()) {
         g = true;
         e = z9.b_2.c(-2, 4, BufferOverflow.SUSPEND);
         o0_2 block = new o0_2(this, null, 4);
         f = g0_2.A(c, null, null, block, 3);
      }
   }

   public final void j(boolean enabled) {
      if(!enabled && super.d()) {
         Job job = this.f;
         // Cleans up only when disabling while super.d() holds and the job has already finished.
         if(job != null && !job.isActive()) {
            e();
         }
      }
      ((b.d0_2) a).f(enabled);
      ((x_2) b).c(enabled);
   }
}
