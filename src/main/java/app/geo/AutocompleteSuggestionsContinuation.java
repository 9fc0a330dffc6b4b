package app.geo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for newSuggestions; the sign bit set on label before re-entry marks
 * this call as a resume.
 */
public final class AutocompleteSuggestionsContinuation extends ContinuationImpl {
   public int index;
   public Object result;
   public int label;
   public final PlacesClient this$0;

   public AutocompleteSuggestionsContinuation(PlacesClient placesClient, ContinuationImpl completion) {
      super(completion);
      this.this$0 = placesClient;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.newSuggestions(null, null, 0, this);
   }
}
