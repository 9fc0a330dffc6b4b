/*
 * Renders one of three card composables, chosen by the constructor used, with the content slot
 * holding a Function0, a String or a VectorPath to match. Invoke casts content according to kind.
 * It then calls ContextUtils.actionCard, AppComponents.infoRow or ProfileScreensKt.ProfileCard
 * with the stored label, subtitle, value and modifier.
 */
package app.nordarex;

import lang.Unit;

import ui.Modifier2;

import widgets.ContextUtils;

import app.rewards.AppComponents;

import app.profile.ProfileScreensKt;

import vector.VectorPath;

import runtime.Composer;
import runtime.ComposeRuntime;

import app.functions.Function0;
import app.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final String label;
    public final String subtitle;
    public final long value;
    /**
     * The type depends on kind: Function0 for 0, String for 1, and VectorPath for 2 or any other
     * value.
     */
    public final Object content;
    public final Modifier2 modifier;

    /**
     * Each constructor sets kind itself and ignores its kind argument; this one always sets 0.
     */
    public ScreenContent(String label, String subtitle, long value, Function0 content, Modifier2 modifier, int kind) {
        this.kind = 0;
        this.label = label;
        this.subtitle = subtitle;
        this.value = value;
        this.content = content;
        this.modifier = modifier;
    }

    public ScreenContent(String label, String subtitle, String content, long value, Modifier2 modifier, int kind) {
        this.kind = 1;
        this.label = label;
        this.subtitle = subtitle;
        this.content = content;
        this.value = value;
        this.modifier = modifier;
    }

    public ScreenContent(VectorPath content, long value, String label, String subtitle, Modifier2 modifier, int kind) {
        this.kind = 2;
        this.content = content;
        this.value = value;
        this.label = label;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // kind is fixed by the constructor and tells what the content field holds
        switch (this.kind) {
            case 0:
                Function0 content = (Function0) this.content;
                Composer $composer2 = (Composer) $composer;
                ((Integer) $changed).intValue();
                // The incoming flags are only unboxed; the card gets flags computed from the fixed
                // value 1.
                int $changed2 = ComposeRuntime.updateChangedFlags(1);
                ContextUtils.actionCard(label, subtitle, value, content, modifier, $composer2, $changed2);
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.content;
                Composer $composer3 = (Composer) $composer;
                ((Integer) $changed).intValue();
                int $changed3 = ComposeRuntime.updateChangedFlags(1);
                AppComponents.infoRow(label, subtitle, str, value, modifier, $composer3, $changed3);
                return Unit.INSTANCE;
            default:
                VectorPath icon = (VectorPath) this.content;
                Composer $composer4 = (Composer) $composer;
                ((Integer) $changed).intValue();
                // ProfileCard gets flags computed from its own fixed constant rather than 1.
                int $changed4 = ComposeRuntime.updateChangedFlags(24625);
                ProfileScreensKt.ProfileCard(icon, value, label, subtitle, modifier, $composer4, $changed4);
                return Unit.INSTANCE;
        }
    }
}
