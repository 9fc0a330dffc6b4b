/*
 * Base for Wallet calls whose failure result is the Status itself: createFailedResult returns the
 * Status it is given, which works because Status implements Result.
 */
package wallet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class WalletStatusResult extends PendingWalletResult {
    public WalletStatusResult(Api api, GoogleApiClient client) {
        super(api, client);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
}
