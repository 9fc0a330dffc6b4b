/*
 * No-argument callback that opens url with an ACTION_VIEW intent started through the stored
 * context. The constructor argument order selects kind 0 or 1, but both switch branches build and
 * start the same intent, so kind does not change the outcome.
 */
package ask;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUrl implements Function0 {

    public final int kind;

    public final String url;
    public final Context context;

    /**
     * Context first sets kind 0; the second constructor takes url first and sets kind 1.
     */
    public OpenUrl(Context context, String url) {
        this.kind = 0;
        this.context = context;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
                context.startActivity(intent);
                break;
            }
            default: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
                context.startActivity(intent);
            }
        }
        // The callback always returns Unit after starting the activity.
        return Unit.INSTANCE;
    }

    public OpenUrl(String url, Context context) {
        this.kind = 1;
        this.url = url;
        this.context = context;
    }
}
