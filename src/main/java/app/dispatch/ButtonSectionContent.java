/*
 * Packs five composable bodies into one class, with classId fixed by the constructor and four
 * shared fields whose meaning depends on it. Body 0 keeps a DispatchLambda in the composer slot
 * read by P and written by m0, then passes it to v0.t_2.b. Body 2 emits an f8_2.a wrapper around a
 * ComposeLambdaBlock only while its flag is set. Bodies 1, 3 and 4 forward their fields to
 * WalletScreens.WalletForm, QaComposablesKt.priceLabel and j2_2.a, with flags from y0.q_2.J.
 */
package app.dispatch;

import java.util.List;

import app.chat.QaComposablesKt;
import androidx.navigation.NavHostController;
import app.nav.Router;
import app.network.ConversationPaymentDto;
import app.ui.DispatchLambda;

import app.ui.settings.f8_2;
import app.ui.settings.j2_2;

import y.q1_2;

public final class ButtonSectionContent implements yb.e_2 {
   public final int classId;
   /**
    * Holds onSubmit for kinds 0 and 4, onValueChange for 1, the item list for 2 and the payment
    * for 3.
    */
   public final Object $label;
   /**
    * Takes each constructor's boolean: connected, enabled, visible, showAmount or hasIssue.
    */
   public final boolean $connected;
   /**
    * Holds isConnecting for kind 0, value for 1, router for 2, onLoad for 3 and modifier for 4.
    */
   public final Object $isConnecting;
   /**
    * Holds relayUrl for kind 0, onImageClick for 1, navigator for 2, onToggleAmountVisibility for
    * 3 and content for 4.
    */
   public final Object $relayUrl;

   public ButtonSectionContent(yb.c_2 onSubmit, boolean connected, y0.t0 isConnecting, y0.t0 relayUrl) {
      this.classId = 0;
      super();
      this.$label = onSubmit;
      this.$connected = connected;
      this.$isConnecting = isConnecting;
      this.$relayUrl = relayUrl;
   }

   public ButtonSectionContent(ConversationPaymentDto payment, boolean showAmount, yb.a_2 onLoad, yb.a_2 onToggleAmountVisibility, int changed) {
      this.classId = 3;
      super();
      this.$label = payment;
      this.$connected = showAmount;
      this.$isConnecting = onLoad;
      this.$relayUrl = onToggleAmountVisibility;
   }

   public ButtonSectionContent(boolean hasIssue, yb.c_2 onSubmit, m1.r_2 modifier, g1.g_2 content, int changed) {
      this.classId = 4;
      super();
      this.$connected = hasIssue;
      this.$label = onSubmit;
      this.$isConnecting = modifier;
      this.$relayUrl = content;
   }

   public ButtonSectionContent(boolean enabled, String value, yb.c_2 onValueChange, yb.a_2 onImageClick, int changed) {
      this.classId = 1;
      super();
      this.$connected = enabled;
      this.$isConnecting = value;
      this.$label = onValueChange;
      this.$relayUrl = onImageClick;
   }

   public ButtonSectionContent(boolean visible, List items, Router router, NavHostController navigator) {
      this.classId = 2;
      super();
      this.$connected = visible;
      this.$label = items;
      this.$isConnecting = router;
      this.$relayUrl = navigator;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.classId) {
         case 0: {
            yb.c_2 onSubmit = (yb.c_2) this.$label;
            y0.t0 isConnecting = (y0.t0) this.$isConnecting;
            y0.t0 relayUrl = (y0.t0) this.$relayUrl;
            y0.p_2 composer = (y0.p_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               // A new DispatchLambda is built and stored only when composer.f(onSubmit) is true
               // or the slot holds y0.l_2.a; otherwise the object read back from the slot is
               // reused on later invocations.
               boolean callbackChanged = composer.f(onSubmit);
               Object onClick = composer.P();
               if (callbackChanged || onClick == y0.l_2.a) {
                  onClick = new DispatchLambda(onSubmit, isConnecting, relayUrl, 1);
                  composer.m0(onClick);
               }

               // The button is disabled while $connected is true.
               v0.t_2.b((yb.a_2) onClick, null, !this.$connected, null, null, null, null, null, null, WithdrawalScreenKt.lambdaThree, composer, 805306368, 506);
            } else {
               composer.V();
            }

            return ib.i0_2.a;
         }
         case 1: {
            String value = (String) this.$isConnecting;
            yb.c_2 onValueChange = (yb.c_2) this.$label;
            yb.a_2 onImageClick = (yb.a_2) this.$relayUrl;
            y0.p_2 composer = (y0.p_2) composerArg;
            // This body never reads changedArg and passes y0.q_2.J(1) on every call.
            int flags = y0.q_2.J(1);
            WalletScreens.WalletForm(this.$connected, value, onValueChange, onImageClick, composer, flags);
            // break leads to the shared return at the end of invoke rather than returning inside
            // the case.
            break;
         }
         case 2: {
            List items = (List) this.$label;
            Router router = (Router) this.$isConnecting;
            NavHostController navigator = (NavHostController) this.$relayUrl;
            y0.p_2 composer = (y0.p_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               if (this.$connected) {
                  // The two branches call composer.b0 with different constants and share the
                  // composer.p(false) after the if, so that call runs whichever branch is taken.
                  composer.b0(-337879993);
                  // The items, router and navigator reach ComposeLambdaBlock as kind 6, wrapped by
                  // g1.m_2.c before f8_2.a receives them.
                  f8_2.a(q1_2.d(m1.o_2.a, 1.0F), null, ((v0.b1_2) composer.j(v0.c1_2.a)).p, 0L, 3, 0.0F, null,
                        g1.m_2.c(-1730815072, new ComposeLambdaBlock(items, router, navigator, 6), composer), composer, 12607494, 106);
               } else {
                  composer.b0(-346385928);
               }

               composer.p(false);
            } else {
               composer.V();
            }

            return ib.i0_2.a;
         }
         case 3: {
            ConversationPaymentDto payment = (ConversationPaymentDto) this.$label;
            yb.a_2 onLoad = (yb.a_2) this.$isConnecting;
            yb.a_2 onToggleAmountVisibility = (yb.a_2) this.$relayUrl;
            y0.p_2 composer = (y0.p_2) composerArg;
            int flags = y0.q_2.J(1);
            QaComposablesKt.priceLabel(payment, this.$connected, onLoad, onToggleAmountVisibility, composer, flags);
            break;
         }
         default: {
            yb.c_2 onSubmit = (yb.c_2) this.$label;
            m1.r_2 modifier = (m1.r_2) this.$isConnecting;
            g1.g_2 content = (g1.g_2) this.$relayUrl;
            y0.p_2 composer = (y0.p_2) composerArg;
            // This body passes y0.q_2.J(3121) where bodies 1 and 3 pass y0.q_2.J(1), and it also
            // ignores changedArg.
            int flags = y0.q_2.J(3121);
            j2_2.a(this.$connected, onSubmit, modifier, content, composer, flags);
            break;
         }
      }

      // Only bodies 1, 3 and 4 reach this return; bodies 0 and 2 return inside their own case.
      return ib.i0_2.a;
   }
}
