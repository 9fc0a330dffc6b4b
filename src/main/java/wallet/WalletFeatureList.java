/*
 * Lists six Wallet features as name and version pairs in one shared static array.
 */
package wallet;

import com.google.android.gms.common.Feature;

public abstract class WalletFeatureList {
    public static final Feature[] FEATURES = {
            new Feature("wallet", 1L),
            new Feature("wallet_biometric_auth_keys", 1L),
            new Feature("wallet_payment_dynamic_update", 2L),
            new Feature("wallet_1p_initialize_buyflow", 1L),
            new Feature("wallet_warm_up_ui_process", 1L),
            new Feature("wallet_get_setup_wizard_intent", 2L),
    };
}
