/*
 * Abstract base with no members that marks its subclasses as Api.Client implementations.
 */
package wallet;

public abstract class WalletApiClientBase implements com.google.android.gms.common.api.Api.Client {
}
