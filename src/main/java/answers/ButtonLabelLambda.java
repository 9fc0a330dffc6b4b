package answers;

import fonts.AnswerDtoCompanion;

import app.functions.Function2;

import core.Unit;

import modifiers.FillModifier;
import modifiers.Modifier2;

import app.ui.settings.AppThemeValues;
import app.ui.settings.TextFieldDefaults;
import app.ui.settings.ThemeKey;

import graphics.ColorDefaults;
import graphics.ColorFactory;

import dimens.ContextUtils;

import layout.LayoutModifiers;

import textstyle.TextStyleValue;

import runtime.Composer;

/**
 * Button label that draws "NOPE" or "SELECT". Both are faded by $contentAlpha and use the theme's
 * button style with 2 sp letter spacing.
 */
public final class ButtonLabelLambda implements Function2 {
    // 0 draws the "NOPE" label, any other value the "SELECT" label
    public final int variant;
    public final float $contentAlpha;

    public ButtonLabelLambda(int variant, float contentAlpha) {
        this.variant = variant;
        this.$contentAlpha = contentAlpha;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // The body runs unless the low two bits of changed are 2 and the composer allows
                // skipping.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Padding sits inside the text's own modifier, so the label's laid-out size
                    // grows by 12 horizontally and 6 vertically.
                    Modifier2 padded = LayoutModifiers.paddingSymmetric(FillModifier.INSTANCE, 12, 6);
                    TextStyleValue buttonStyle = ((AppThemeValues) composer.consume(ThemeKey.local)).buttonStyle;
                    AnswerDtoCompanion weight = AnswerDtoCompanion.secondaryWeight;
                    // NOPE uses the shared base color, while SELECT uses a fixed ARGB color that
                    // is not taken from the theme.
                    long baseColor = ColorDefaults.baseColor;
                    TextFieldDefaults.text("NOPE", padded, ColorDefaults.withAlpha(this.$contentAlpha, baseColor), 0L, null, weight, ContextUtils.sp(2), null, 0L, 0, false, 0, 0,
                            buttonStyle, composer, 102236214, 0, 130744);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier2 padded = LayoutModifiers.paddingSymmetric(FillModifier.INSTANCE, 12, 6);
                    TextStyleValue buttonStyle = ((AppThemeValues) composer.consume(ThemeKey.local)).buttonStyle;
                    AnswerDtoCompanion weight = AnswerDtoCompanion.secondaryWeight;
                    // This fixed color does not follow the theme's AppColors.
                    long selectColor = ColorFactory.fromArgb(4281236786L);
                    TextFieldDefaults.text("SELECT", padded, ColorDefaults.withAlpha(this.$contentAlpha, selectColor), 0L, null, weight, ContextUtils.sp(2), null, 0L, 0, false, 0, 0,
                            buttonStyle, composer, 102236214, 0, 130744);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
