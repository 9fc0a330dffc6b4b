package io.ktor.http.cio.internals

import androidx.compose.runtime.Composer
import app.onboarding.PhoneLoginScreen

/**
 * The restart lambdas (R8 group) of the onboarding screens' restart groups: kind 4 recomposes
 * PhoneLoginScreen.showLogoPulse with the flags it was called with.
 */
class a_2(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            4 -> PhoneLoginScreen.showLogoPulse(y0.q_2.J(changed or 1), composer)
        }
    }
}
