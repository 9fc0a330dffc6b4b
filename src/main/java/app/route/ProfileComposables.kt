package app.route

import app.events.ConnectionState
import app.i18n.I18n
import app.answer.tiers.ConnectionStatusBanner
import onboarding.TagSelectionUiState
import app.profile.ProfileEditUiState
import app.ui.settings.b1_2
import app.ui.settings.c1_2
import app.ui.settings.e9_2
import app.ui.settings.f9
import app.ui.settings.o8_2
import app.ui.settings.u5_2
import y.q1_2
import y0.o2
import y0.p_2

/**
 * The type of state.value depends on kind, and a mismatch throws ClassCastException.
 */
class ProfileComposables(val state: o2, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
   // The kind selects which composable content this instance renders.
   override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any? {
      when (kind) {
         0 -> {
            val composer = composerArg as p_2
            // This kind ignores flags and always renders the banner.
            ConnectionStatusBanner.Content(state.value as ConnectionState, null, composer, 0)
         }
         1 -> {
            val composer = composerArg as p_2
            val changed = flags as Int
            // For example, flags of 16 pass false as the second argument. When S returns false,
            // composer.V() runs instead of the content.
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
               val state = this.state
               if ((state.value as TagSelectionUiState).isSaving) {
                  // Each branch opens with b0 and its own number and closes with p(false). Keep
                  // these calls paired.
                  composer.b0(-575579927)
                  u5_2.a(q1_2.j(m1.o_2.a, 24), (composer.j(c1_2.a) as b1_2).b, 2, 0L, 0, 0.0F, composer, 390, 56)
                  composer.p(false)
               } else {
                  composer.b0(-575270051)
                  // With nothing selected, the button offers to skip instead of completing.
                  val buttonText: String = if ((state.value as TagSelectionUiState).selectedTagSlugs.isEmpty()) "Skip for now" else "Complete Profile"
                  val textStyle = (composer.j(f9.a) as e9_2).h
                  o8_2.b(buttonText, null, 0L, 0L, null, b3.k_2.k, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131006)
                  composer.p(false)
               }
            } else {
               composer.V()
            }
         }
         2 -> {
            val composer = composerArg as p_2
            val changed = flags as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
               // A null message renders as empty text.
               val message = (state.value as ProfileEditUiState).message
               o8_2.b(message ?: "", null, (composer.j(c1_2.a) as b1_2).w, 0L, null, null, 0L, null, 0L, 0,
                  false, 0, 0, (composer.j(f9.a) as e9_2).l, composer, 0, 0, 131066)
            } else {
               composer.V()
            }
         }
         else -> {
            val composer = composerArg as p_2
            val changed = flags as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
               if ((state.value as ProfileEditUiState).isSaving) {
                  composer.b0(1990093038)
                  u5_2.a(q1_2.j(m1.o_2.a, 18), 0L, 2, 0L, 0, 0.0F, composer, 390, 58)
                  composer.p(false)
               } else {
                  composer.b0(1990231918)
                  // This label comes from the translation table, unlike the fixed English labels
                  // of kind 1.
                  o8_2.b(I18n.translate("profile.edit.save_button"), null, 0L, 0L, null, b3.k_2.k, 0L, null, 0L, 0,
                     false, 0, 0, null, composer, 1572864, 0, 262078)
                  composer.p(false)
               }
            } else {
               composer.V()
            }
         }
      }
      return Unit
   }
}
