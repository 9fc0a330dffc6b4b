/*
 * Wraps one of two composable calls as a Function2 so it can be replayed on recomposition: with a
 * = 0 it calls BackHandler with the stored flag and Function0, otherwise NotificationItem with the
 * stored item and flag. The stored changed and defaults values are replayed on every call, while
 * the incoming changed argument is only cast.
 */
package c;

import app.feed.NotificationScreensKt;
import app.network.NotificationItemDto;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import y0.q_2;

public final class e_2 implements Function2 {
   /**
    * Mode selector, 0 for BackHandler and anything else for NotificationItem; e must hold the
    * matching type or invoke throws ClassCastException.
    */
   public final int a;
   public final Object e;
   public final boolean b;
   /**
    * Changed bits from the caller; invoke ORs in 1 before passing them through q_2.J.
    */
   public final int c;
   public final int d;

   /**
    * Sets a = 1, selecting NotificationItem.
    */
   public e_2(NotificationItemDto item, boolean flag, int changed, int defaults) {
      a = 1;
      e = item;
      this.b = flag;
      c = changed;
      this.d = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(a) {
         case 0:
            {
               Function0 onBack = (Function0) e;
               Composer composer = (Composer) composerArg;
               ((Integer) changedArg).getClass();
               int updatedChanged = q_2.J(c | 1);
               BackHandlerKt.BackHandler(b, onBack, composer, updatedChanged, d);
               break;
            }
         default:
            {
               NotificationItemDto item = (NotificationItemDto) e;
               Composer composer = (Composer) composerArg;
               ((Integer) changedArg).getClass();
               int updatedChanged = q_2.J(c | 1);
               NotificationScreensKt.NotificationItem(item, b, composer, updatedChanged, d);
               break;
            }
      }
      return Unit.INSTANCE;
   }

   /**
    * Sets a = 0, so invoke calls BackHandler with onBack.
    */
   public e_2(boolean flag, Function0 onBack, int changed, int defaults) {
      a = 0;
      this.b = flag;
      e = onBack;
      c = changed;
      this.d = defaults;
   }
}
