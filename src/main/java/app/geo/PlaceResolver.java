package app.geo;

import java.io.UnsupportedEncodingException;

import app.location.ui.MapLocation;
import app.location.ui.MapSuggestion;
import coroutines.ContinuationImpl;

public interface PlaceResolver {
   // Uses the suggestion's own coordinates when both are known, otherwise geocodes its label
   default Object resolveOrFallback(MapSuggestion suggestion, ContinuationImpl continuation) throws UnsupportedEncodingException {
      Double latitude = suggestion.latitude;
      Double longitude = suggestion.longitude;
      // If only one of latitude or longitude is set, this still geocodes the label rather than
      // using half a point.
      return latitude != null && longitude != null ? new MapLocation(latitude, longitude, suggestion.label) : this.geocode(suggestion.label, continuation);
   }

   Object suggest(String query, int limit, ContinuationImpl continuation) throws UnsupportedEncodingException;

   Object geocode(String query, ContinuationImpl continuation) throws UnsupportedEncodingException;
}
