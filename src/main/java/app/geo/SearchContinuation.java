/*
 * Suspension frame for KrutrimPlacesClient.geocode, carrying just the resume result and state.
 */
package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final KrutrimPlacesClient this$0;

   public SearchContinuation(KrutrimPlacesClient client, ContinuationImpl completion) {
      super(completion);
      this.this$0 = client;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this re-entry into geocode as a resume of this frame.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.geocode(null, this);
   }
}
