/*
 * Suspension frame for NominatimSearchService.fetchText, keeping a url and an HttpResponse next to
 * the resume result and state, so those values survive a suspension.
 */
package app.geo;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HttpContinuation extends ContinuationImpl {
   public HttpResponse response;
   public Object result;
   public int state;
   public final NominatimSearchService this$0;
   public String url;

   public HttpContinuation(NominatimSearchService service, ContinuationImpl completion) {
      super(completion);
      this.this$0 = service;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells fetchText that this call resumes rather than starts.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.fetchText(null, this);
   }
}
