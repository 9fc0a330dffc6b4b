/*
 * Suspension frame for PlacesClient.resolveOrFallback, keeping a MapSuggestion in bounds plus the
 * resume result and state between suspensions.
 */
package app.geo;

import app.location.ui.MapSuggestion;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoundsContinuation extends ContinuationImpl {
   public MapSuggestion bounds;
   public Object result;
   public int state;
   public final PlacesClient this$0;

   public BoundsContinuation(PlacesClient placesClient, ContinuationImpl completion) {
      super(completion);
      this.this$0 = placesClient;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on state marks the re-entry as a resume rather than a fresh call.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.resolveOrFallback(null, this);
   }
}
