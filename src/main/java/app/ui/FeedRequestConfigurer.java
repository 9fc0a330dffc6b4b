/*
 * Implements a two-argument function whose behaviour is fixed by the variant field, with thirty
 * bodies: cases 0 to 28 plus a default. Most bodies take a Composer and an Integer of change
 * flags, then either emit one labelled text field, button or placeholder for payout, PAN and
 * withdrawal screens, or skip their group. A few turn state objects into a list or map, and the
 * last ones pass their two arguments on to HTTP client helpers. The variant is set once at
 * construction and is the only state, so an instance always runs the same body.
 */
package app.ui;

import app.compose.lambdas.ListState;
import app.functions.Function2;
import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;
import app.ui.settings.AppThemeValues;
import app.ui.settings.ButtonRow;
import app.ui.settings.Spacers;
import app.ui.settings.TextFieldDefaults;
import app.ui.settings.ThemeKey;
import app.viewmodel.Orientation;

import collections.Files;

import core.Pair;
import core.Unit;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryModifyRequestContext;
import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.http.cio.ConnectionOptions;
import io.ktor.http.cio.HttpParserKt;

import java.util.Map;

import layout.PaddingModifiers;

import mapping.MapProvider;

import modifier.FillModifier;
import modifier.Modifier2;

import palette.Palette;

import placeholder.Floats;

import runtime.Composer;
import runtime.MutableIntState;
import runtime.UiState;

import saveable.Scope;

import styles.ButtonStyles;

import text.TextStyleValue;

public final class FeedRequestConfigurer implements Function2 {
    // Selects which body invoke runs.
    public final int variant;

    // The argument is ignored; this constructor always selects variant 18.
    public FeedRequestConfigurer(int i) {
        variant = 18;
    }

