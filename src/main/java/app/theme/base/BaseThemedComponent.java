/*
 * Abstract base over mb.a_2 that passes null to its superclass and shares one static c0_2 built
 * from 22.
 */
package app.theme.base;

import m9.c0_2;

import mb.f_2;

public abstract class BaseThemedComponent extends mb.a_2 implements f_2 {
    public static final c0_2 defaultStyle = new c0_2(22);

    protected BaseThemedComponent() {
        super(null);
    }
}
