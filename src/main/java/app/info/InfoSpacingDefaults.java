package app.info;

import b3.k_2;

import u6.f_2;

import app.ui.settings.e9_2;

import x2.m0_2;

/**
 * Nine text styles passed to e9_2 by position, so reordering changes which slot gets which style.
 * Sizes run 48, 32, 28, 20, 22, 18, 16, 14, 12, so the order is not strictly descending. Line
 * heights are size plus 8 for the first six, then plus 8, 6 and 4 (24, 20, 16).
 */
public abstract class InfoSpacingDefaults
{
    static {
        // The trailing mask marks which styles fall back to their defaults.
        defaultSpacingStyles = new e9_2(
                new m0_2(
                        0L,
                        f_2.C(48),
                        k_2.l,
                        f_2.C(-1),
                        0,
                        f_2.C(56),
                        16645977
                ),
                new m0_2(
                        0L,
                        f_2.C(32),
                        k_2.k,
                        f_2.B(-0.5),
                        0,
                        f_2.C(40),
                        16645977
                ),
                new m0_2(
                        0L,
                        f_2.C(28),
                        k_2.k,
                        f_2.C(0),
                        0,
                        f_2.C(36),
                        16645977
                ),
                new m0_2(
                        0L,
                        f_2.C(20),
                        k_2.k,
                        f_2.C(0),
                        0,
                        f_2.C(28),
                        16645977
                ),
                new m0_2(
                        0L,
                        f_2.C(22),
                        k_2.f,
                        f_2.C(0),
                        0,
                        f_2.C(30),
                        16645977
                ),
                new m0_2(
                        0L,
                        f_2.C(18),
                        k_2.f,
                        f_2.B(0.15),
                        0,
                        f_2.C(26),
                        16645977
                ),
                new m0_2(
                        0L,
                        f_2.C(16),
                        k_2.d,
                        f_2.B(0.5),
                        0,
                        f_2.C(24),
                        16645977
                ),
                new m0_2(
                        0L,
                        f_2.C(14),
                        k_2.d,
                        f_2.B(0.25),
                        0,
                        f_2.C(20),
                        16645977
                ),
                new m0_2(
                        0L,
                        f_2.C(12),
                        k_2.e,
                        f_2.B(0.5),
                        0,
                        f_2.C(16),
                        16645977
                ),
                14628
        );
    }

    /**
     * Assigned once in the static block above, before any caller can read it.
     */
    public static final e9_2 defaultSpacingStyles;
}