    /**
     * Each case casts obj and obj2 to the types its body expects, so a wrong argument fails with
     * ClassCastException on entry to that case; an int outside 0 to 28 goes to the default body.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    Scope scope = (Scope) obj;
                    // Reads the current width and height ints and returns them as a two-element
                    // list in that order. For example, a 320 by 480 size becomes [320, 480], so
                    // code reading it back must take index 0 as width and index 1 as height.
                    Integer[] sizes = new Integer[2];
                    MeasureScope measureScope = (MeasureScope) obj2;
                    // getIntValue reads each MutableIntState when this call runs, so the list
                    // holds the sizes current at that moment and does not follow later changes.
                    sizes[0] = ((MutableIntState) measureScope.sizes.width).getIntValue();
                    sizes[1] = ((MutableIntState) measureScope.sizes.height).getIntValue();
                    return Files.of(sizes);
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Bit 0 of changed is passed on, and the flag is false only when the low two
                    // bits equal 2. For changed = 2 the flag is false and the composer may
                    // decline; changed = 0, 1 or 3 gives true. When shouldExecute returns false
                    // the body emits nothing and calls skipToGroupEnd instead. The same check
                    // guards cases 1 to 17 and 20.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Spacers.INSTANCE.Default(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Content bodies return Unit.INSTANCE whether they emitted or skipped, so a
                    // caller cannot tell the two outcomes apart from the result.
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // This is the plain-label pattern: one string, default arguments and the
                        // composer. Cases 3 to 7 repeat it with other strings and identical
                        // trailing arguments.
                        TextFieldDefaults.TextField("Legal Name (as per bank account)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextFieldDefaults.TextField("Bank Account Number", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextFieldDefaults.TextField("IFSC Code", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextFieldDefaults.TextField("HDFC0001234", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextFieldDefaults.TextField("PAN Number (optional)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextFieldDefaults.TextField("ABCDE1234F", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Unlike the plain labels, this one passes Palette.secondary and the
                        // headerStyle read from the theme values under LocalThemeValues. Case 14
                        // does the same for its own heading text.
                        TextStyleValue textStyleValue = ((AppThemeValues) composer.consume(ThemeKey.LocalThemeValues)).headerStyle;
                        TextFieldDefaults.TextField("My Wallet", null, 0L, 0L, null, Palette.secondary, 0L, null, 0L, 0, false, 0, 0, textStyleValue, composer, 1572870,
                                0, 131006);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Builds a Back button with the default button styles. Case 15 makes the
                        // identical call.
                        ButtonRow.button(48, 12, 0L, "Back", null, composer, ButtonStyles.defaults());
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextStyleValue bodyStyle = ((AppThemeValues) composer.consume(ThemeKey.LocalThemeValues)).bodyStyle;
                        // The colour comes from LocalAppColors and the style from
                        // LocalThemeValues, both read on each run that is not skipped. The
                        // string's embedded line breaks split the notice into three lines.
                        TextFieldDefaults.TextField("Payouts processed via our banking partner.\nYou are responsible for reporting 1% TDS\nunder Section 194O of the Income Tax Act.",
                                null, ((AppColors) composer.consume(AppColorsKey.LocalAppColors)).mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                                0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Cases 11 to 13 repeat the plain-label pattern of cases 2 to 7 with their
                        // own strings.
                        TextFieldDefaults.TextField("Add your PAN", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextFieldDefaults.TextField("PAN Number", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextFieldDefaults.TextField("ABCDE1234F", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextStyleValue textStyleValue2 = ((AppThemeValues) composer.consume(ThemeKey.LocalThemeValues)).headerStyle;
                        TextFieldDefaults.TextField("Withdraw Funds", null, 0L, 0L, null, Palette.secondary, 0L, null, 0L, 0, false, 0, 0, textStyleValue2, composer,
                                1572870, 0, 131006);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ButtonRow.button(48, 12, 0L, "Back", null, composer, ButtonStyles.defaults());
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The over-balance message takes its colour from errorText in
                        // LocalAppColors, read on each run that is not skipped.
                        TextFieldDefaults.TextField("Exceeds your withdrawable balance", null, ((AppColors) composer.consume(AppColorsKey.LocalAppColors)).errorText, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextFieldDefaults.TextField("Amount (\u20b9)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                                0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    Floats.SkeletonPlaceholder(UiState.key(1), composer);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Scope scope = (Scope) obj;
                    Map map = ((MapProvider) obj2).asMap();
                    // An empty map is turned into null, so the caller gets either a non-empty map
                    // or null, never an empty map.
                    return map.isEmpty() ? null : map;
                }
            case 20:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Starts from FillModifier.Width and applies PaddingModifiers.padded with
                        // 10 and 4; the modifier is rebuilt on each run that is not skipped.
                        Modifier2 modifier = PaddingModifiers.padded(FillModifier.Width, 10, 4);
                        TextStyleValue captionStyle = ((AppThemeValues) composer.consume(ThemeKey.LocalThemeValues)).captionStyle;
                        Palette weight = Palette.secondary;
                        // Passes the accentText colour, the Palette.secondary value held in
                        // weight, the padded modifier and the theme's captionStyle, so this label
                        // differs from the plain ones in all four.
                        TextFieldDefaults.TextField("Free", modifier, ((AppColors) composer.consume(AppColorsKey.LocalAppColors)).accentText, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer,
                                1572918, 0, 131000);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    Scope scope = (Scope) obj;
                    ListState it = (ListState) obj2;
                    // Returns the item count and a Boolean that is true only for
                    // Orientation.Vertical. For example, 12 items laid out vertically become [12,
                    // true], so code reading it back must use the same two positions.
                    return Files.of(new Object[]{it.items.getCount(), (Orientation) it.orientation.getValue() == Orientation.Vertical});
                }
            case 22:
                // Cases 22 to 28 and the default cast both arguments to the expected types, pass
                // them to the named helpers and return whatever those calls return.
                return HttpRequestRetryConfig.g((HttpRetryModifyRequestContext) obj, (HttpRequestBuilder) obj2);
            case 23:
                return BuildersKt.b((URLBuilder) obj, (URLBuilder) obj2);
            case 24:
                return BuildersKt.q((URLBuilder) obj, (URLBuilder) obj2);
            case 25:
                return ConnectionOptions.a((Pair) obj, (Integer) obj2);
            case 26:
                return ((ConnectionOptions.Companion) null).b((Character) obj, (Integer) obj2);
            case 27:
                return ((ConnectionOptions.Companion) null).a((Character) obj, (Integer) obj2);
            case 28:
                return HttpParserKt.a((Character) obj, (Integer) obj2);
            default:
                // Any variant not matched above reaches this call, including 29 and negative
                // values.
                return HttpParserKt.b((Character) obj, (Integer) obj2);
        }
    }

    /**
     * The byte parameter is never read. Unlike the one-argument constructor, this one stores the
     * given variant as is, so any int is accepted, and a value outside 0 to 28 later reaches the
     * default body.
     */
    public FeedRequestConfigurer(int variant, byte marker) {
        this.variant = variant;
    }
}
