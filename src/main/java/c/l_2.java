/*
 * Holds one shared z_2 created at class initialization from an a0.h_2(10) factory.
 */
package c;

import y0.z_2;

public abstract class l_2 {
   public static final z_2 a;

   static {
      a0.h_2 defaultFactory = new a0.h_2(10);
      a = new z_2(defaultFactory);
   }
}
