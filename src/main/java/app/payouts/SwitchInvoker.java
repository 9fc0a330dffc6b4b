/*
 * Stores the arguments of one of six composable calls in five untyped slots plus an int, and
 * replays the call chosen by kind when invoked with a composer. invoke casts each slot back to the
 * type its kind expects, so the slots must come from the constructor matching that kind. The typed
 * constructors set kind themselves, and the general constructor takes it as its last argument. For
 * every call that takes a Modifier2, the modifier sits in fifth.
 */
package app.payouts;

import core.Unit;

import modifier.Modifier2;
import modifier.SheetLayout;

import runtime.Composer;
import runtime.ComposeRuntime;

import lambdas.ComposableLambda;

import layout.PaddingModifiers;
import layout.PaddingOptions;
import layout.PaddingSpec;
import layout.PaddingState;

import sheet.SheetKt;
import sheet.SheetState;

import styles.SheetColors;

import app.answer.tiers.StatusScreensKt;

import app.ui.settings.AppColors;
import settings.AppShapes;
import settings.AppThemeKt;
import settings.AppThemeValues;
import settings.AppTypography;

import animation.ItemsKt;
import animation.ItemsSpec;
import animation.ItemsState;
import animation.TimeoutConfig2;

import vector.VectorPath;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;

public final class SwitchInvoker implements Function2 {
    public final Object fifth;
    public final Object first;

    public final Object fourth;
    public final int changed;

    public final Object third;
    public final int kind;

    public final Object second;

    /**
     * Like the kind 2 and kind 5 constructors, this one has seven parameters. A call whose static
     * argument types fit one of those resolves to it under Java's most-specific overload rule, and
     * its last int is then not taken as kind.
     */
    public SwitchInvoker(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        String label;
        VectorPath icon;
        Function0 onClick;
        Modifier2 modifier;
        String description;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The kind selects which composable this holder restarts
        switch (this.kind) {
            // Kind 0 reads label from first, description from second, icon from third and the
            // click handler from fourth, the layout its constructor writes.
            case 0:
                label = (String) this.first;
                icon = (VectorPath) this.third;
                onClick = (Function0) this.fourth;
                modifier = (Modifier2) this.fifth;
                description = (String) this.second;
                PaymentComposablesKt.paymentButton(label, icon, onClick, modifier, description, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                // third and fourth are passed without casts, so items accepts them as plain
                // objects.
                ItemsKt.items((ItemsState) this.first, (ItemsSpec) this.second, this.third, this.fourth, (TimeoutConfig2) this.fifth, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                // Here the stored int goes to SearchingStatus as an ordinary argument, and the
                // flag word comes from the constant 1 alone, not from changed.
                StatusScreensKt.SearchingStatus((Modifier2) this.fifth, (String) this.first, (String) this.second, this.changed, (Function0) this.fourth, (Function1) this.third, composer, ComposeRuntime.updateChangedFlags(1));
                break;
            case 3:
                AppThemeKt.appTheme((AppColors) this.first, (AppTypography) this.second, (AppShapes) this.third, (AppThemeValues) this.fourth, (ComposableLambda) this.fifth, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                PaddingModifiers.paddedLayout((Modifier2) this.fifth, (PaddingSpec) this.first, (PaddingState) this.second, (PaddingOptions) this.third, (ComposableLambda) this.fourth, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                break;
            // Any kind outside 0 to 4 lands here, including the 5 set by the sheet constructor.
            default:
                // The sheet call takes two flag words: the first from a fixed constant and the
                // second from changed without its low bit set.
                SheetKt.sheet((SheetState) this.first, (Modifier2) this.fifth, (Function1) this.second, (SheetLayout) this.third, (SheetColors) this.fourth, composer, ComposeRuntime.updateChangedFlags(1573297), ComposeRuntime.updateChangedFlags(this.changed));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The field order differs from the parameter order: description goes to second and icon goes
     * to third.
     */
    public SwitchInvoker(String label, VectorPath icon, Function0 onClick, Modifier2 modifier, String description, int changed) {
        this.kind = 0;
        this.first = label;
        this.third = icon;
        this.fourth = onClick;
        this.fifth = modifier;
        this.second = description;
        this.changed = changed;
    }

    public SwitchInvoker(Modifier2 modifier, String title, String subtitle, int changed, Function0 onClick, Function1 onSelect, int unused) {
        this.kind = 2;
        this.fifth = modifier;
        this.first = title;
        this.second = subtitle;
        this.changed = changed;
        this.fourth = onClick;
        this.third = onSelect;
    }

    /**
     * Kind 4 keeps the receiver modifier in fifth and the content lambda in fourth.
     */
    public SwitchInvoker(Modifier2 self, PaddingSpec spec, PaddingState state, PaddingOptions options, ComposableLambda content, int flags) {
        this.kind = 4;
        this.fifth = self;
        this.first = spec;
        this.second = state;
        this.third = options;
        this.fourth = content;
        this.changed = flags;
    }

    /**
     * The sixth argument is ignored and the seventh becomes changed. This is the reverse of the
     * general constructor, where the sixth is changed and the seventh is kind.
     */
    public SwitchInvoker(SheetState state, Modifier2 modifier, Function1 onChange, SheetLayout layout, SheetColors colors, int unused, int changed) {
        this.kind = 5;
        this.first = state;
        this.fifth = modifier;
        this.second = onChange;
        this.third = layout;
        this.fourth = colors;
        this.changed = changed;
    }
}
