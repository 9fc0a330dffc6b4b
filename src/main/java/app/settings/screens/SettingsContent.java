/*
 * Supplies the contents of two buttons as composable functions, chosen by kind. Kind 0 builds a
 * filled Button with error colours that runs ResetAction kind 7. Any other kind builds a
 * TextButton that runs ResetAction kind 8. Both pass content lambdas cached in SettingsScreenKt,
 * and both skip when the changed flags and the composer allow it.
 */
package app.settings.screens;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2 {
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsContent(SettingsViewModel settingsViewModel, int i3) {
        this.kind = i3;
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Stays false, so each skip test reduces to whether the low two flag bits differ from 2.
        boolean z3 = false;
        SettingsViewModel viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        Object composerEmpty = Composer.Companion.getEmpty();
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2 ? true : z3, intValue & 1)) {
                    boolean changed = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // The click handler is remembered. A new ResetAction is made only on first
                    // composition, when the slot still holds Composer.Companion.getEmpty(), or
                    // when a different view model instance arrives. Recomposition therefore keeps
                    // handing Button the same callback.
                    if (changed || rememberedValue == composerEmpty) {
                        rememberedValue = new ResetAction(viewModel, 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
                    // The colours read the colour scheme's error colour, which ties this content to
                    // theme changes.
                    ButtonColors colors = SettingsScreenKt.errorButtonColors(composer, 0);
                    ButtonKt.Button(onClick, null, false, null, colors, null, null, null, null, SettingsScreenKt.cachedLambda4, composer, 805306368, 494);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Same skip test as kind 0. When the low two bits equal 2 and skipping is allowed,
                // the skipToGroupEnd below is taken.
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : z3, intValue2 & 1)) {
                    boolean changed2 = composer2.changedInstance(viewModel);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == composerEmpty) {
                        // Kind 8 reaches ResetAction's default branch, which hides the logout
                        // confirmation.
                        rememberedValue2 = new ResetAction(viewModel, 8);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, SettingsScreenKt.cachedLambda5, composer2, 805306368, 510);
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
        }
    }
}
