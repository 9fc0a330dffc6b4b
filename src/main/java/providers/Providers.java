/*
 * Holds two static values built once at class load from w5_2 with arguments 5 and 6.
 */
package providers;

import ib.r_2;

import app.lambda.l_2;

import app.ui.settings.w5_2;

public abstract class Providers {
    public static final r_2 providerA = l_2.f0(new w5_2(5));
    public static final r_2 providerB = l_2.f0(new w5_2(6));
}
