/*
 * Routes one call with a single argument to one of many handlers, chosen by `kind`: 0 through 18
 * each have a branch, and any other value takes the last one. Most branches cast `receiver` to a
 * view model and replace one field of its `uiState` in a read-copy-retry loop. Kind 1 turns a
 * hardware key event into a text commit or an editing command. Kind 11 walks a set of pending
 * interactions, and kind 12 saves an onboarding draft to SharedPreferences before updating the UI
 * state. Every branch returns `ib.i0_2.a` except kind 1, which returns whether the key was
 * handled.
 */
package app.dispatch

import android.content.SharedPreferences
import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.async.n1_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import q0.j1_2
import q0.v1_2
import app.ask.RateAnswerUiState
import app.ask.ShortcutViewModel
import app.phone.PhoneCountryOption
import app.profile.ProfileEditViewModel
import app.profile.ProfileEditUiState
import onboarding.QuestionViewModel
import onboarding.OnboardingPrefs
import onboarding.OnboardingDraft
import onboarding.ProfileSetupUiState
import app.auth.otp.AuthFlow
import app.auth.otp.AuthUiState
import sms.SmsViewModel
import sms.SmsUiState
import app.chat.ConversationsViewModel
import app.chat.ConversationsUiState
import app.settings.screens.SettingsViewModel
import app.settings.screens.SettingsUiState
import app.ask.PaymentViewModel
import app.ask.AnswerQuestionUiState
import ab.JsonPreference
import cb.PreferenceStorage

