/*
 * Adapts one of two composable calls into a two-argument function that takes a Composer and an int
 * of changed flags. The constructor picks the kind. The all-String form renders
 * PlanScreenKt.PlanCard, and the form with a click function, modifier and content renders
 * AttachFileIcons.ItemRow. invoke switches on that kind and returns Unit in both cases.
 */
package app.settings.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import app.emoji.AttachFileIcons;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.paywall.PlanScreenKt;

public final class SettingsItemAction implements Function2 {
    /**
     * Set by the constructor: 0 for the ItemRow form, 1 for the PlanCard form. invoke relies on it
     * to cast value, fallback and onSelect back to the types that the chosen constructor stored in
     * these Object fields.
     */
    public final int kind;
    public final Object value;
    public final Object fallback;
    public final Object onSelect;
    public final String name;
    public final boolean enabled;
    public final String label;

    public SettingsItemAction(String str, String str2, String obj, String obj2, String obj3, boolean z3, int flags) {
        this.kind = 1;
        this.name = str;
        this.label = str2;
        this.value = obj;
        this.fallback = obj2;
        this.onSelect = obj3;
        this.enabled = z3;
    }

    public SettingsItemAction(String str, Function1 obj, Modifier obj2, String str2, boolean z3, ComposableLambda obj3, int flags) {
        this.kind = 0;
        this.name = str;
        this.value = obj;
        this.fallback = obj2;
        this.label = str2;
        this.enabled = z3;
        this.onSelect = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        boolean z3 = this.enabled;
        Object obj3 = this.onSelect;
        String str = this.name;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Function1 onClick = (Function1) this.value;
                Modifier modifier = (Modifier) this.fallback;
                ComposableLambda content = (ComposableLambda) obj3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags handed to ItemRow come from a fixed value run through
                // updateChangedFlags, not from obj2.
                int newValue = RecomposeScopeImplKt.updateChangedFlags(200113);
                String label = this.label;
                AttachFileIcons.ItemRow(str, onClick, modifier, label, z3, content, composer, newValue);
                return unit;
            // Every kind other than 0 lands here. With kind 1 the three Object fields hold
            // Strings, so these casts succeed.
            default:
                String value2 = (String) this.value;
                String fallback2 = (String) this.fallback;
                String onSelect2 = (String) obj3;
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                int newValue2 = RecomposeScopeImplKt.updateChangedFlags(1);
                String label2 = this.label;
                // PlanCard receives the plain Modifier.Companion and a trailing 0 instead of a
                // caller-supplied modifier.
                PlanScreenKt.PlanCard(str, label2, value2, fallback2, onSelect2, z3, Modifier.Companion, composer, newValue2, 0);
                return unit;
        }
    }
}
