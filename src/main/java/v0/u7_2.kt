package v0

/** The R8 name of material3's SnackbarHostState, as WaitlistContent names it. */
typealias u7_2 = androidx.compose.material3.SnackbarHostState
