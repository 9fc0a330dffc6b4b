package auth.fido.features;

import playservices.FeatureFlag;

/**
 * Each flag pairs a feature name with a number. privilegedApiListCredentials uses 2 and the others
 * use 1.
 */
public abstract class Fido2ApiFeatures {
    public static final FeatureFlag isUserVerifyingPlatformAuthenticatorAvailableForCredential = new FeatureFlag("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final FeatureFlag isUserVerifyingPlatformAuthenticatorAvailable = new FeatureFlag("is_user_verifying_platform_authenticator_available", 1L);
    public static final FeatureFlag privilegedApiListCredentials = new FeatureFlag("privileged_api_list_credentials", 2L);
    public static final FeatureFlag getBrowserHybridClientSignPendingIntent = new FeatureFlag("get_browser_hybrid_client_sign_pending_intent", 1L);
}
