/*
 * Builds Compose screens for sign-in and legal documents: two error screens that wrap
 * ErrorScreenDefault with fixed text, two pulsing text-shaped placeholders, a sign-in router, and
 * the privacy policy and terms screens. The router reads the runtime config and picks
 * CredentialsLoginScreen or OtpLoginScreen from its login strategy. Each legal screen keeps
 * loading, error and document state in remembered MutableStates. It fills them on first
 * composition through loadPrivacyPolicy or loadTerms and hands the same states to LegalContent for
 * drawing. The file ends with icon and text content lambdas for back and retry buttons.
 */
package app.legal

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network.TermsDocumentDto as LegalDocument
import config.RuntimeConfigNotLoadedException
import config.currentRuntimeConfig
import credentials.CredentialsLoginScreen
import kotlinx.coroutines.launch
import otp.OtpLoginScreen
import status.ErrorScreenDefault
import java.util.Locale

// Server busy error composable
@Composable
fun showServersBusyError(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    // Retry is required here and the secondary action is null, unlike the no-connection screen
    // below.
    ErrorScreenDefault(
        title = "Our servers are busy",
        message = "We're having trouble reaching our servers right now. " +
                "This is usually brief — tap retry in a moment.",
        onRetry = onRetry,
        onSecondaryAction = null
    )
}

// Skeleton loader composable
@Composable
fun showSkeletonLoader() {
    // One infinite transition drives every bar on this placeholder, so all bars pulse together.
    val transition = rememberInfiniteTransition(label = "skeleton")
    // Alpha rises from 0.1 to 0.3 over 900 ms, falls back over another 900 ms, and repeats
    // forever; reading alpha.value below recomposes the bars on each frame.
    val alpha = transition.animateFloat(
        initialValue = 0.1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(
            animation = tween(900),
            repeatMode = RepeatMode.Reverse
        ),
        label = "shimmer"
    )
    // Bars are tinted with onSurface at low alpha, so they follow the light or dark theme.
    val color = MaterialTheme.colorScheme.onSurface
    // The subtitle bar uses 0.7 of the pulse, swinging between 0.07 and 0.21 alpha; among body
    // indexes 0 to 5, index % 3 == 2 picks 2 and 5 for 60% width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Title line
        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(20.dp)
                .background(color.copy(alpha = alpha.value), shape = RoundedCornerShape(4.dp))
        )
        // Shorter, dimmer line
        Box(
            modifier = Modifier
                .fillMaxWidth(0.35f)
                .height(14.dp)
                .background(color.copy(alpha = alpha.value * 0.7f), shape = RoundedCornerShape(4.dp))
        )
        // Sits between two 10 dp column gaps, so the subtitle and the first body bar end up 10 + 8
        // + 10 = 28 dp apart.
        Spacer(modifier = Modifier.height(8.dp))
        // Body lines; every third one is shorter
        repeat(6) { index ->
            Box(
                modifier = Modifier
                    .fillMaxWidth(if (index % 3 == 2) 0.6f else 1.0f)
                    .height(14.dp)
                    .background(color.copy(alpha = alpha.value), shape = RoundedCornerShape(4.dp))
            )
        }
    }
}

// Shimmer placeholder composable (similar to skeleton)
@Composable
fun showShimmerPlaceholder() {
    // Draws the same title, subtitle and six body bars as showSkeletonLoader, with the same
    // timing, widths and alphas.
    val transition = rememberInfiniteTransition(label = "skeleton")
    val alpha = transition.animateFloat(
        initialValue = 0.1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(
            animation = tween(900),
            repeatMode = RepeatMode.Reverse
        ),
        label = "shimmer"
    )
    val color = MaterialTheme.colorScheme.onSurface
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Title line
        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(20.dp)
                .background(color.copy(alpha = alpha.value), shape = RoundedCornerShape(4.dp))
        )
        // Shorter, dimmer line
        Box(
            modifier = Modifier
                .fillMaxWidth(0.35f)
                .height(14.dp)
                .background(color.copy(alpha = alpha.value * 0.7f), shape = RoundedCornerShape(4.dp))
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Body lines; every third one is shorter
        repeat(6) { index ->
            Box(
                modifier = Modifier
                    .fillMaxWidth(if (index % 3 == 2) 0.6f else 1.0f)
                    .height(14.dp)
                    .background(color.copy(alpha = alpha.value), shape = RoundedCornerShape(4.dp))
            )
        }
    }
}

