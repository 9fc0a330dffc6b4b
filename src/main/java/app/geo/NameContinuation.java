/*
 * Suspension frame for PlacesClient.geocode, keeping a name string alongside the resume result and
 * state.
 */
package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameContinuation extends ContinuationImpl {
   public String name;
   public Object result;
   public int state;
   public final PlacesClient this$0;

   public NameContinuation(PlacesClient placesClient, ContinuationImpl completion) {
      super(completion);
      this.this$0 = placesClient;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the re-entry into geocode as resuming this frame.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.geocode(null, this);
   }
}
