/*
 * Decides whether the app is dark or light and wraps content in a Material 3 theme whose colors
 * animate between two fixed schemes. MaterialTheme takes the mode from an override, then from the
 * stored theme setting, then from the system. It animates each color role separately through
 * animateAppColorKey and rebuilds a ColorScheme from the current values on every frame. That
 * scheme feeds the text-selection colors, a ColorInfo value, the Material 3 theme and the
 * AppColors and AppThemeValues locals. SystemBarsEffect passes the resolved mode to
 * systemBarsAction after each composition.
 */
package app.info

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme as MaterialTheme3
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import app.config.AppLocale
import app.ui.settings.AppColors
import app.ui.settings.AppColorsKey
import app.ui.settings.AppThemeValues
import app.ui.settings.ThemeKey
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors

/**
 * The dark target scheme. Its inversePrimary equals the light scheme's primary and the reverse,
 * and surfaceDim repeats background. Fixed roles are not given here, so they take the library
 * defaults.
 */
val DarkColorScheme = darkColorScheme(
    primary = Color(0xFF8DA2FF),
    onPrimary = Color(0xFFF5F7FF),
    primaryContainer = Color(0xFF253A87),
    onPrimaryContainer = Color(0xFFE8EDFF),
    inversePrimary = Color(0xFF3358D4),
    secondary = Color(0xFFB6C2D5),
    onSecondary = Color(0xFF18202E),
    secondaryContainer = Color(0xFF2C3545),
    onSecondaryContainer = Color(0xFFE7ECF4),
    tertiary = Color(0xFF72E0B8),
    onTertiary = Color(0xFF0E2A22),
    tertiaryContainer = Color(0xFF164837),
    onTertiaryContainer = Color(0xFFDDF8EC),
    background = Color(0xFF111827),
    onBackground = Color(0xFFF3F5FB),
    surface = Color(0xFF18202E),
    onSurface = Color(0xFFF3F5FB),
    surfaceVariant = Color(0xFF303A4D),
    onSurfaceVariant = Color(0xFFDDE1EC),
    surfaceTint = Color(0xFF8DA2FF),
    inverseSurface = Color(0xFFE9EEF7),
    inverseOnSurface = Color(0xFF202839),
    error = Color(0xFFFFB4AB),
    onError = Color(0xFF690005),
    errorContainer = Color(0xFF93000A),
    onErrorContainer = Color(0xFFFFDAD6),
    outline = Color(0xFF8993A5),
    outlineVariant = Color(0xFF414B5D),
    scrim = Color(0xCC000000),
    surfaceBright = Color(0xFF374052),
    surfaceDim = Color(0xFF111827),
    surfaceContainer = Color(0xFF1B2433),
    surfaceContainerHigh = Color(0xFF263044),
    surfaceContainerHighest = Color(0xFF313B4F),
    surfaceContainerLow = Color(0xFF161E2B),
    surfaceContainerLowest = Color(0xFF0C111C)
)

/**
 * The light target scheme. Every role set in the dark scheme is set here too, so each animated
 * role has an end value in both modes, and scrim is the same in both.
 */
