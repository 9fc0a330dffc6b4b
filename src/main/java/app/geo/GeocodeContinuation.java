/*
 * Suspension frame for KrutrimPlacesClient.httpGet, keeping an address string alongside the resume
 * result and state.
 */
package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeocodeContinuation extends ContinuationImpl {
   public String address;
   public Object result;
   public int state;
   public final KrutrimPlacesClient this$0;

   public GeocodeContinuation(KrutrimPlacesClient client, ContinuationImpl completion) {
      super(completion);
      this.this$0 = client;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit flags the re-entry into httpGet as a resume of this frame.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.httpGet(null, null, this);
   }
}
