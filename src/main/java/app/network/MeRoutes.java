/*
 * Builds the tree of account routes under the app root once, during class initialization. meRoute
 * is appended to AppPaths.appRoot, and the other routes are built from it or from each other. For
 * example, withdrawQuoteRoute chains me, wallet, withdraw and quote onto the root.
 */
package app.network;

public abstract class MeRoutes {
    public static final Route avatarRoute;
    public static final Route avatarUploadRoute;
    public static final Route kycRoute;
    public static final Route locationRoute;
    public static final Route meRoute;
    public static final Route preferencesRoute;
    public static final Route pushTokenRoute;
    public static final Route tagsRoute;
    public static final Route walletRoute;
    public static final Route withdrawQuoteRoute;
    public static final Route withdrawRoute;

    static {
        // This must run first: the lines below read meRoute through the class name, and before it
        // is assigned that read gives null and the appendPart call throws.
        meRoute = AppPaths.appRoot.appendPart("me");
        tagsRoute = MeRoutes.meRoute.appendPart("tags");
        preferencesRoute = MeRoutes.meRoute.appendPart("preferences");
        pushTokenRoute = MeRoutes.meRoute.appendPart("push-token");
        locationRoute = MeRoutes.meRoute.appendPart("location");
        MeRoutes.meRoute.appendPart("question-inbox");
        avatarRoute = MeRoutes.meRoute.appendPart("avatar");
        MeRoutes.avatarRoute.appendPart("presign");
        avatarUploadRoute = MeRoutes.avatarRoute.appendPart("upload");
        walletRoute = MeRoutes.meRoute.appendPart("wallet");
        kycRoute = MeRoutes.meRoute.appendPart("kyc");
        withdrawRoute = MeRoutes.walletRoute.appendPart("withdraw");
        withdrawQuoteRoute = MeRoutes.withdrawRoute.appendPart("quote");
    }
}
