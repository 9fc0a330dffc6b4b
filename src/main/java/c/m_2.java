/*
 * Holds one shared z_2 created at class initialization from an f0_2(4) factory.
 */
package c;

import app.ui.f0_2;

import y0.z_2;

public abstract class m_2 {
   public static final z_2 a;

   static {
      f0_2 defaultFactory = new f0_2(4);
      a = new z_2(defaultFactory);
   }
}
