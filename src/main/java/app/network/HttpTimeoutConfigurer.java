/*
 * Supplies a callback for Ktor's timeout plugin that fills in an HttpTimeoutConfig with fixed
 * values. An instance is made with a variant number and handed to the client setup; Ktor then
 * calls invoke with the plugin's config object. Each call passes the config together with 30000 to
 * ApiErrors.applyRequestTimeout, then passes the same config, 10000 and that call's result to
 * ApiErrors.applyConnectAndSocketTimeouts. The instance holds no state other than the variant, so
 * one instance can be reused for any number of configs, and since every branch does the same work,
 * the variant never changes the outcome.
 */
package app.network;

import app.network.errors.ApiErrors;
import io.ktor.client.plugins.HttpTimeoutConfig;

public final class HttpTimeoutConfigurer implements kotlin.jvm.functions.Function1<HttpTimeoutConfig, kotlin.Unit> {
    /**
     * Chooses the branch in invoke; any int is accepted, and values outside 0 to 28 fall to the
     * default branch.
     */
    public final int variant;

    /**
     * No range check is done here: a negative or very large variant is stored as given and later
     * handled by the default branch.
     */
    public HttpTimeoutConfigurer(int variant) {
        super();
        this.variant = variant;
    }

    // Every variant applies the same timeout settings.
    @Override
    public final kotlin.Unit invoke(HttpTimeoutConfig p0) {
        // Every case, including default, does the same two calls on p0 and returns Unit, so adding
        // a case or changing one value means changing every branch to keep all variants the same.
        switch (this.variant) {
            case 0: {
                // The cast is to p0's declared type and cannot fail; config is the object Ktor
                // passes in and that the two ApiErrors calls work on.
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                // The request timeout call runs first because its return value is an argument of
                // the second call; the config object is the same in both. HttpTimeoutConfig counts
                // its timeouts in milliseconds, so if these helpers write the values as they are,
                // 30000 gives 30 seconds for the request and 10000 gives 10 seconds.
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                // Returning Unit is all Ktor needs; the effect of the callback is in the changes
                // made to config.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
            // Covers every variant not matched above, such as -1 or 29, with the same settings as
            // the numbered cases, so no variant value can leave the config unset.
            default: {
                HttpTimeoutConfig config = (HttpTimeoutConfig) p0;
                ApiErrors.applyConnectAndSocketTimeouts(10000L, config, ApiErrors.applyRequestTimeout(config, "$this$timeout", 30000L));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
