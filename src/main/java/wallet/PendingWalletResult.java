/*
 * Adapts the Google Play services ApiMethodImpl so a result passed as a plain Object reaches its
 * typed setResult.
 */
package wallet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class PendingWalletResult extends BaseImplementation.ApiMethodImpl {

    @Override
    public final void setResult(Object result) {
        setResult((Result) result);
    }

    public PendingWalletResult(Api api, GoogleApiClient client) {
        super(api, client);
    }
}
