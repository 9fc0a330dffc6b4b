package app.profile;

import android.content.Context;
import android.net.Uri;

import fc.a0_2;

import ib.i0_2;
import ib.p_2;

import y0.t0;

import app.functions.a_2;

/**
 * Four kinds of camera action. Each checks CAMERA first. When it is not granted (a result other
 * than 0, the granted code), each kind only requests it. The action is not repeated after the
 * request, so the user has to trigger it again.
 */
public final class CameraPermissionAction implements a_2 {
    public final int kind;
    public final Context context;
    public final c.o_2 permissionRequester;
    public final t0 errorState;
    public final c.o_2 resultCallback;

    public CameraPermissionAction(Context context, c.o_2 permissionRequester, c.o_2 resultCallback, t0 errorState, int i) {
        this.kind = i;
        this.context = context;
        this.permissionRequester = permissionRequester;
        this.resultCallback = resultCallback;
        this.errorState = errorState;
    }

    /**
     * This overload always gives kind 3, which runs the default branch.
     */
    public CameraPermissionAction(Context context, c.o_2 permissionRequester, t0 errorState, c.o_2 resultCallback) {
        this.kind = 3;
        this.context = context;
        this.permissionRequester = permissionRequester;
        this.errorState = errorState;
        this.resultCallback = resultCallback;
    }

    /**
     * This overload always gives kind 0. In that kind, errorState receives the capture Uri, not a
     * message.
     */
    public CameraPermissionAction(Context context, t0 errorState, c.o_2 permissionRequester, c.o_2 resultCallback) {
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
                c.o_2 activityLauncher = this.resultCallback;
                t0 mutableState = this.errorState;
                Context context = this.context;
                if (r3.a_2.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
                    this.permissionRequester.M("android.permission.CAMERA");
                } else {
                    // The Uri is stored before the launch, so it is set even when launching
                    // throws.
                    Uri uri = ProfileScreensKt.createAvatarUri(context);
                    mutableState.setValue(uri);
                    try {
                        activityLauncher.M(uri);
                    } catch (Throwable th) {
                        // In kind 0 a launch failure sets no message on errorState.
                        a0_2.l(th);
                    }
                }
                return i0_2.a;
            case 1:
                c.o_2 activityLauncher2 = this.resultCallback;
                t0 mutableState2 = this.errorState;
                if (r3.a_2.checkSelfPermission(this.context, "android.permission.CAMERA") != 0) {
                    this.permissionRequester.M("android.permission.CAMERA");
                } else {
                    // This stays i0_2.a when the launch returns. A thrown error is replaced by
                    // a0_2.l's result, and the message is set only when p_2.a of it is non-null.
                    Object resultFail = i0_2.a;
                    try {
                        activityLauncher2.M(null);
                    } catch (Throwable th2) {
                        resultFail = a0_2.l(th2);
                    }
                    if (p_2.a(resultFail) != null) {
                        mutableState2.setValue("Camera unavailable.");
                    }
                }
                return i0_2.a;
            case 2:
                c.o_2 activityLauncher3 = this.resultCallback;
                t0 mutableState3 = this.errorState;
                if (r3.a_2.checkSelfPermission(this.context, "android.permission.CAMERA") != 0) {
                    this.permissionRequester.M("android.permission.CAMERA");
                } else {
                    Object resultFail2 = i0_2.a;
                    try {
                        activityLauncher3.M(null);
                    } catch (Throwable th3) {
                        resultFail2 = a0_2.l(th3);
                    }
                    if (p_2.a(resultFail2) != null) {
                        mutableState3.setValue("Camera unavailable.");
                    }
                }
                return i0_2.a;
            default:
                c.o_2 activityLauncher4 = this.resultCallback;
                t0 mutableState4 = this.errorState;
                // Only this kind clears an earlier message, and it does so before the permission
                // check. A stale error is gone even when only the permission is requested.
                mutableState4.setValue(null);
                if (r3.a_2.checkSelfPermission(this.context, "android.permission.CAMERA") != 0) {
                    this.permissionRequester.M("android.permission.CAMERA");
                } else {
                    Object resultFail3 = i0_2.a;
                    try {
                        activityLauncher4.M(null);
                    } catch (Throwable th4) {
                        resultFail3 = a0_2.l(th4);
                    }
                    if (p_2.a(resultFail3) != null) {
                        mutableState4.setValue("Camera unavailable on this device/emulator.");
                    }
                }
                return i0_2.a;
        }
    }
}
