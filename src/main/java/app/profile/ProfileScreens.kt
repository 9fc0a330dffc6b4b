/*
 * Draws the profile screens in Jetpack Compose: an edit screen with avatar capture, a read-only
 * view screen, and the small composables that build both. On the edit screen, state flows out of
 * the view model's uiState, and edits, avatar URIs and saves flow back into the view model. An
 * avatar comes from a gallery pick or from the camera. The camera path needs the CAMERA permission
 * and a cache-file URI from createAvatarUri, which is held in saveable state until the photo
 * result returns. The view screen folds its state into a ProfileData, which feeds the stats header
 * and a badge row whose badges are chosen from reputation, answers and questions thresholds.
 */
package app.profile

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.Edit
import app.dispatch.ActionInvoker
import androidx.compose.material3.TextButton
import androidx.compose.runtime.rememberCoroutineScope
import app.events.SseRetryLoop
import app.route.ProfileComposables
import kotlinx.coroutines.launch
import app.dispatch.AppScreenContent
import app.paywall.PlanCard
import y0.p_2

import app.ui.LocalAppShapes

import app.i18n.I18n

import app.rewards.AppCard

import java.io.File

/**
 * Lays the profile out as a lazy list with 12 dp gaps: the title, one field block, then three
 * stats items built from index 0, 1 and 2.
 */
@Composable
internal fun ProfileContent(data: ProfileData) {
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 4.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { ProfileTitle(data.name) }
        item { ProfileField(data.handle, data.phone) }
        // The questions, answers and reputation cards.
        items(3) { index -> ProfileStatsItem(data, index).run { Item() } }
    }
}

/**
 * A circular placeholder that fills whatever size its caller gives it (a 96 dp square in
 * ProfileRoute), with a 48 dp person icon centered on the surface-variant color.
 */
@Composable
internal fun ScreenSurface() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.Filled.Person,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * A small colored chip. RoundedCornerShape with an Int rounds each corner by that percent of the
 * shorter side, here 12 percent. The caller passes both colors, so the text contrast follows the
 * badge tone.
 */
@Composable
internal fun StatLabel(text: String, backgroundColor: Color, textColor: Color) {
    Surface(
        shape = RoundedCornerShape(12),
        color = backgroundColor,
    ) {
        Text(
            text = text,
            color = textColor,
        )
    }
}

/**
 * Edit screen. collectAsStateWithLifecycle stops collecting uiState while the lifecycle is below
 * its default STARTED state and resumes when it returns.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProfileRoute(
    navController: NavController,
    viewModel: ProfileEditViewModel = viewModel(),
) {
    // Kept as a State holder rather than a delegated value, because the holder itself is passed to
    // ProfileComposables and ProfileSectionContent.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val ctx = LocalContext.current
    // Saveable so the pending camera target survives activity recreation while the camera app is
    // in front. With a plain remember it would be lost, and the TakePicture result would find
    // null.
    var cameraUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    val scope = rememberCoroutineScope()
    // TakePicture writes into the URI it was launched with and reports only success. The URI to
    // store therefore comes from cameraUri, and a cancelled or failed shot (false) leaves the
    // avatar unchanged.
    val takePhotoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            cameraUri?.let {
                viewModel.onAvatarChanged(it.toString())
            }
        }
    }
    // Runs only after a permission prompt. When granted it repeats the direct branch of
    // onTakePhoto; a denial launches nothing.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // cameraUri must be set before launch, since the result callback reads it to learn
            // where the photo was written.
            val uri = createAvatarUri(ctx)
            cameraUri = uri
            takePhotoLauncher.launch(uri)
        }
    }
    // GetContent returns the picked content URI, or null when the user backs out, in which case
    // the avatar stays as it was.
    val pickAvatarLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            viewModel.onAvatarChanged(uri.toString())
        }
    }
    // Asks for the camera permission first when it has not been granted yet
    val onTakePhoto: () -> Unit = {
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val uri = createAvatarUri(ctx)
            cameraUri = uri
            takePhotoLauncher.launch(uri)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ProfileTitle(I18n.translateBlocking("profile.title")) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                actions = {
                    // Save: the edits go to the server (SseRetryLoop.save), then back to the profile view;
                    // the label, or a spinner while saving, is ProfileComposables kind 3.
                    TextButton(
                        onClick = { scope.launch { SseRetryLoop.save(viewModel) { navController.popBackStack() } } },
                        enabled = !uiStateHolder.value.isSaving,
                    ) { ProfileComposables(uiStateHolder, 3).invoke(this, currentComposer, 0) }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Box(modifier = Modifier.size(96.dp)) {
                ScreenSurface()
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The MIME filter limits the picker to images of any subtype.
                IconButton(onClick = { pickAvatarLauncher.launch("image/*") }) {
                    Icon(imageVector = Icons.Filled.Photo, contentDescription = null)
                }
                IconButton(onClick = onTakePhoto) {
                    Icon(imageVector = Icons.Filled.PhotoCamera, contentDescription = null)
                }
            }
            // The name, bio and tag sections, then the category picker; edits go to the view model.
            for (section in 1..4) ProfileSectionContent(uiStateHolder, viewModel, section).Content()
            // A failed save's message (ProfileComposables kind 2).
            if (uiStateHolder.value.saveError != null) ProfileComposables(uiStateHolder, 2).invoke(null, currentComposer, 0)
        }
    }
}

/**
 * Shows up to two badges chosen from activity thresholds. The translated labels are among the
 * remember keys, so changed label text rebuilds the list as well as changed counts.
 */