val LightColorScheme = lightColorScheme(
    primary = Color(0xFF3358D4),
    onPrimary = Color(0xFFF8FAFC),
    primaryContainer = Color(0xFFDDE7FF),
    onPrimaryContainer = Color(0xFF102250),
    inversePrimary = Color(0xFF8DA2FF),
    secondary = Color(0xFF5E6C82),
    onSecondary = Color(0xFFF8FAFC),
    secondaryContainer = Color(0xFFE3E8F0),
    onSecondaryContainer = Color(0xFF1B2533),
    tertiary = Color(0xFF0F8A63),
    onTertiary = Color(0xFFF8FAFC),
    tertiaryContainer = Color(0xFFD7F4E8),
    onTertiaryContainer = Color(0xFF0E2A22),
    background = Color(0xFFF4F7FB),
    onBackground = Color(0xFF111827),
    surface = Color(0xFFFBFCFE),
    onSurface = Color(0xFF111827),
    surfaceVariant = Color(0xFFE7ECF4),
    onSurfaceVariant = Color(0xFF414B5D),
    surfaceTint = Color(0xFF3358D4),
    inverseSurface = Color(0xFF2C3445),
    inverseOnSurface = Color(0xFFF1F5F9),
    error = Color(0xFFBA1A1A),
    onError = Color(0xFFFFFBFF),
    errorContainer = Color(0xFFFFDAD6),
    onErrorContainer = Color(0xFF410002),
    outline = Color(0xFF727D90),
    outlineVariant = Color(0xFFC8D0DD),
    scrim = Color(0xCC000000),
    surfaceBright = Color(0xFFFBFCFE),
    surfaceDim = Color(0xFFD8DEE8),
    surfaceContainer = Color(0xFFEAF0F7),
    surfaceContainerHigh = Color(0xFFE2E8F1),
    surfaceContainerHighest = Color(0xFFDCE3EE),
    surfaceContainerLow = Color(0xFFF0F4FA),
    surfaceContainerLowest = Color(0xFFFFFBFE)
)

/**
 * The darkTheme parameter is only the last fallback. It matters only when there is no override and
 * the stored setting is neither "dark" nor "light".
 */
