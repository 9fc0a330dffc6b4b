/*
 * Composables for the onboarding flow: a name-entry screen bound to QuestionViewModel, a tag
 * picker bound to TagSelectionViewModel, a shimmering skeleton placeholder and shared slot
 * lambdas. OnboardingScreen collects the view model's holder, passes its fields to NameField and
 * sends edits and submits back to the view model. The caller's onDone runs only once the holder
 * reports success. OnboardingScaffold passes the whole state, plus a search query it keeps itself,
 * to NordaRexScreen, which builds the picker.
 */
package onboarding

import app.input2.ScreenContent
import app.nordarex.NordaRexScreen
import app.nordarex.ScreenLambda
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object OnboardingComponents {

    /** The tag picker's back button icon. */
    @JvmField
    val submitButtonLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    /** The tag search field's trailing icon while a search runs. */
    @JvmField
    val backButtonLambda: @Composable () -> Unit = {
        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    }

    /** The tag search field's placeholder. */
    @JvmField
    val profileFieldLambda: @Composable () -> Unit = {
        Text("Search skills")
    }

    /** The tag search field's leading icon. */
    @JvmField
    val avatarLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, contentDescription = null)
    }

    /** The label of the retry button under a tag loading error. */
    @JvmField
    val tagChipLambda: @Composable () -> Unit = {
        Text("Retry")
    }

    /**
     * Holds no state of its own. The text, the busy flag and the label come from the caller, and
     * edits and the done action go back through the callbacks.
     */
    @JvmStatic
    @Composable
    fun NameField(
        value: String,
        onValueChange: (String) -> Unit,
        submitting: Boolean,
        label: String?,
        onDone: Function0<Unit>
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // ScreenContent is built and invoked in one step. The argument order is submitting,
            // value, onValueChange, label, onDone.
            ScreenContent(submitting, value, onValueChange, label, onDone)()
        }
    }

    /**
     * By default the view model comes from viewModel(), so it is scoped to the nearest
     * ViewModelStoreOwner and survives recomposition.
     */
    @Composable
    fun OnboardingScreen(onDone: Function0<Unit>, viewModel: QuestionViewModel = viewModel()) {
        val holder by viewModel.getCanvasHolder().collectAsStateWithLifecycle()
        val isSuccess = holder.isSuccess

        // The effect restarts each time isSuccess changes, including on first composition. So
        // onDone runs once per change to true, and runs again if the value goes to false and back
        // to true. Both null and false do nothing.
        LaunchedEffect(isSuccess) {
            if (holder.isSuccess == true) {
                onDone()
            }
        }

        // The field's done action submits the profile and does not call the caller's onDone. The
        // error message is shown as the label.
        NameField(
            value = holder.fullName,
            onValueChange = viewModel::onFullNameChanged,
            submitting = holder.isSubmitting,
            label = holder.errorMessage,
            onDone = viewModel::submitProfile
        )
    }

    @Composable
    fun OnboardingScaffold(onDone: Function0<Unit>, onBack: Function0<Unit>, onSkip: Function0<Unit>?, viewModel: TagSelectionViewModel = viewModel()) {
        // collectAsState keeps collecting while stopped, unlike collectAsStateWithLifecycle above.
        // The State is passed on whole so NordaRexScreen reads it where needed.
        val holder = viewModel.state.collectAsState()
        // The query is remembered outside the key block, so the text typed into the search field
        // survives the picker being composed anew.
        val searchQuery = remember { mutableStateOf("") }

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // The picker's layout nodes are built by hand; a change between its loading, error
            // and list parts composes it anew, as nodes inserted into the built column are not
            // laid out.
            key(holder.value.isLoading, holder.value.errorMessage.isNullOrBlank()) {
                (NordaRexScreen(viewModel, holder, onBack, searchQuery, onDone, onSkip, 2) as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
    }

    /**
     * Draws three groups, each with a title bar and a row of chip shapes, all pulsing together
     * while content loads.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun SkeletonPlaceholder(modifier: Modifier) {
        val infiniteTransition = rememberInfiniteTransition(label = "skeleton")
        // The opacity moves from 0.1 to 0.3 and back, taking 900 ms each way, for as long as this
        // stays in the composition.
        val alpha = infiniteTransition.animateFloat(
            initialValue = 0.1f,
            targetValue = 0.3f,
            animationSpec = infiniteRepeatable(
                animation = tween(900),
                repeatMode = RepeatMode.Reverse
            ),
            label = "shimmer"
        )

        val skeletonColor = MaterialTheme.colorScheme.onSurface

        Column(
            modifier = modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Each of the three groups repeats the same layout and reads the same alpha, so all
            // groups pulse in step.
            repeat(3) {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Title bar whose opacity follows the shimmer animation
                    Box(
                        modifier = Modifier
                            .width(90.dp)
                            .height(14.dp)
                            .background(
                                color = skeletonColor.copy(alpha = alpha.value * 0.7f),
                                shape = RoundedCornerShape(4.dp)
                            )
                    )
                    // The gaps are 10 dp in both directions, so chips that do not fit wrap onto a
                    // new line.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // The chips get the colour and the State itself rather than its value, so
                        // they read the current opacity when they draw.
                        ScreenLambda(skeletonColor, alpha)(this)
                    }
                }
            }
        }
    }
}
