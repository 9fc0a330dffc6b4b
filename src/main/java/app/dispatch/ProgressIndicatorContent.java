/*
 * Emits either the withdrawal route or a button driven by a state holder and a login flag, picked
 * by classId, which is fixed by the constructor used. Body 0 forwards the navigator, date, login
 * flag and PayoutViewModel to WithdrawalScreenKt.WithdrawalRoute. Body 1 compares the size with a
 * fixed constant: on a match it emits ButtonBar.Button directly, and otherwise it sets up a sized
 * layout node and emits the button inside it. Both button paths keep a StateCallback in the
 * composer slot and build a new one when composer.h(state) is true or the slot holds y0.l_2.a.
 */
package app.dispatch;

import androidx.navigation.NavHostController;
import app.ui.state.ButtonBar;
import app.ui.state.StateCallback;
import app.ui.state.StateHolder;

import y.l1_2;
import y.m1_2;
import y.q1_2;

/**
 * One class backs two composable bodies, picked by classId. Fields change meaning: for 0,
 * $modifier holds the NavHostController and $dateNowMs the date; for 1, $modifier is a modifier,
 * $dateNowMs the size and $viewModel a StateHolder.
 */
public final class ProgressIndicatorContent implements yb.e_2 {
   public final int classId;
   public final long $dateNowMs;
   public final boolean $isLoggedIn;
   public final Object $modifier;
   public final Object $viewModel;

   public ProgressIndicatorContent(NavHostController navigator, long dateNowMs, boolean isLoggedIn, PayoutViewModel viewModel, int changed) {
      this.classId = 0;
      super();
      this.$modifier = navigator;
      this.$dateNowMs = dateNowMs;
      this.$isLoggedIn = isLoggedIn;
      this.$viewModel = viewModel;
   }

   public ProgressIndicatorContent(long size, boolean isLoggedIn, m1.r_2 modifier, StateHolder state) {
      this.classId = 1;
      super();
      this.$dateNowMs = size;
      this.$isLoggedIn = isLoggedIn;
      this.$modifier = modifier;
      this.$viewModel = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.classId) {
         case 0: {
            NavHostController navigator = (NavHostController) this.$modifier;
            PayoutViewModel viewModel = (PayoutViewModel) this.$viewModel;
            y0.p_2 composer = (y0.p_2) composerArg;
            // changedArg is not read in this body; the flags come from y0.q_2.J(1).
            int flags = y0.q_2.J(1);
            WithdrawalScreenKt.WithdrawalRoute(navigator, this.$dateNowMs, this.$isLoggedIn, viewModel, composer, flags, 0);
            return ib.i0_2.a;
         }
         default: {
            m1.r_2 modifier = (m1.r_2) this.$modifier;
            StateHolder state = (StateHolder) this.$viewModel;
            y0.p_2 composer = (y0.p_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               boolean isLoggedIn = this.$isLoggedIn;
               // The same long feeds both j3.h_2.b and j3.h_2.a below, giving two of the arguments
               // to q1_2.i.
               long size = this.$dateNowMs;
               y0.e_2 empty = y0.l_2.a;
               // an unspecified size skips the sized box around the button
               if (size == 9205357640488583168L) {
                  composer.b0(4389176);
                  boolean stateChanged = composer.h(state);
                  Object callback = composer.P();
                  if (stateChanged || callback == empty) {
                     // StateCallback kind 1 is used on this path and kind 0 on the boxed path,
                     // both built on the same state.
                     callback = new StateCallback(state, 1);
                     composer.m0(callback);
                  }

                  // On this path the caller's modifier goes to the button itself with flags 0,
                  // while the boxed path gives the modifier to the node and passes m1.o_2.a with
                  // flags 6 to the button.
                  ButtonBar.Button(0, modifier, composer, (yb.a_2) callback, isLoggedIn);
                  composer.p(false);
               } else {
                  composer.b0(3458246);
                  // isLoggedIn picks y.c_2.b over y.c_2.a as the first argument to l1_2.a.
                  y.b_2 placement = isLoggedIn ? y.c_2.b : y.c_2.a;
                  m1.r_2 sizedModifier = q1_2.i(modifier, j3.h_2.b(size), j3.h_2.a(size), 0.0F, 0.0F, 12);
                  m1_2 measurePolicy = l1_2.a(placement, m1.c_2.n, composer, 0);
                  int keyHash = Long.hashCode(composer.T);
                  y0.h1_2 locals = composer.l();
                  m1.r_2 resolvedModifier = m1.a_2.c(sizedModifier, composer);
                  m2.f_2 nodeConstructor = m2.g_2.b;
                  // As in the other node setups, f0 comes before the choice between
                  // k(nodeConstructor) and p0, which is made by the composer.S field.
                  composer.f0();
                  if (composer.S) {
                     composer.k(nodeConstructor);
                  } else {
                     composer.p0();
                  }

                  y0.q_2.G(measurePolicy, composer, m2.g_2.f);
                  y0.q_2.G(locals, composer, m2.g_2.e);
                  y0.q_2.w(composer, keyHash, m2.g_2.g);
                  y0.q_2.C(composer, m2.g_2.h);
                  y0.q_2.G(resolvedModifier, composer, m2.g_2.d);
                  // This lookup runs after the five y0.q_2 calls, inside the node set up above.
                  boolean stateChanged = composer.h(state);
                  Object callback = composer.P();
                  if (stateChanged || callback == empty) {
                     callback = new StateCallback(state, 0);
                     composer.m0(callback);
                  }

                  ButtonBar.Button(6, m1.o_2.a, composer, (yb.a_2) callback, isLoggedIn);
                  // This branch ends with p(true) then p(false), while the other branch, which
                  // sets up no node, ends with p(false) alone.
                  composer.p(true);
                  composer.p(false);
               }
            } else {
               composer.V();
            }

            return ib.i0_2.a;
         }
      }
   }
}
