/*
 * Builds the login, refresh and OTP verify routes once, when the class is first loaded, by
 * chaining appendPart calls from the shared app root under an auth part. The verify route goes
 * through an extra otp part before verify.
 */
package app.network;

public abstract class AuthPaths {
    public static final Route loginPath;
    public static final Route refreshPath;
    public static final Route verifyPath;

    static {
        Route appRoot = AppPaths.appRoot;
        Route appendPart = appRoot.appendPart("auth");
        loginPath = appendPart.appendPart("login");
        Route appendPart2 = appRoot.appendPart("auth");
        refreshPath = appendPart2.appendPart("refresh");
        Route appendPart3 = appRoot.appendPart("auth");
        Route appendPart4 = appendPart3.appendPart("otp");
        verifyPath = appendPart4.appendPart("verify");
        Route appendPart5 = appRoot.appendPart("auth");
        appendPart5.appendPart("logout");
    }
}
