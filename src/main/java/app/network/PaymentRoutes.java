/*
 * Appends payment paths to the app root during class initialization, and keeps only the
 * payments/breakdown route in a field for other code to use.
 */
package app.network;

public abstract class PaymentRoutes {
    public static final Route breakdownRoute;

    static {
        Route root = AppPaths.appRoot;
        root.appendPart("plans");
        root.appendPart("payments").appendPart("checkout");
        root.appendPart("payments").appendPart("confirm");
        root.appendPart("payments").appendPart("coupons").appendPart("validate");
        breakdownRoute = root.appendPart("payments").appendPart("breakdown");
    }
}
