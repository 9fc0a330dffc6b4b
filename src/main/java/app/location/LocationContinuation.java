/*
 * Continuation state for LocationPusher.pushLocation: it keeps the location, the last result and
 * the resume label across suspensions and re-enters pushLocation when resumed.
 */
package app.location;

import android.location.Location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
   public Location location;
   public Object result;
   public int label;
   public final LocationPusher pusher;

   public LocationContinuation(LocationPusher pusher, ContinuationImpl completion) {
      super(completion);
      this.pusher = pusher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Hands itself back so pushLocation can read result and label and continue where it stopped.
      return this.pusher.pushLocation(this);
   }
}
