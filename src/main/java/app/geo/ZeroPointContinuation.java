/*
 * Suspension frame for NominatimSearchService.reverseGeocode, keeping only the resume result and
 * state between suspensions.
 */
package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZeroPointContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final NominatimSearchService this$0;

   public ZeroPointContinuation(NominatimSearchService service, ContinuationImpl completion) {
      super(completion);
      this.this$0 = service;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // Re-enters reverseGeocode with 0.0 for both coordinates, while the flagged state marks the
      // call as a resume of this frame.
      return this.this$0.reverseGeocode(0.0D, 0.0D, this);
   }
}
