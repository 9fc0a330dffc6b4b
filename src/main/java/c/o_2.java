/*
 * Forwards input to the launcher in holder field a, read at call time, and throws
 * IllegalStateException while that field is null.
 */
package c;

import l6.b0_2;

public final class o_2 extends b0_2 {
   public final a_2 i;

   public o_2(a_2 holder) {
      this.i = holder;
   }

   public final void M(Object input) {
      f.f_2 launcher = i.a;
      if(launcher == null) {
         throw new IllegalStateException("Launcher has not been initialized");
      }
      launcher.M(input);
   }
}
