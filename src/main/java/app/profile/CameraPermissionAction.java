/*
 * Starts a camera launch once the CAMERA permission is held. Each invoke first checks the
 * permission with ContextCompat. If it is missing, invoke only launches permissionRequester with
 * the permission name and returns. If it is granted, kind 0 creates an avatar Uri through
 * ProfileScreensKt.createAvatarUri, stores it in the shared MutableState and launches
 * resultCallback with it. Every other kind launches resultCallback with null and writes a message
 * into the state if the launch throws. Every path returns Unit.INSTANCE.
 */
package app.profile;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionAction implements Function0<Object> {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and any other value runs the
     * default branch.
     */
    public final int kind;
    public final Context context;
    public final ActivityResultLauncher permissionRequester;
    /**
     * In kind 0 this holds the avatar Uri, or null after a failed launch. In the other kinds it
     * holds a message string, which the default branch resets to null before anything else.
     */
    public final MutableState errorState;
    public final ActivityResultLauncher resultCallback;

    /**
     * The caller chooses the kind here. A value such as 5 runs the same default branch as kind 3.
     */
    public CameraPermissionAction(Context context, ActivityResultLauncher permissionRequester, ActivityResultLauncher resultCallback, MutableState errorState, int i) {
        this.kind = i;
        this.context = context;
        this.permissionRequester = permissionRequester;
        this.resultCallback = resultCallback;
        this.errorState = errorState;
    }

    /**
     * This constructor and the next one differ only in where the MutableState sits among the
     * arguments. With it third, the kind is 3, which runs the default branch.
     */
    public CameraPermissionAction(Context context, ActivityResultLauncher permissionRequester, MutableState errorState, ActivityResultLauncher resultCallback) {
        this.kind = 3;
        this.context = context;
        this.permissionRequester = permissionRequester;
        this.errorState = errorState;
        this.resultCallback = resultCallback;
    }

    /**
     * With the MutableState second, the kind is 0, which runs the avatar Uri path.
     */
    public CameraPermissionAction(Context context, MutableState errorState, ActivityResultLauncher permissionRequester, ActivityResultLauncher resultCallback) {
        this.kind = 0;
        this.context = context;
        this.errorState = errorState;
        this.permissionRequester = permissionRequester;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke() {
        // Each kind asks for the camera permission first when it is missing.
        switch (this.kind) {
            case 0:
                ActivityResultLauncher activityLauncher = this.resultCallback;
                MutableState mutableState = this.errorState;
                Context context = this.context;
                // A nonzero result means the permission is not granted, since PERMISSION_GRANTED
                // is 0. In that case nothing else happens in this call, so the camera starts only
                // on a later invoke.
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
                    this.permissionRequester.launch("android.permission.CAMERA");
                } else {
                    // The Uri is stored before the launch and cleared again when launching
                    // throws.
                    Uri uri = ProfileScreensKt.createAvatarUri(context);
                    mutableState.setValue(uri);
                    try {
                        activityLauncher.launch(uri);
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                        mutableState.setValue(null);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ActivityResultLauncher activityLauncher2 = this.resultCallback;
                MutableState mutableState2 = this.errorState;
                if (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") != 0) {
                    this.permissionRequester.launch("android.permission.CAMERA");
                } else {
                    // This stays Unit.INSTANCE when the launch returns. A thrown error is replaced by
                    // a failure result, and the message is set only for a failure.
                    Object resultFail = Unit.INSTANCE;
                    try {
                        // No Uri is passed here, unlike kind 0, so this state never holds a Uri.
                        activityLauncher2.launch(null);
                    } catch (Throwable th2) {
                        resultFail = ResultKt.createFailure(th2);
                    }
                    if (resultFail instanceof Result.Failure) {
                        mutableState2.setValue("Camera unavailable.");
                    }
                }
                return Unit.INSTANCE;
            // Same steps and message as kind 1.
            case 2:
                ActivityResultLauncher activityLauncher3 = this.resultCallback;
                MutableState mutableState3 = this.errorState;
                if (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") != 0) {
                    this.permissionRequester.launch("android.permission.CAMERA");
                } else {
                    Object resultFail2 = Unit.INSTANCE;
                    try {
                        activityLauncher3.launch(null);
                    } catch (Throwable th3) {
                        resultFail2 = ResultKt.createFailure(th3);
                    }
                    if (resultFail2 instanceof Result.Failure) {
                        mutableState3.setValue("Camera unavailable.");
                    }
                }
                return Unit.INSTANCE;
            default:
                ActivityResultLauncher activityLauncher4 = this.resultCallback;
                MutableState mutableState4 = this.errorState;
                // Because the state is cleared first, an earlier message disappears even when this
                // call only requests the permission.
                mutableState4.setValue(null);
                if (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") != 0) {
                    this.permissionRequester.launch("android.permission.CAMERA");
                } else {
                    Object resultFail3 = Unit.INSTANCE;
                    try {
                        activityLauncher4.launch(null);
                    } catch (Throwable th4) {
                        resultFail3 = ResultKt.createFailure(th4);
                    }
                    if (resultFail3 instanceof Result.Failure) {
                        // This branch sets a longer message than kinds 1 and 2.
                        mutableState4.setValue("Camera unavailable on this device/emulator.");
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
