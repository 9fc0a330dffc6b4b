/*
 * Renders one of four pieces of Compose content from a shared State, chosen by the kind. Kind 0
 * shows a ConnectionStatusBanner. Kind 1 draws the tag-selection action content, kind 2 the
 * profile-edit save error, and kind 3 the profile-edit save action. Each kind casts state.value to
 * the UI state type it expects, so the State must hold that type. Kinds 1 to 3 run only when
 * shouldExecute accepts the changed flags, and call skipToGroupEnd otherwise. invoke returns Unit
 * for every kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package app.route

import app.events.ConnectionState
import app.i18n.I18n
import app.answer.tiers.ConnectionStatusBanner
import onboarding.TagSelectionUiState
import app.profile.ProfileEditUiState
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.settings.o8_2
import app.ui.settings.u5_2

/**
 * If the State holds a value of a different type than the chosen kind expects, the cast throws
 * ClassCastException. Every kind other than 0, 1 and 2 takes the ProfileEditUiState branch at the
 * end.
 */
class ProfileComposables(val state: State<*>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
   // The kind selects which composable content this instance renders.
   override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any? {
      when (kind) {
         0 -> {
            val composer = composerArg as Composer
            // The State is read inside the lambda, so its value is read when the banner composes.
            // Kind 0 never checks the flags, so it runs on every call.
            val banner: @Composable () -> Unit = { ConnectionStatusBanner(state.value as ConnectionState) }
            (banner as (Composer, Int) -> Unit)(composer, 0)
         }
         1 -> {
            val composer = composerArg as Composer
            // For example, flags of 0 or 17 give (changed and 0x11) values of 0 and 17. Neither
            // equals 16, so the first argument is true.
            val changed = flags as Int
            // For example, flags of 16 pass false as the first argument. When shouldExecute returns
            // false, composer.skipToGroupEnd() runs instead of the content.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
               val state = this.state
               if ((state.value as TagSelectionUiState).isSubmitting) {
                  // Each branch opens with startReplaceGroup and its own number and closes with
                  // endReplaceGroup. Keep these calls paired.
                  composer.startReplaceGroup(-575579927)
                  // The onPrimary colour is passed as its packed value converted to Long.
                  u5_2.a(Modifier.size(24.dp), (composer.consume(LocalColorScheme) as ColorScheme).onPrimary.value.toLong(), 2.0F, 0L, 0, 0.0F, composer, 390, 56)
                  composer.endReplaceGroup()
               } else {
                  composer.startReplaceGroup(-575270051)
                  // These labels are fixed English strings, unlike kind 3, whose label is looked
                  // up through I18n.
                  val buttonText: String = if ((state.value as TagSelectionUiState).selectedTagSlugs.isEmpty()) "Skip for now" else "Complete Profile"
                  // The text style is read from the theme's LocalTypography on each run of this
                  // branch.
                  val textStyle = (composer.consume(LocalTypography) as Typography).titleMedium
                  o8_2.b(buttonText, null, 0L, 0L, null, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131006)
                  composer.endReplaceGroup()
               }
            } else {
               composer.skipToGroupEnd()
            }
         }
         2 -> {
            val composer = composerArg as Composer
            val changed = flags as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
               // A null saveError is passed on as an empty string, in the error colour and
               // bodySmall style.
               val message = (state.value as ProfileEditUiState).saveError
               o8_2.b(message ?: "", null, (composer.consume(LocalColorScheme) as ColorScheme).error.value.toLong(), 0L, null, null, 0L, null, 0L, 0,
                  false, 0, 0, (composer.consume(LocalTypography) as Typography).bodySmall, composer, 0, 0, 131066)
            } else {
               composer.skipToGroupEnd()
            }
         }
         else -> {
            val composer = composerArg as Composer
            val changed = flags as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
               // isSaving selects between two groups whose numbers differ from those in kind 1.
               if ((state.value as ProfileEditUiState).isSaving) {
                  composer.startReplaceGroup(1990093038)
                  // Passes 0L as the colour here, where kind 1 passes onPrimary.
                  u5_2.a(Modifier.size(18.dp), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58)
                  composer.endReplaceGroup()
               } else {
                  composer.startReplaceGroup(1990231918)
                  // The label is looked up by key each time this branch runs.
                  o8_2.b(I18n.translateBlocking("profile.edit.save_button"), null, 0L, 0L, null, FontWeight.Bold, 0L, null, 0L, 0,
                     false, 0, 0, null, composer, 1572864, 0, 262078)
                  composer.endReplaceGroup()
               }
            } else {
               composer.skipToGroupEnd()
            }
         }
      }
      // Every kind ends here and returns Unit.
      return Unit
   }
}
