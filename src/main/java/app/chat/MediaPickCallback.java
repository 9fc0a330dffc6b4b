/*
 * Handles a picked media Uri by uploading it through ConversationViewModel.uploadAttachment with
 * the MIME type the content resolver reports; kind 0 falls back to image/jpeg and any other kind
 * to video/mp4.
 */
package app.chat;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;

import app.functions.Function1;

public final class MediaPickCallback implements Function1 {
    // 0 picks an image, any other value a video.
    public final int kind;
    public final Context context;
    public final ConversationViewModel callback;

    public MediaPickCallback(Context context, ConversationViewModel callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int k = kind;
        Uri uri = (Uri) obj;
        switch (k) {
            case 0:
                // A null Uri uploads nothing and still returns Unit.
                if (uri != null) {
                    // upload image
                    String mime = context.getContentResolver().getType(uri);
                    // ContentResolver.getType returns null when no type can be determined, and
                    // only then is the fixed fallback type sent.
                    callback.uploadAttachment(context, uri, mime != null ? mime : "image/jpeg");
                }
                return Unit.INSTANCE;
            default:
                if (uri != null) {
                    // upload video
                    String mime = context.getContentResolver().getType(uri);
                    callback.uploadAttachment(context, uri, mime != null ? mime : "video/mp4");
                }
                return Unit.INSTANCE;
        }
    }
}