@Composable
internal fun ProfileBadges(data: ProfileData, onBadgeClick: () -> Unit) {
    val topContributor = I18n.translateBlocking("profile.badges.top_contributor")
    val helpful = I18n.translateBlocking("profile.badges.helpful")
    val curiousMind = I18n.translateBlocking("profile.badges.curious_mind")
    val activeMember = I18n.translateBlocking("profile.badges.active_member")
    val newMember = I18n.translateBlocking("profile.badges.new_member")
    val badges = remember(
        data.reputation,
        data.answers,
        data.questions,
        topContributor,
        helpful,
        curiousMind,
        activeMember,
        newMember,
    ) {
        buildList {
            // Exactly one branch adds a badge, checked top to bottom, so reputation outranks
            // answers and answers outrank questions. Reputation 150 with 12 answers gives the
            // top-contributor badge; reputation 50 with 12 answers gives helpful. 0 answers and 0
            // questions (or negative counts) with reputation 20 give new member, while reputation
            // 120 with no posts still gives top contributor.
            when {
                data.reputation >= 100 -> add(BadgeSpec(topContributor, BadgeTone.Primary))
                data.answers >= 10 -> add(BadgeSpec(helpful, BadgeTone.Tertiary))
                data.questions >= 5 -> add(BadgeSpec(curiousMind, BadgeTone.Secondary))
                data.answers <= 0 && data.questions <= 0 -> add(BadgeSpec(newMember, BadgeTone.Secondary))
                else -> add(BadgeSpec(activeMember, BadgeTone.Primary))
            }
            // A second badge is added only when both the reputation and answers thresholds hold,
            // for example 150 reputation with 12 answers gives top contributor plus helpful. A
            // user with 12 answers but 50 reputation already got helpful above and gets no second
            // copy.
            if (size < 2) {
                if (data.answers >= 10 && data.reputation >= 100) add(BadgeSpec(helpful, BadgeTone.Tertiary))
            }
        }.take(2)
    }
    // The whole row is one click target, so onBadgeClick fires for a tap on any badge or the space
    // between them.
    AppCard(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.clickable(onClick = onBadgeClick),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            badges.forEach { badge ->
                val colors = MaterialTheme.colorScheme
                // Any tone other than Primary or Secondary falls to the tertiary colors. Container
                // and content colors come from the same pair, so the label stays readable on its
                // chip.
                val container = when (badge.tone) {
                    BadgeTone.Primary -> colors.primaryContainer
                    BadgeTone.Secondary -> colors.secondaryContainer
                    else -> colors.tertiaryContainer
                }
                val content = when (badge.tone) {
                    BadgeTone.Primary -> colors.onPrimaryContainer
                    BadgeTone.Secondary -> colors.onSecondaryContainer
                    else -> colors.onTertiaryContainer
                }
                StatLabel(badge.label, container, content)
            }
        }
    }
}

