package r1

/** The R8 name of Compose's FocusRequester, as WaitlistContent names it. */
typealias u_2 = androidx.compose.ui.focus.FocusRequester
