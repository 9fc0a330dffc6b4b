/*
 * Handles a tap on the GPS location chip: it logs a location_chip_selected analytics event, then
 * either starts a location job or asks for fine-location permission. With permission granted, the
 * selected state is set to LoadingState before a LastLocationJob is launched in the given
 * coroutine scope. The job receives the context and all three states. Both kinds run the same
 * steps and differ only in the first number passed to the job.
 */
package app.ask;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationChipAction implements Function0<Unit> {
    public final int kind;
    public final FirebaseAnalytics analytics;
    public final Context context;
    public final CoroutineScope scope;
    public final ActivityResultLauncher permissionLauncher;
    public final MutableState selectedState;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * permissionLauncher is used only when permission is missing. The three states reach
     * LastLocationJob in the order first, second, selected.
     */
    public LocationChipAction(FirebaseAnalytics firebaseAnalytics, Context context, CoroutineScope coroutineScope, ActivityResultLauncher backHandler, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.analytics = firebaseAnalytics;
        this.context = context;
        this.scope = coroutineScope;
        this.permissionLauncher = backHandler;
        this.selectedState = mutableState;
        this.firstState = mutableState2;
        this.secondState = mutableState3;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("chip_type", "gps");
                bundle.putString("screen", "ask_question");
                FirebaseAnalytics firebaseAnalytics = this.analytics;
                // The event is logged on every tap, whether or not permission is already granted.
                firebaseAnalytics.logEvent("location_chip_selected", bundle);
                Context context = this.context;
                // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other result takes
                // the request path.
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    LoadingState loadingState = LoadingState.INSTANCE_HOLDER;
                    MutableState mutableState = this.selectedState;
                    // Setting LoadingState first makes ComposeBody kind 0 show its spinner before
                    // the launched job runs.
                    mutableState.setValue(loadingState);
                    LastLocationJob job = new LastLocationJob(0, context, this.firstState, this.secondState, mutableState);
                    // The coroutine body runs the job with the continuation it is given, in the
                    // caller's scope with default start.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> job.run(continuation));
                } else {
                    // Without permission the selected state is left unchanged and only the
                    // permission request is launched. A later tap repeats the check.
                    this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                }
                return Unit.INSTANCE;
            default:
                Bundle bundle2 = new Bundle();
                bundle2.putString("chip_type", "gps");
                bundle2.putString("screen", "ask_question");
                FirebaseAnalytics firebaseAnalytics2 = this.analytics;
                firebaseAnalytics2.logEvent("location_chip_selected", bundle2);
                Context context2 = this.context;
                if (ContextCompat.checkSelfPermission(context2, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    LoadingState loadingState2 = LoadingState.INSTANCE_HOLDER;
                    MutableState mutableState2 = this.selectedState;
                    mutableState2.setValue(loadingState2);
                    // Identical to kind 0 apart from the job argument 1.
                    LastLocationJob job2 = new LastLocationJob(1, context2, this.firstState, this.secondState, mutableState2);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> job2.run(continuation));
                } else {
                    this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                }
                return Unit.INSTANCE;
        }
    }
}
