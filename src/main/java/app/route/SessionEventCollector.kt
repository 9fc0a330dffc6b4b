/*
 * Turns flow values into navigation on the held NavHostController, with the kind deciding how each
 * value is read. A session-expired event goes to Login. A profile status starts fetching the
 * messaging token, then updates onboarding preferences and navigates to ProfileSetup or Home.
 * Other kinds navigate straight to the emitted AppRoute. NavOptionsConfig kinds 6, 8 and 9 supply
 * the back-stack options for those moves.
 */
package app.route

import android.content.SharedPreferences
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import app.i18n.registerTokenQuietlyTask
import app.network.AuthEvent
import app.network.ProfileComplete
import app.network.ProfileIncomplete
import app.network.ProfileStatus
import onboarding.OnboardingPrefs

/**
 * The value is cast according to the kind, so a mismatched value throws ClassCastException.
 */
class SessionEventCollector(val navigator: NavHostController, val kind: Int) : FlowCollector<Any?> {
   // Kind 0 handles session events, kind 1 profile status results, any other kind plain route navigation.
   override suspend fun emit(value: Any?) {
      when (kind) {
         0 -> {
            // Any AuthEvent other than SessionExpired is ignored.
            if ((value as AuthEvent) == AuthEvent.SessionExpired) {
               navigator.navigate(Login.INSTANCE, NavOptionsConfig(6) as NavOptionsBuilder.() -> Unit)
            }
         }
         1 -> {
            val status = value as ProfileStatus
            // Only the listener handles the token task's result: it registers the device's token
            // with the backend. Navigation below does not wait for it.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
               if (task.isSuccessful) CoroutineScope(Dispatchers.IO).launch(block = registerTokenQuietlyTask(task.result))
            }
            // Since when is used here as a statement, a status that is neither ProfileIncomplete
            // nor ProfileComplete causes no navigation.
            when (status) {
               is ProfileIncomplete -> {
                  OnboardingPrefs.reset()
                  navigator.navigate(ProfileSetup.INSTANCE, NavOptionsConfig(8) as NavOptionsBuilder.() -> Unit)
               }
               is ProfileComplete -> {
                  val prefs: SharedPreferences = OnboardingPrefs.prefs
                  val editor = prefs.edit()
                  editor.clear()
                  // apply writes the cleared preferences in the background, and navigation
                  // continues without waiting for the write.
                  editor.apply()
                  navigator.navigate(Home.INSTANCE, NavOptionsConfig(9) as NavOptionsBuilder.() -> Unit)
               }
            }
         }
         else -> {
            val route = value as AppRoute
            // Navigates with no options, so the back stack is left as it is.
            navigator.navigate(route)
         }
      }
   }
}
