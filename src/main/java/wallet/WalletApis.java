/*
 * Builds the Wallet Api once, during class initialization, from a fresh ClientKey and a
 * ClientBuilder with argument 7, and keeps it in the static API field.
 */
package wallet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.wallet.zzac;
import com.google.android.gms.internal.wallet.zzae;
import com.google.android.gms.internal.wallet.zzv;

import clients.ClientBuilder;

// Entry point for the Wallet client; exposes the shared API.
public abstract class WalletApis {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(7);
        // Api pairs the name with the builder that creates clients and with the key used to find
        // the connected client.
        API = new Api("Wallet.API", clientBuilder, clientKey);
        new zzv();
        new zzae();
        new zzac();
    }
}
