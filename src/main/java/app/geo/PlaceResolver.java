/*
 * Contract for place lookup backends: implementers supply suggest for a text query with a limit
 * and geocode for turning text into a MapLocation, while resolveOrFallback builds on geocode to
 * turn a picked suggestion into a location.
 */
package app.geo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import app.location.ui.MapLocation;
import app.location.ui.MapSuggestion;

import kotlin.coroutines.Continuation;

public interface PlaceResolver {
   // Uses the suggestion's own coordinates when both are known, otherwise geocodes its label
   default Object resolveOrFallback(MapSuggestion suggestion, Continuation<? super MapLocation> continuation) throws UnsupportedEncodingException {
      Double latitude = suggestion.getLatitude();
      Double longitude = suggestion.getLongitude();
      // A suggestion with only one coordinate still goes to geocode; the shortcut path returns a
      // MapLocation without suspending.
      return latitude != null && longitude != null ? new MapLocation(latitude, longitude, suggestion.getLabel()) : this.geocode(suggestion.getLabel(), continuation);
   }

   Object suggest(String query, int limit, Continuation<? super List<MapSuggestion>> continuation) throws UnsupportedEncodingException;

   Object geocode(String query, Continuation<? super MapLocation> continuation) throws UnsupportedEncodingException;
}
