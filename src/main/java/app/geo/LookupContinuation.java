/*
 * Suspension frame for KrutrimPlacesClient.suggest, storing a query and an index with the resume
 * result and state.
 */
package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
   public int index;
   public String query;
   public Object result;
   public int state;
   public final KrutrimPlacesClient this$0;

   public LookupContinuation(KrutrimPlacesClient client, ContinuationImpl completion) {
      super(completion);
      this.this$0 = client;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit set on state tells suggest to treat this call as a resume, not a new lookup.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.suggest(null, 0, this);
   }
}
