/*
 * Suspension frame for PlacesClient.fetchPlaceDetails, carrying only the resume result and state
 * between suspensions.
 */
package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final PlacesClient this$0;

   public ParseContinuation(PlacesClient placesClient, ContinuationImpl completion) {
      super(completion);
      this.this$0 = placesClient;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the fetchPlaceDetails re-entry as a resume.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.fetchPlaceDetails(null, null, this);
   }
}