// One function-reference class shared by several callbacks; `kind` selects the target.
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.o_2(arity, flags, owner, receiver, name, signature), yb.c_2<Any?, Any?> {
    /**
     * Both `p0` and `receiver` are cast to whatever the chosen branch expects, so a caller whose
     * `kind` does not match its receiver and argument types gets a ClassCastException, or a
     * NullPointerException for a null `p0`, rather than a silent no-op.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val text: String = p0 as String
                (receiver as PayoutViewModel).onValueChange(text)

                return ib.i0_2.a
            }

            1 -> {
                // The Android KeyEvent is read from field `a` of the wrapper passed in.
                val keyEvent: KeyEvent = (p0 as e2.b_2).a
                val keyInput = receiver as f0.f1_2
                val selectionState: v1_2 = keyInput.f
                val editable = keyInput.d
                val action = keyEvent.action

                // Only a key-down whose character is not an ISO control character can produce
                // text; key-ups, Enter, Tab and the like yield null and fall through to the
                // command branch below.
                val commitCommand: c3.a_2? = if (action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val keyMap = keyInput.i

                    val unicodeChar = keyEvent.unicodeChar
                    val combining = unicodeChar and KeyCharacterMap.COMBINING_ACCENT

                    // A dead key is remembered and combined with the next typed character.
                    val composed: Int? = if (combining != 0) {
                        // A dead key produces no text itself: its accent is stored in `keyMap.a`
                        // and `composed` is null, so no commit command is built for this event.
                        keyMap.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        null
                    } else {
                        keyMap.a?.let { accent ->
                            keyMap.a = null

                            // If the stored accent cannot combine with this character, getDeadChar
                            // returns 0, the takeIf turns that into null, and the elvis falls back
                            // to the plain character; the accent is cleared either way.
                            KeyCharacterMap.getDeadChar(accent, unicodeChar).takeIf { it != 0 }
                        } ?: unicodeChar
                    }

                    // appendCodePoint writes two UTF-16 chars for code points above U+FFFF, so
                    // supplementary characters are committed whole.
                    composed?.let { codePoint ->
                        c3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    }
                } else {
                    null
                }

                val handled = when {
                    commitCommand != null -> when {
                        // Printable input on a non-editable field is reported as not handled,
                        // leaving the event to other listeners.
                        !editable -> false
                        else -> {
                            keyInput.a(fc.a0_2.I(commitCommand))
                            // After a successful commit, the stored `selectionState.a` is reset to
                            // null.
                            selectionState.a = null
                            true
                        }
                    }

                    // Reached when there is no text to commit, including for a dead key, and only
                    // when `e2.c_2.c` reports 2 for this event.
                    e2.c_2.c(keyEvent) == 2 -> {
                        val command = keyInput.j.a(keyEvent)

                        // Returns unhandled when no command maps to the event, or when the
                        // command's `a` flag is set and the field is not editable.
                        if (command == null || command.a && !editable) {
                            false
                        } else {
                            val consumed = kotlin.jvm.internal.b0_2()

                            // `consumed` starts true and is handed to the command action; the
                            // branch returns whatever value the action leaves in it.
                            consumed.a = true

                            val commandAction = a0.u_2(command, keyInput, consumed, 7)
                            val state = keyInput.c
                            val selection = j1_2(state, keyInput.g, keyInput.a.d(), selectionState)
                            commandAction.invoke(selection)

                            // Calls `keyInput.k` only when the action changed the text or
                            // selection, so an action that changes neither triggers no callback.
                            if (!x2.l0_2.b(selection.f, state.b) || selection.g != state.a) {
                                keyInput.k.invoke(c3.c0_2.a(state, selection.g, selection.f, 4))
                            }

                            // Set on every command that runs, whether or not it changed anything
                            // or was consumed.
                            keyInput.h?.e = true

                            consumed.a
                        }
                    }

                    else -> false
                }

                return handled
            }

            2 -> {
                // Forwards the failure to the receiver's `j`; nothing is rethrown here.
                val throwable: Throwable = p0 as Throwable
                (receiver as n1_2).j(throwable)

                return ib.i0_2.a
            }

            3 -> {
                val offset: Long = (p0 as s1.a_2).a
                val node = receiver as l0.g_2
                // When the lookup from `node` finds no target, the offset is dropped and nothing
                // is scheduled.
                val target = m2.l_2.h(node, m0.f_2.a) as m0.e_2?

                if (target != null) {
                    val onFinished = l0.f_2(node, offset)
                    // Hands `node.z0()` and a block built from node, offset, target and the
                    // `l0.f_2` callback to `kc.g0_2.A`.
                    kc.g0_2.A(node.z0(), null, null, f0.j1_2(node, offset, target, onFinished, null), 3)
                }

                return ib.i0_2.a
            }

            4 -> {
                // Passes the callback on to the receiver's `b.a`.
                val callback = p0 as yb.c_2<Any?, Any?>
                (receiver as h0.a_2).b.a(callback)

                return ib.i0_2.a
            }

            5 -> {
                val s: String = p0 as String
                val authFlow = receiver as AuthFlow

                val stateFlow = authFlow.uiState

                // The loop ends only when `stateFlow.i(value, updated)` returns true; on false it
                // re-reads the current state and builds the copy again from it, so the copy always
                // starts from the latest value read.
                while (true) {
                    val value = stateFlow.getValue()
                    // Editing the username also clears any error message shown; kinds 6 and 7 do
                    // the same for their fields.
                    val updated = (value as AuthUiState).copy(username = s, errorMessage = null)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            6 -> {
                val s: String = p0 as String
                val authFlow = receiver as AuthFlow

                val stateFlow = authFlow.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    val updated = (value as AuthUiState).copy(otpCode = s, errorMessage = null)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            7 -> {
                val code: String = p0 as String
                val authFlow = receiver as AuthFlow

                val stateFlow = authFlow.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    // The input, named `code` here, is stored as the password.
                    val updated = (value as AuthUiState).copy(password = code, errorMessage = null)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            8 -> {
                val n: PhoneCountryOption = p0 as PhoneCountryOption
                val smsViewModel = receiver as SmsViewModel

                val stateFlow = smsViewModel.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    val current = value as SmsUiState
                    // The copy keeps `current` and takes the chosen country option as its second
                    // argument; the trailing constant is passed unchanged.
                    val updated = SmsUiState.copy(current, null, n, null, false, null, null, 0L, 0L, null, 0, false, 4045)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            9 -> {
                val s: String = p0 as String
                val smsViewModel = receiver as SmsViewModel

                val stateFlow = smsViewModel.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    val current = value as SmsUiState
                    // Same loop as kind 8, but the string goes in the third argument and the
                    // trailing constant differs.
                    val updated = SmsUiState.copy(current, null, null, s, false, null, null, 0L, 0L, null, 0, false, 4043)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            10 -> {
                val s: String = p0 as String
                val conversationsViewModel = receiver as ConversationsViewModel

                val stateFlow = conversationsViewModel.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    val current = value as ConversationsUiState
                    // The string is placed in the second argument of the conversations state copy.
                    val updated = ConversationsUiState.copy(current, null, s, false, null, 13)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            11 -> {
                val clear: Boolean = p0 as Boolean
                val node = receiver as t.x_2
                val pendingInteractions = node.G

                if (clear) {
                    // In the true case only `T0` is called; the set and `node.I` are left as they
                    // are.
                    node.T0()
                } else {
                    if (node.u != null) {
                        val keys = pendingInteractions.c

                        val controls = pendingInteractions.a

                        // Example: control words of size 3 give lastIndex 1, so groups 0 and 1 are
                        // scanned; a size below 2 gives a negative value and skips the scan.
                        val lastIndex = controls.size - 2

                        // Walks the hash set's control bytes; a byte below 0x80 marks a filled slot.
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var metadata = controls[group]

                                if ((metadata.inv() shl 7 and metadata and -9187201950435737472L) != -9187201950435737472L) {
                                    // For group < lastIndex the difference is negative, its
                                    // inverse is non-negative, and the shift gives 0, so all 8
                                    // slots are read; at group == lastIndex the inverse is -1, the
                                    // shift gives 1, and only 7 slots are read.
                                    val slots = 8 - ((group - lastIndex).inv() ushr 31)

                                    for (slot in 0 until slots) {
                                        if ((metadata and 0xffL) < 128L) {
                                            // Slot `slot` of group `group` holds its key at index
                                            // group * 8 + slot.
                                            val interaction = keys[(group shl 3) + slot] as w.n_2
                                            kc.g0_2.A(node.z0(), null, null, t.d_2(node, interaction, null, 0), 3)
                                        }

                                        metadata = metadata shr 8
                                    }

                                    // A group with fewer than 8 slots is the last group, so the
                                    // scan stops there.
                                    if (slots != 8) {
                                        break
                                    }
                                }

                                if (group == lastIndex) {
                                    break
                                }

                                group++
                            }
                        }

                        val interaction = node.I

                        if (interaction != null) {
                            // The single interaction held in `node.I` is dispatched with a final
                            // argument of 1, where set members get 0.
                            kc.g0_2.A(node.z0(), null, null, t.d_2(node, interaction, null, 1), 3)
                        }
                    }

                    // The set and `node.I` are cleared even when `node.u` is null, so those
                    // interactions are dropped without being dispatched.
                    pendingInteractions.a()
                    node.I = null
                }

                return ib.i0_2.a
            }

            12 -> {
                val s: String = p0 as String
                val questionViewModel = receiver as QuestionViewModel

                val store: JsonPreference = OnboardingPrefs.store
                // When nothing is stored yet, a default OnboardingDraft is used as the base for
                // the copy.
                val current = store.read() as OnboardingDraft?

                val draft = OnboardingDraft.copy(current ?: OnboardingDraft(), s, null, 2)
                val storage = store.storage as PreferenceStorage
                val encoded: String? = (store.json as Json).encodeToString(store.serializer as KSerializer<OnboardingDraft>, draft)
                val prefs = (storage.prefsDelegate as ib.r_2<*>).getValue() as SharedPreferences

                val editor = prefs.edit()
                // A null encoding removes the "state" key instead of writing a value.
                if (encoded == null) {
                    editor.remove("state")
                } else {
                    editor.putString("state", encoded)
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a failed write is not reported here.
                editor.apply()

                // The draft is saved before the UI state changes, so the stored draft already has
                // the new value when observers see it.
                val stateFlow = questionViewModel.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    val profileSetupUiState = value as ProfileSetupUiState
                    val updated = ProfileSetupUiState.copy(profileSetupUiState, s, false, false, null, 2)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            13 -> {
                val marketId = p0 as String

                val editProfileViewModel = receiver as ProfileEditViewModel

                val stateFlow = editProfileViewModel.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    val current = value as ProfileEditUiState
                    // Kind 13 places the string in the first field after `current`; kind 14 places
                    // it in the second, with a different trailing constant.
                    val updated = ProfileEditUiState.copy(current, marketId, null, null, null, null, false, false, null, null, null, false, 7550)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            14 -> {
                val countryId: String = p0 as String
                val editProfileViewModel = receiver as ProfileEditViewModel

                val stateFlow = editProfileViewModel.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    val current = value as ProfileEditUiState
                    val updated = ProfileEditUiState.copy(current, null, countryId, null, null, null, false, false, null, null, null, false, 7549)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            15 -> {
                val countryId: String = p0 as String
                val viewModel = receiver as ProfileEditViewModel
                // Unlike kinds 13 and 14, this hands the value to the view model's own handler
                // instead of editing `uiState` directly.
                viewModel.onCountryChange(countryId)

                return ib.i0_2.a
            }

            16 -> {
                val text: String = p0 as String
                val paymentViewModel = receiver as PaymentViewModel

                val stateFlow = paymentViewModel.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    val current = value as AnswerQuestionUiState
                    val updated = AnswerQuestionUiState.copy(current, null, false, text, false, null, 0L, false, false, null, false, false, false, 8187)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            17 -> {
                // Any Number is accepted and converted with toInt, so 3.7 becomes 3 and a Long
                // outside the Int range wraps.
                val n: Int = (p0 as Number).toInt()

                val shortcutViewModel = receiver as ShortcutViewModel

                val stateFlow = shortcutViewModel.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    val current = value as RateAnswerUiState
                    val updated = RateAnswerUiState.copy(current, n, false, null, 10)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            18 -> {
                val enabled: Boolean = p0 as Boolean

                val settingsViewModel = receiver as SettingsViewModel

                val stateFlow = settingsViewModel.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    val settingsUiState = value as SettingsUiState
                    // The flag goes in the fifth argument of the settings copy; the last branch
                    // puts it in the fourth with a different trailing constant.
                    val updated = SettingsUiState.copy(settingsUiState, false, null, null, false, enabled, null, false, null, false, null, false, false, false, false, 16367)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }

            else -> {
                // Any kind outside 0 to 18, negatives included, ends here and is treated as a
                // settings toggle.
                val enabled: Boolean = p0 as Boolean

                val settingsViewModel = receiver as SettingsViewModel

                val stateFlow = settingsViewModel.uiState

                while (true) {
                    val value = stateFlow.getValue()
                    val settingsUiState = value as SettingsUiState
                    val updated = SettingsUiState.copy(settingsUiState, false, null, null, enabled, false, null, false, null, false, null, false, false, false, false, 16375)

                    if (stateFlow.i(value, updated)) {
                        return ib.i0_2.a
                    }
                }
            }
        }
    }
}