/**
 * Read-only profile screen. It maps the view model state into ProfileData for the stats and
 * badges, then lays out the subscription and account sections in one vertical scroll.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProfileViewRoute(
    navController: NavController,
    viewModel: ProfileViewModel = viewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // isBlank treats an empty or whitespace-only name as missing, and the translated default name
    // is shown instead.
    val displayName = if (state.name.isBlank()) I18n.translateBlocking("profile.view.default_name") else state.name
    val profileData = ProfileData(
        name = displayName,
        handle = state.handle,
        phone = state.phone,
        questions = state.questions,
        answers = state.answers,
        reputation = state.reputation,
    )
    // An unchecked cast: a NavController that is not a NavHostController throws ClassCastException
    // here, so callers must pass the host's controller.
    val nav = navController as NavHostController
    // A transparent container lets whatever is drawn behind this Scaffold show through.
    Scaffold(
        topBar = {
            TopAppBar(
                // The title row with its settings action, and the back button (AppScreenContent's pieces 7 and 6).
                title = { AppScreenContent(nav, 7).invoke(p_2.of(currentComposer), 0) },
                navigationIcon = {
                    AppScreenContent(nav, 6).invoke(p_2.of(currentComposer), 0)
                },
                actions = {
                    // The edit button (app.input2.ScreenContent kind 20's icon and label) opens Edit profile.
                    IconButton(onClick = { ActionInvoker(nav, 21)() }) {
                        Icon(Icons.Filled.Edit, contentDescription = I18n.translateBlocking("profile.view.edit_button"))
                    }
                },
            )
        },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The stats header above the profile content; its list is bounded inside this scroll.
            Box(modifier = Modifier.heightIn(max = 720.dp)) { ProfileStatsContent(profileData).invoke(currentComposer, 0) }
            // An empty lambda, so tapping the badge row does nothing on this screen.
            ProfileBadges(profileData) {}
            // The subscription section (SubscriptionScreen kind 4): its heading and the plan card; no status reads as free.
            val subscription = state.subscriptionStatus
            Text(I18n.translateBlocking("profile.view.subscription"), fontWeight = FontWeight.Normal, style = MaterialTheme.typography.titleLarge)
            // Null subscription fields become empty strings for the expiry and discount, while the
            // plan name and theme key pass through as null.
            PlanCard(
                subscription?.tier ?: "free", subscription?.planName, subscription?.expiresAt.orEmpty(),
                subscription?.activeDiscountLabel.orEmpty(), subscription?.themeKey, state.isSubscriptionLoading,
            )
            // The account section: the wallet and help menu (AppScreenContent's piece 8).
            AppScreenContent(nav, 8).invoke(p_2.of(currentComposer), 0)
        }
    }
}

/** The profile view's back icon and its settings action (AppScreenContent's pieces 6 and 7). */
@JvmField
val navigationIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

@JvmField
val titleActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Settings, contentDescription = "Settings") }

/**
 * A full-width labeled value block on a 65% opaque surface, with a 12%-alpha outline and 18
 * percent corner rounding.
 */
@Composable
internal fun ProfileField(label: String, value: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18),
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.65f),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.12f)),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = label,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = value,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Semibold small title text, used both as the edit screen's app-bar title and as the first row of
 * ProfileContent.
 */
@Composable
internal fun ProfileTitle(text: String) {
    Text(
        text = text,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * A stat card whose icon sits on a circle tinted with the accent color. Dark mode uses stronger
 * alphas so the tint and border stay visible on dark surfaces.
 */
@Composable
internal fun ProfileCard(
    icon: ImageVector,
    accentColor: Color,
    title: String,
    subtitle: String,
    modifier: Modifier,
) {
    // isDark holds only when the masked uiMode bits equal 0x20. Any other value takes the light
    // alphas: icon background 0.1 rather than 0.2, and border 0.1 rather than 0.15.
    val cfg = LocalConfiguration.current.uiMode and 0x30
    val isDark = cfg == 0x20
    val iconBackgroundAlpha = if (isDark) 0.2f else 0.1f
    val borderAlpha = if (isDark) 0.15f else 0.1f
    Card(
        modifier = modifier,
        shape = LocalAppShapes.current.card,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = borderAlpha)),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(accentColor.copy(alpha = iconBackgroundAlpha), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = accentColor,
                )
            }
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Builds a content URI for a fresh cache file named by the current time in milliseconds. The file
 * is not created here; the camera app writes it. getUriForFile throws IllegalArgumentException
 * unless a FileProvider with authority packageName plus ".provider" is declared and covers the
 * cache directory. Two calls in the same millisecond get the same name.
 */
internal fun createAvatarUri(context: Context): Uri {
    val file = File(context.cacheDir, "avatar_" + System.currentTimeMillis() + ".jpg")
    return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
}
