/*
 * d.a_2 subclass whose f runs the Function0 in c, so c must be set before f is called.
 */
package c;

import kotlin.jvm.functions.Function0;

public final class h_2 extends d.a_2 {
   public Function0 c;

   @Override
   public final void f() {
      c.invoke();
   }

   public h_2(a.a_2 info) {
      super(info);
   }
}
