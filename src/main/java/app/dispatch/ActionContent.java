/*
 * Holds an action callback and a validity flag and, when invoked with a composer and a change
 * mask, emits one of two bodies picked by classId, which is fixed by the constructor used. Body 0
 * passes the callback, the inverted flag and WithdrawalScreenKt.lambdaTwo to v0.t_2.m. Body 1
 * first sets up a layout node through the composer, then passes the callback, a modifier, a shape
 * from e0.e_2.a(16) and an ActionButtons content to v0.t_2.b inside it.
 */
package app.dispatch;

import y.q1_2;

public final class ActionContent implements yb.e_2 {
   public final int classId;
   public final yb.a_2 $onAction;
   public final boolean $isValid;

   /**
    * Both constructors take the same two values and differ only in their order, and that order
    * alone sets classId, so swapping the arguments at a call site changes which body invoke emits.
    */
   public ActionContent(yb.a_2 onAction, boolean isValid) {
      this.classId = 0;
      super();
      this.$onAction = onAction;
      this.$isValid = isValid;
   }

   public ActionContent(boolean isValid, yb.a_2 onAction) {
      this.classId = 1;
      super();
      this.$isValid = isValid;
      this.$onAction = onAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.classId) {
         case 0: {
            y0.p_2 composer = (y0.p_2) composerArg;
            int changed = (Integer) changedArg;
            // For example, changed 6 gives 0 and false because its low two bits are 2, while
            // changed 7 gives 1 and true.
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               // The action is enabled only while $isValid is false.
               boolean enabled = !this.$isValid;
               g1.g_2 content = WithdrawalScreenKt.lambdaTwo;
               v0.t_2.m(this.$onAction, null, enabled, null, null, null, content, composer, 805306368, 506);
            } else {
               composer.V();
            }

            return ib.i0_2.a;
         }
         default: {
            y0.p_2 composer = (y0.p_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               m1.o_2 base = m1.o_2.a;
               m1.r_2 rowModifier = q1_2.d(y.c_2.v(base, 24), 1.0F);
               m1.h_2 verticalAlignment = m1.c_2.r;
               y.r_2 measurePolicy = y.q_2.a(y.i.c, verticalAlignment, composer, 48);
               int keyHash = Long.hashCode(composer.T);
               y0.h1_2 locals = composer.l();
               m1.r_2 resolvedModifier = m1.a_2.c(rowModifier, composer);
               m2.f_2 nodeConstructor = m2.g_2.b;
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
               boolean isValid = this.$isValid;
               m1.r_2 buttonModifier = q1_2.f(q1_2.d(base, 1.0F), 56);
               e0.d_2 shape = e0.e_2.a(16);
               g1.g_2 content = g1.m_2.c(-881456038, new ActionButtons(isValid, 2), composer);
               v0.t_2.b(this.$onAction, buttonModifier, !isValid, shape, null, null, null, null, null, content, composer, 805306416, 496);
               // p(true) comes after the button call, so the button is emitted between composer.f0
               // and this call.
               composer.p(true);
            } else {
               composer.V();
            }

            return ib.i0_2.a;
         }
      }
   }
}