@Composable
fun MaterialTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Collecting the preferences flow as state makes a change to the stored theme recompose this
    // function and retarget every color animation.
    val settings by AppLocale.preferencesFlow.collectAsState()
    // Nullable: null means no override, so the stored setting decides. Any non-null value beats
    // both the setting and the system.
    val override by AnswerDtoSerializer.darkThemeOverride
    // An explicit override wins; otherwise the stored theme setting, falling back to the system setting.
    val useDark = override ?: when (settings.theme.trim().lowercase()) {
        "dark" -> true
        "light" -> false
        else -> darkTheme
    }

    // Only the target changes when the mode flips. The animations below move from their current
    // colors toward it.
    val targetScheme = if (useDark) DarkColorScheme else LightColorScheme
    // One shared 420 ms linear tween keeps all roles in step. If the mode flips mid-transition,
    // each animation restarts from the color it has reached at that moment.
    val animationSpec = tween<Color>(durationMillis = 420, easing = LinearEasing)

    // Each role has its own animateColorAsState, identified by its position in composition, so
    // these calls must stay unconditional and in a fixed order. Their labels are all distinct.
    val primary = animateAppColorKey(targetScheme.primary, "theme-primary", animationSpec)
    val onPrimary = animateAppColorKey(targetScheme.onPrimary, "theme-on-primary", animationSpec)
    val primaryContainer = animateAppColorKey(targetScheme.primaryContainer, "theme-primary-container", animationSpec)
    val onPrimaryContainer = animateAppColorKey(targetScheme.onPrimaryContainer, "theme-on-primary-container", animationSpec)
    val inversePrimary = animateAppColorKey(targetScheme.inversePrimary, "theme-inverse-primary", animationSpec)
    val secondary = animateAppColorKey(targetScheme.secondary, "theme-secondary", animationSpec)
    val onSecondary = animateAppColorKey(targetScheme.onSecondary, "theme-on-secondary", animationSpec)
    val secondaryContainer = animateAppColorKey(targetScheme.secondaryContainer, "theme-secondary-container", animationSpec)
    val onSecondaryContainer = animateAppColorKey(targetScheme.onSecondaryContainer, "theme-on-secondary-container", animationSpec)
    val tertiary = animateAppColorKey(targetScheme.tertiary, "theme-tertiary", animationSpec)
    val onTertiary = animateAppColorKey(targetScheme.onTertiary, "theme-on-tertiary", animationSpec)
    val tertiaryContainer = animateAppColorKey(targetScheme.tertiaryContainer, "theme-tertiary-container", animationSpec)
    val onTertiaryContainer = animateAppColorKey(targetScheme.onTertiaryContainer, "theme-on-tertiary-container", animationSpec)
    val background = animateAppColorKey(targetScheme.background, "theme-background", animationSpec)
    val onBackground = animateAppColorKey(targetScheme.onBackground, "theme-on-background", animationSpec)
    val surface = animateAppColorKey(targetScheme.surface, "theme-surface", animationSpec)
    val onSurface = animateAppColorKey(targetScheme.onSurface, "theme-on-surface", animationSpec)
    val surfaceVariant = animateAppColorKey(targetScheme.surfaceVariant, "theme-surface-variant", animationSpec)
    val onSurfaceVariant = animateAppColorKey(targetScheme.onSurfaceVariant, "theme-on-surface-variant", animationSpec)
    val surfaceTint = animateAppColorKey(targetScheme.surfaceTint, "theme-surface-tint", animationSpec)
    val inverseSurface = animateAppColorKey(targetScheme.inverseSurface, "theme-inverse-surface", animationSpec)
    val inverseOnSurface = animateAppColorKey(targetScheme.inverseOnSurface, "theme-inverse-on-surface", animationSpec)
    val error = animateAppColorKey(targetScheme.error, "theme-error", animationSpec)
    val onError = animateAppColorKey(targetScheme.onError, "theme-on-error", animationSpec)
    val errorContainer = animateAppColorKey(targetScheme.errorContainer, "theme-error-container", animationSpec)
    val onErrorContainer = animateAppColorKey(targetScheme.onErrorContainer, "theme-on-error-container", animationSpec)
    val outline = animateAppColorKey(targetScheme.outline, "theme-outline", animationSpec)
    val outlineVariant = animateAppColorKey(targetScheme.outlineVariant, "theme-outline-variant", animationSpec)
    val scrim = animateAppColorKey(targetScheme.scrim, "theme-scrim", animationSpec)
    val surfaceBright = animateAppColorKey(targetScheme.surfaceBright, "theme-surface-bright", animationSpec)
    val surfaceDim = animateAppColorKey(targetScheme.surfaceDim, "theme-surface-dim", animationSpec)
    val surfaceContainer = animateAppColorKey(targetScheme.surfaceContainer, "theme-surface-container", animationSpec)
    val surfaceContainerHigh = animateAppColorKey(targetScheme.surfaceContainerHigh, "theme-surface-container-high", animationSpec)
    val surfaceContainerHighest = animateAppColorKey(targetScheme.surfaceContainerHighest, "theme-surface-container-highest", animationSpec)
    val surfaceContainerLow = animateAppColorKey(targetScheme.surfaceContainerLow, "theme-surface-container-low", animationSpec)
    val surfaceContainerLowest = animateAppColorKey(targetScheme.surfaceContainerLowest, "theme-surface-container-lowest", animationSpec)

    // Built anew on every recomposition, which happens each animation frame while a transition
    // runs, so readers always see the in-between colors.
    val targetColorScheme: ColorScheme = ColorScheme(
        primary = primary,
        onPrimary = onPrimary,
        primaryContainer = primaryContainer,
        onPrimaryContainer = onPrimaryContainer,
        inversePrimary = inversePrimary,
        secondary = secondary,
        onSecondary = onSecondary,
        secondaryContainer = secondaryContainer,
        onSecondaryContainer = onSecondaryContainer,
        tertiary = tertiary,
        onTertiary = onTertiary,
        tertiaryContainer = tertiaryContainer,
        onTertiaryContainer = onTertiaryContainer,
        background = background,
        onBackground = onBackground,
        surface = surface,
        onSurface = onSurface,
        surfaceVariant = surfaceVariant,
        onSurfaceVariant = onSurfaceVariant,
        surfaceTint = surfaceTint,
        inverseSurface = inverseSurface,
        inverseOnSurface = inverseOnSurface,
        error = error,
        onError = onError,
        errorContainer = errorContainer,
        onErrorContainer = onErrorContainer,
        outline = outline,
        outlineVariant = outlineVariant,
        scrim = scrim,
        surfaceBright = surfaceBright,
        surfaceDim = surfaceDim,
        surfaceContainer = surfaceContainer,
        surfaceContainerHigh = surfaceContainerHigh,
        surfaceContainerHighest = surfaceContainerHighest,
        surfaceContainerLow = surfaceContainerLow,
        surfaceContainerLowest = surfaceContainerLowest,
        // Fixed roles are taken over from the target scheme without animation.
        primaryFixed = targetScheme.primaryFixed,
        primaryFixedDim = targetScheme.primaryFixedDim,
        onPrimaryFixed = targetScheme.onPrimaryFixed,
        onPrimaryFixedVariant = targetScheme.onPrimaryFixedVariant,
        secondaryFixed = targetScheme.secondaryFixed,
        secondaryFixedDim = targetScheme.secondaryFixedDim,
        onSecondaryFixed = targetScheme.onSecondaryFixed,
        onSecondaryFixedVariant = targetScheme.onSecondaryFixedVariant,
        tertiaryFixed = targetScheme.tertiaryFixed,
        tertiaryFixedDim = targetScheme.tertiaryFixedDim,
        onTertiaryFixed = targetScheme.onTertiaryFixed,
        onTertiaryFixedVariant = targetScheme.onTertiaryFixedVariant
    )

    // Dark mode uses a stronger alpha. For example, a primary at full opacity becomes the same
    // color at 36% opacity in dark mode and at 22% in light mode.
    val rippleAlpha = if (useDark) 0.36f else 0.22f
    // Derived from the animated primary rather than the target, so the tint moves with the theme
    // transition.
    val rippleColor = primary.copy(alpha = rippleAlpha)
    // The handle uses the full primary and the selection background uses the translucent copy.
    val materialColorScheme = TextSelectionColors(primary, rippleColor)

    // Receives the resolved mode, so an override or a stored setting also drives the system bars,
    // not only the system setting.
    SystemBarsEffect(useDark)

    // Color.value is Compose's packed unsigned color bits. toLong keeps the same bit pattern as a
    // signed Long, and it follows the animated primary, not the target.
    val importantElementContentColor = ColorInfo(primary.value.toLong())

    // New instances are created on each recomposition. GetInfoCorners as a data class and
    // GetInfoAnimations through its equals compare equal to the previous ones when nothing has
    // changed.
    CompositionLocalProvider(
        TextStyleDefaults.largeStyle provides SpacingInfo(),
        TextStyleDefaults.mediumStyle provides GetInfoCorners(),
        TextStyleDefaults.smallStyle provides ElevationInfo(),
        TextStyleDefaults.labelStyle provides GetInfoAnimations(),
        TextStyleDefaults.captionStyle provides importantElementContentColor,
        LocalTextSelectionColors provides materialColorScheme
    ) {
        // Installs the animated scheme, together with the typography from InfoSpacingDefaults, as
        // the Material 3 theme.
        MaterialTheme3(colorScheme = targetColorScheme, typography = InfoSpacingDefaults.defaultSpacingStyles) {
            // Must sit inside MaterialTheme3 so that MaterialTheme3.typography reads the
            // typography just installed. AppColors wraps the same animated scheme instance.
            CompositionLocalProvider(
                AppColorsKey.local provides AppColors(targetColorScheme),
                ThemeKey.local provides AppThemeValues(MaterialTheme3.typography),
                content = content
            )
        }
    }
}

/**
 * Hands the resolved mode to systemBarsAction together with the current view.
 */
@Composable
fun SystemBarsEffect(useDark: Boolean) {
    val view = LocalView.current
    // Skipped when the view is in edit mode, so previews never call systemBarsAction.
    if (view.isInEditMode) return

    // SideEffect runs after every successful composition, so the bars are set again on each
    // recomposition, including every animation frame, and only once the frame's changes are
    // committed.
    SideEffect {
        systemBarsAction(view, useDark)
    }
}

/**
 * Returns the current animated color. On first composition this is the target itself, so there is
 * no fade at startup. Reading .value here makes the caller recompose on each animation frame.
 */
@Composable
fun animateAppColorKey(
    targetValue: Color,
    label: String,
    spec: TweenSpec<Color>
): Color =
    animateColorAsState(targetValue = targetValue, animationSpec = spec, label = label).value
