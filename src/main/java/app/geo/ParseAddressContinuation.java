/*
 * Suspension frame for NominatimSearchService.suggest, holding an address string plus the resume
 * result and state.
 */
package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseAddressContinuation extends ContinuationImpl {
   public String address;
   public Object result;
   public int state;
   public final NominatimSearchService this$0;

   public ParseAddressContinuation(NominatimSearchService service, ContinuationImpl completion) {
      super(completion);
      this.this$0 = service;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on state tells suggest this call resumes a suspension rather than starting
      // one.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.suggest(null, 0, this);
   }
}
