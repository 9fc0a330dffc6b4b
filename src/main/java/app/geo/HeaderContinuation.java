/*
 * Suspension frame for PlacesClient.findPlaceFromText, carrying only the resume result and the
 * state word between suspensions.
 */
package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HeaderContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final PlacesClient this$0;

   public HeaderContinuation(PlacesClient placesClient, ContinuationImpl completion) {
      super(completion);
      this.this$0 = placesClient;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this re-entry into findPlaceFromText as a resume.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.findPlaceFromText(null, null, this);
   }
}
