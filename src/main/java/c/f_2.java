/*
 * Runs a disable action on a stored callback: kind 0 turns off both parts of an h_2, and any other
 * kind calls k_2.j(false); the owner argument is not kept.
 */
package c;

import b.d0_2;
import b.x_2;

public final class f_2 {
   public final int a;
   public final d.a_2 b;

   public f_2(b5.g_2 owner, d.a_2 callback, int kind) {
      a = kind;
      b = callback;
   }

   public final void a() {
      switch(a) {
         case 0:
            {
               // For kind 0, b must be an h_2 or this cast throws ClassCastException.
               d.a_2 callback = (h_2) b;
               ((d0_2) callback.a).f(false);
               ((x_2) callback.b).c(false);
               return;
            }
         default:
            ((k_2) b).j(false);
            return;
      }
   }
}