// Verification method composable
@Composable
fun showVerificationMethod(
    onCredentialsSubmitted: (String) -> Unit = { },
    onBack: () -> Unit,
    onVerified: () -> Unit
) {
    // Reads the config for its auth block before the required read below; this earlier value is
    // used only when the configured strategy is blank.
    val fallbackAuth = currentRuntimeConfig()?.auth
    // A missing config is fatal here: the composable throws instead of showing any login screen.
    val config = currentRuntimeConfig()
        ?: throw RuntimeConfigNotLoadedException(
            "Mobile runtime config not loaded. Call initialize() and ensure backend API is working."
        )
    // Trimming and lowercasing make case and spaces irrelevant, so " Password " becomes "password"
    // and takes the credentials branch.
    var method = config.auth.loginStrategy.trim().lowercase(Locale.ROOT)
    // A blank configured method falls back to the first config read, then to OTP
    if (method.isBlank()) {
        // If the fallback strategy is blank too, method stays empty and still reaches the OTP
        // screen through the else branch.
        method = fallbackAuth?.loginStrategy?.trim()?.lowercase(Locale.ROOT) ?: "otp"
    }
    // Credential-style methods get the sign-in form; OTP flavours and unknown values get the code screen
    val usesCredentials = when (method) {
        "password", "credentials", "token", "app_token", "app-token", "app_identity" -> true
        "otp", "sms_otp", "otp_sms", "email_otp", "otp_email" -> false
        else -> false
    }
    // Both screens get the same back and verified callbacks and null as their last argument; only
    // the credentials screen also receives onCredentialsSubmitted.
    if (usesCredentials) {
        CredentialsLoginScreen(onCredentialsSubmitted, onBack, onVerified, null)
    } else {
        OtpLoginScreen(onBack, onVerified, null)
    }
}

// No connection error composable
@Composable
fun showNoConnectionError(
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null
) {
    // Retry may be null here, and the secondary action is an empty lambda rather than null.
    ErrorScreenDefault(
        title = "Lost in the signal",
        message = "We can't seem to find an internet connection. " +
                "Check your Wi-Fi or mobile data and we'll try again.",
        onRetry = onRetry,
        onSecondaryAction = { }
    )
}

// Privacy policy screen composable
@Composable
fun showPrivacyPolicyScreen(onBack: () -> Unit) {
    // Coroutines launched from this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Starts true so the first frame shows the loading state before the request coroutine has run.
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // All three states are remembered so they survive recomposition; loadPrivacyPolicy writes them
    // and LegalContent reads them.
    val policy = remember { mutableStateOf<LegalDocument?>(null) }

    // Each call starts a new request that sets loading, clears the error, then stores either the
    // document or an error message before clearing loading.
    fun load() {
        scope.launch { loadPrivacyPolicy(isLoading, errorMessage, policy) }
    }

    // Keyed on Unit, so the first load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { load() }
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // LegalContent gets the scope, back callback and the three states with 0 as its last
        // argument, where the terms screen passes 1, and is invoked directly with the current
        // composer.
        LegalContent(scope, onBack, isLoading, errorMessage, policy, 0).invoke(currentComposer, 0)
    }
}

// Terms screen composable
@Composable
fun showTermsScreen(onBack: () -> Unit) {
    // Follows the privacy policy screen step for step, with its states filled by loadTerms.
    val scope = rememberCoroutineScope()
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val terms = remember { mutableStateOf<LegalDocument?>(null) }

    fun load() {
        scope.launch { loadTerms(isLoading, errorMessage, terms) }
    }

    // Runs the first terms load once when the screen enters composition.
    LaunchedEffect(Unit) { load() }
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // Passes the terms states and 1 where the privacy policy screen passes its own states and
        // 0.
        LegalContent(scope, onBack, isLoading, errorMessage, terms, 1).invoke(currentComposer, 0)
    }
}

/** The privacy policy screen's back button content. */
val fadeInSpec: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

/** The terms screen's back button content. */
val fadeOutSpec: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

/** The privacy policy screen's retry button content. */
val slideInSpec: @Composable RowScope.() -> Unit = { Text("Retry") }

/** The terms screen's retry button content. */
val slideOutSpec: @Composable RowScope.() -> Unit = { Text("Retry") }
