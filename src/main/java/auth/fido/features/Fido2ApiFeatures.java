/*
 * Constants pairing each FIDO2 API capability name with a version number, as Play services Feature
 * objects.
 */
package auth.fido.features;

import com.google.android.gms.common.Feature;

public abstract class Fido2ApiFeatures {
    public static final Feature isUserVerifyingPlatformAuthenticatorAvailableForCredential = new Feature("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final Feature isUserVerifyingPlatformAuthenticatorAvailable = new Feature("is_user_verifying_platform_authenticator_available", 1L);
    /**
     * The only entry at version 2; the other three are at version 1.
     */
    public static final Feature privilegedApiListCredentials = new Feature("privileged_api_list_credentials", 2L);
    public static final Feature getBrowserHybridClientSignPendingIntent = new Feature("get_browser_hybrid_client_sign_pending_intent", 1L);
}
