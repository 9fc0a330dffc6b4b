/*
 * Suspension frame for PlacesClient.fetchAutocomplete, holding just the resume result and state
 * between suspensions.
 */
package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final PlacesClient this$0;

   public RefreshContinuation(PlacesClient placesClient, ContinuationImpl completion) {
      super(completion);
      this.this$0 = placesClient;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on state flags the fetchAutocomplete re-entry as a resume of this frame.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.fetchAutocomplete(null, null, this);
   }
}
