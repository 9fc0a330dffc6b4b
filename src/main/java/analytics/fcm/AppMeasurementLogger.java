/*
 * Forwards events to the AppMeasurementSdk under the origin "fcm" unless filters.EventFilters
 * blocks them. An event is dropped when the "fcm" source is listed, when its name is listed, or
 * when its bundle holds any listed parameter name. For "_cmp" events the source and parameter
 * checks run again, and then "_cis" is stamped before forwarding.
 */
package analytics.fcm;

import android.os.Bundle;

import collect.IndexedList;

import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AppMeasurementLogger implements EventLogger {
    /**
     * Volatile, so a value written by one thread is visible to readers on other threads.
     */
    public static volatile AppMeasurementLogger instance = null;
    public final AppMeasurementSdk appMeasurement;

    public AppMeasurementLogger(AppMeasurementSdk appMeasurementSdk) {
        h0_2.h(appMeasurementSdk);
        this.appMeasurement = appMeasurementSdk;
        new ConcurrentHashMap();
    }

    @Override
    public final void logEvent(String name, Bundle bundle) {
        if (filters.EventFilters.sources.contains("fcm") || filters.EventFilters.eventNames.contains(name)) {
            return;
        }
        IndexedList paramNames = filters.EventFilters.paramNames;
        int count = paramNames.size;
        boolean found = false;
        // The loop scans every listed name without stopping early; a single match is enough to
        // drop the event.
        for (int index = 0; index < count; index++) {
            if (bundle.containsKey((String) paramNames.get(index))) {
                found = true;
            }
        }
        if (found) {
            return;
        }
        if ("_cmp".equals(name)) {
            if (filters.EventFilters.sources.contains("fcm")) {
                return;
            }
            IndexedList campaignParamNames = filters.EventFilters.paramNames;
            int campaignCount = campaignParamNames.size;
            boolean campaignFound = false;
            for (int index = 0; index < campaignCount; index++) {
                if (bundle.containsKey((String) campaignParamNames.get(index))) {
                    campaignFound = true;
                }
            }
            if (campaignFound) {
                return;
            }
            // Bundle.putString changes the caller's bundle in place, so the added key is also
            // visible to whoever passed it in.
            bundle.putString("_cis", "fcm_integration");
        }
        this.appMeasurement.logEvent("fcm", name, bundle);
    }
}
