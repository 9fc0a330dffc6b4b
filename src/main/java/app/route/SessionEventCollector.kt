package app.route

import android.content.SharedPreferences
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.FlowCollector
import app.network.AuthEvent
import app.network.ProfileComplete
import app.network.ProfileIncomplete
import app.network.ProfileStatus
import onboarding.OnboardingPrefs

/**
 * The type of value depends on kind, and a mismatch throws ClassCastException.
 */
class SessionEventCollector(val navigator: j5.y_2, val kind: Int) : FlowCollector<Any?> {
   // Kind 0 handles session events, kind 1 profile status results, any other kind plain route navigation.
   override suspend fun emit(value: Any?) {
      when (kind) {
         0 -> {
            // Any other AuthEvent is ignored.
            if ((value as AuthEvent) == AuthEvent.SessionExpired) {
               navigator.b(Login, NavOptionsConfig(6))
            }
         }
         1 -> {
            val status = value as ProfileStatus
            val instance = synchronized(FirebaseMessaging::class.java) {
               FirebaseMessaging.getInstance(z9.g_2.d())
            }
            // Only the listener handles the task's result. Navigation below does not wait for it.
            val source = TaskCompletionSource<Any?>()
            instance.f.execute(ab.n_2(1, instance, source))
            source.task.addOnCompleteListener(ha.p_2(19))
            fc.a0_2.P()
            when (status) {
               is ProfileIncomplete -> {
                  // Onboarding state is started before the move to setup.
                  OnboardingPrefs.begin()
                  navigator.b(ProfileSetup, NavOptionsConfig(8))
               }
               is ProfileComplete -> {
                  val prefs = ((OnboardingPrefs.store.delegate as cb.c_2).b_3 as ib.r_2).value as SharedPreferences
                  val editor = prefs.edit()
                  // A complete profile clears all onboarding prefs. apply writes them
                  // asynchronously.
                  editor.clear()
                  editor.apply()
                  navigator.b(Home, NavOptionsConfig(9))
               }
            }
         }
         else -> {
            val route = value as AppRoute
            j5.y_2.c(navigator, route)
         }
      }
   }
}
