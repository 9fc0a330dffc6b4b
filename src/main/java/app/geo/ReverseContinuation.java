/*
 * Suspension frame for NominatimSearchService.geocode, holding only the resume result and state.
 */
package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReverseContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final NominatimSearchService this$0;

   public ReverseContinuation(NominatimSearchService service, ContinuationImpl completion) {
      super(completion);
      this.this$0 = service;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells geocode that this call resumes rather than starts fresh.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.geocode(null, this);
   }
}
