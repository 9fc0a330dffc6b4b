/*
 * Dispatches one no-argument call to one of sixteen branches chosen by kind, each acting on the
 * bound receiver cast to the type that branch expects. Most branches update a view model's uiState
 * with a read, copy and compareAndSet retry loop, so a write that races with another writer is
 * retried on the fresh value instead of overwriting it. Other branches call view model methods
 * directly, hand work to kc.g0_2.A, query content capture for a View, or reconcile focus state for
 * a set of event nodes. The receiver must match kind: a mismatched receiver fails with
 * ClassCastException at the cast.
 */
package app.dispatch

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import checkout.CheckoutState
import checkout.CheckoutViewModel
import codeentry.CodeEntryState
import codeentry.CodeEntryViewModel
import app.auth.otp.AuthFlow
import app.auth.otp.AuthUiState
import history.HistoryState
import history.HistoryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import profile.FullNameRules
import profile.FullNameState
import profile.FullNameViewModel

/**
 * Wraps a bound function reference so it can be passed where a () -> Any? is expected; kind is
 * fixed at construction and selects the branch of invoke, while the other constructor arguments
 * are only forwarded to FunctionReferenceImpl.
 */
class ReferenceTask(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Branches that return Unit act only through side effects; kinds 3, 9 and 11 return the value
     * of their call, and kind 9 can return null.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = receiver as HomeViewModel
                val stateFlow = state.uiState
                var current: HomeUiState
                // The loop re-reads the value on each pass, so the copy is built from the same
                // value compareAndSet compares against; hiding the prompt and resetting the
                // pending action happen in one update, never seen half-done.
                do {
                    current = stateFlow.value as HomeUiState
                } while (!stateFlow.compareAndSet(current, current.copy(showVerificationPrompt = false, pendingAction = PendingAction.NONE)))
                return Unit
            }
            1 -> {
                val state = receiver as HomeViewModel
                val stateFlow = state.uiState
                val current = stateFlow.value as HomeUiState
                // Verification is checked on one read taken before any update; a verified state
                // proceeds without touching the flow, otherwise only the prompt flag is set
                // through the retry loop.
                if (current.isVerified) {
                    state.proceed()
                } else {
                    var old: HomeUiState
                    do {
                        old = stateFlow.value as HomeUiState
                    } while (!stateFlow.compareAndSet(old, old.copy(showVerificationPrompt = true)))
                }
                return Unit
            }
            2 -> {
                val state = receiver as HomeViewModel
                val stateFlow = state.uiState
                var current: HomeUiState
                // Only sheet changes; every other field is carried over from whichever value wins
                // the compareAndSet.
                do {
                    current = stateFlow.value as HomeUiState
                } while (!stateFlow.compareAndSet(current, current.copy(sheet = HomeSheet.ACTIONS)))
                return Unit
            }
            3 -> return (receiver as m0.d_2).O()
            4 -> {
                val state = receiver as AuthFlow
                val stateFlow = state.uiState
                var current: AuthUiState
                do {
                    current = stateFlow.value as AuthUiState
                } while (!stateFlow.compareAndSet(current, current.copy(passwordVisible = !current.passwordVisible)))
                return Unit
            }
            // Kinds 5 and 7 make the same submit call.
            5 -> {
                (receiver as CodeEntryViewModel).onSubmit()
                return Unit
            }
            6 -> {
                (receiver as CodeEntryViewModel).onResend()
                return Unit
            }
            7 -> {
                (receiver as CodeEntryViewModel).onSubmit()
                return Unit
            }
            8 -> {
                val state = receiver as CodeEntryViewModel
                val stateFlow = state.uiState
                // Only error is set to null; every other field keeps the latest value.
                var current: CodeEntryState
                do {
                    current = stateFlow.value as CodeEntryState
                } while (!stateFlow.compareAndSet(current, current.copy(error = null)))
                return Unit
            }
            9 -> {
                val view = receiver as View
                val sdkInt = Build.VERSION.SDK_INT
                // The two version checks are independent: on API 30 and above the view goes to
                // c4.f_2.j and the session lookup still runs, on API 29 only the lookup runs, and
                // below 29 the branch returns null without calling either.
                if (sdkInt >= 30) {
                    c4.f_2.j(view)
                }
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = ab.z_2.a(view)
                    // With no session the branch falls through to return null, as on older
                    // versions.
                    if (session != null) {
                        return q2.a_2(session, view)
                    }
                }
                return null
            }
            // Reconciles the state of the event nodes in manager.d against the active target from
            // manager.a, then makes the follow-up calls below in a fixed order.
            10 -> {
                val manager = receiver as r1.i
                val focusTargets = manager.c
                val eventNodes = manager.d
                val focusOwner = manager.a
                val activeTarget = focusOwner.f()
                if (activeTarget == null) {
                    // Every pending event node becomes inactive.
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    // lastIndex is metadata.size - 2, so a metadata array of size 1 or less skips
                    // the scan; each metadata word covers eight slots, and a slot's element sits
                    // at index * 8 + slot.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var word = metadata[index]
                            // A word the mask test rejects is skipped without visiting its slots;
                            // in a visited word each byte is checked from the low end, and a byte
                            // below 128 marks a slot whose element is set Inactive.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // count is 8 for every word before lastIndex and 7 at lastIndex:
                                // with lastIndex 2 and index 0, index - lastIndex is -2, its
                                // inverse is 1 and shifting by 31 gives 0, so count is 8; at index
                                // 2 the inverse of 0 is -1, shifting gives 1, so count is 7.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(index shl 3) + slot] as r1.g_2).z(r1.z_2.Inactive)
                                    }
                                    word = word shr 8
                                }
                                // A short count only occurs on the last word, so this break ends
                                // the scan just as the index check below does.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                } else if (activeTarget.r_3) {
                    // R0 runs before Q0, so activeState is read after any R0 call on the target.
                    if (focusTargets.c(activeTarget)) {
                        activeTarget.R0()
                    }
                    val activeState = activeTarget.Q0()
                    if (!activeTarget.a_3.r_3) {
                        j2.a_2.b("visitAncestors called on an unattached node")
                    }
                    // Walk up from the active target; only the nearest event nodes get its own state.
                    var node: m1.q_2? = activeTarget.a_3
                    var layoutNode: m2.g0_2? = m2.l_2.v(activeTarget)
                    // targetCount counts nodes, from activeTarget.a_3 upward, whose kind set has
                    // bit 0x400; it is bumped before the event check, so a node with both counts
                    // itself. Walking a node with the bit (count 1), event node A, another node
                    // with the bit (count 2), then event node B gives A activeState and B
                    // ActiveParent.
                    var targetCount = 0
                    while (layoutNode != null) {
                        // A layout node whose K.f.d has neither bit of 0x1400 has its node chain
                        // skipped, but the climb still continues through it.
                        if ((layoutNode.K.f.d and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.c
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        targetCount++
                                    }
                                    if (node is r1.g_2 && eventNodes.c(node)) {
                                        if (targetCount <= 1) {
                                            node.z(activeState)
                                        } else {
                                            node.z(r1.z_2.ActiveParent)
                                        }
                                        // Only nodes that pass eventNodes.c are updated here, each
                                        // handed to eventNodes.l straight after; the Inactive pass
                                        // below then iterates the set as it stands after these
                                        // calls.
                                        eventNodes.l(node)
                                    }
                                }
                                node = node.e
                            }
                        }
                        layoutNode = layoutNode.v()
                        // Moving up restarts node at the parent's chain head K.e; a null parent
                        // ends the walk.
                        node = layoutNode?.K?.e
                    }
                    // Every remaining event node becomes inactive.
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var word = metadata[index]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(index shl 3) + slot] as r1.g_2).z(r1.z_2.Inactive)
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // Runs after either branch: focusOwner.c() is called when there is no active
                // target or when the state read from focusOwner.c is Inactive.
                if (focusOwner.f() == null || focusOwner.c.Q0() == r1.z_2.Inactive) {
                    focusOwner.c()
                }
                // These calls come after every state update, so the walk and scans above read both
                // sets before b() runs on them; e is cleared last.
                focusTargets.b()
                eventNodes.b()
                manager.e = false
                return Unit
            }
            11 -> return r1.b0_2.T0((receiver as t.f0_2).z)
            12 -> {
                val state = receiver as FullNameViewModel
                val stateFlow = state.uiState
                val value = stateFlow.value as FullNameState
                // The name is sanitized before both checks; y0 is tested first, so when it holds,
                // the "Please enter your full name" message wins over the pattern message.
                val f1Sanitized = FullNameRules.sanitize(value.fullName)
                val f1Error = when {
                    hc.m_2.y0(f1Sanitized) -> "Please enter your full name"
                    !FullNameRules.PATTERN.d(f1Sanitized) -> "Full name can only contain letters and spaces"
                    else -> null
                }
                // A failing name only sets error through the retry loop; nothing is passed to
                // kc.g0_2.A.
                if (f1Error != null) {
                    var old: FullNameState
                    do {
                        old = stateFlow.value as FullNameState
                    } while (!stateFlow.compareAndSet(old, old.copy(error = f1Error)))
                } else {
                    // The valid path reads the flow and sanitizes again instead of reusing
                    // f1Sanitized, then passes that name with the view model to
                    // androidx.lifecycle.r_2.
                    val sanitized = FullNameRules.sanitize((stateFlow.value as FullNameState).fullName)
                    kc.g0_2.A(androidx.lifecycle.v0_2.h(state), null, null, androidx.lifecycle.r_2(state, sanitized, null, 14), 3)
                }
                return Unit
            }
            13 -> {
                val state = receiver as HistoryViewModel
                val stateFlow = state.uiState
                var old: HistoryState
                do {
                    old = stateFlow.value as HistoryState
                } while (!stateFlow.compareAndSet(old, old.copy(startedAt = 0L)))
                return Unit
            }
            14 -> {
                val state = receiver as CheckoutViewModel
                // The checkout value current at this call is passed, not the flow, so later
                // emissions do not reach that argument.
                kc.g0_2.A(androidx.lifecycle.v0_2.h(state), null, null, v.k_2(state, state.uiState.value as CheckoutState, null, 18), 3)
                return Unit
            }
            else -> {
                val state = receiver as CheckoutViewModel
                val stateFlow = state.uiState
                var current: CheckoutState
                do {
                    current = stateFlow.value as CheckoutState
                } while (!stateFlow.compareAndSet(current, current.copy(error = null)))
                return Unit
            }
        }
    }
}
