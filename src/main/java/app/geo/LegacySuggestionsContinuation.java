/*
 * Suspension frame for PlacesClient.legacySuggestions, keeping an index with the resume result and
 * label between suspensions.
 */
package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LegacySuggestionsContinuation extends ContinuationImpl {
   public int index;
   public Object result;
   public int label;
   public final PlacesClient this$0;

   public LegacySuggestionsContinuation(PlacesClient placesClient, ContinuationImpl completion) {
      super(completion);
      this.this$0 = placesClient;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flipping the sign bit of label marks the next legacySuggestions call as a resume of this
      // frame.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.legacySuggestions(null, null, 0, this);
   }
}
