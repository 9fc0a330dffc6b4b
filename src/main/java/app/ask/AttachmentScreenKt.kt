/*
 * Builds the ask-a-question form and keeps it in step with the shared draft in QuestionState. The
 * draft seeds the local state (text, radius in metres, place, tags, attachments), much of it
 * remembered per draft object, and an effect writes each change back while no question is pending.
 * Picked files and camera photos pass addAttachment's checks before they join the attachment list.
 * Posting runs in a fixed order: SubmitValidator on tap, then the fee sheet, then
 * answererVm.submit. Its outcome is a snackbar, the quota route, or, with a pending question, a
 * cleared draft and a move to answerer selection.
 */
@file:JvmName("AttachmentScreenKt")

package app.ask

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.util.Locale
import app.config.MobileMediaConfig
import app.config.ThemeHolder
import app.network.NetworkBackendException
import app.route.QuotaExhausted
import app.ask.SelectedLocation
import app.config.AppLocale
import app.dispatch.SuccessState
import app.dispatch.WalletViewModel
import app.location.ui.MapLocation
import app.network.BackendApi
import app.route.AnswererSelection
import app.route.AskQuestion
import app.workflow.AskQuestionDraft
import kotlinx.coroutines.flow.update
import app.workflow.QuestionState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentScreen(navController: NavHostController) {
    // Several states below are remembered with the draft as key, so a new draft object resets
    // radius, place, confirmation and tags to its values.
    val draft by QuestionState.draftStateView.collectAsState()
    val context = LocalContext.current
    // A signed-in session is a verified one; nothing in the session tells whether a location is required.
    val isVerified by BackendApi.sessionActive.collectAsState()
    // Always true here, so locationConfirmed starts as draft.hasUserSelectedLocation alone, and
    // SubmitValidator always receives true.
    val requiresLocation = true
    // Saveable so typed text survives recreation; the effect below copies the draft's text in
    // whenever that text changes.
    var questionText by rememberSaveable { mutableStateOf(draft.questionText) }
    LaunchedEffect(draft.questionText) {
        questionText = draft.questionText
    }

    // May be null; every value read from it below has a fallback.
    val config = ThemeHolder.getTheme()
    val radiusCfg = config?.routes?.askQuestion?.radius
    val mediaCfg = config?.routes?.askQuestion?.media
    // The config's radius range is in km, as the draft's radius; the slider works in metres.
    val minRadiusM = radiusCfg?.min?.times(1000f) ?: 100f
    val maxRadiusM = radiusCfg?.max?.times(1000f) ?: 5000f
    val defaultRadiusM = radiusCfg?.defaultValue?.times(1000f) ?: 1000f
    val answererVm: AnswererSelectionViewModel = viewModel()
    val preferences by AppLocale.preferencesFlow.collectAsState()
    val minAnswerers = config?.answererPingCountMin ?: 3
    val maxAnswerers = config?.answererPingCountMax ?: 25
    // With no config the fallback 2 lies below the fallback minimum 3, so the coercion gives 3.
    val defaultAnswerCount = (config?.defaultAnswererPingCount ?: 2).coerceIn(minAnswerers, maxAnswerers)
    // Starts at 0 and is replaced by the effect below, which reruns whenever the stored preference
    // or the default changes. Example: a preference of 30 with a max of 25 gives 25.
    var answererCount by rememberSaveable { mutableIntStateOf(0) }
    LaunchedEffect(preferences.answererPingCount, defaultAnswerCount) {
        answererCount = (preferences.answererPingCount ?: defaultAnswerCount).coerceIn(minAnswerers, maxAnswerers)
    }
    var useCredits by rememberSaveable { mutableStateOf(false) }
    var showTips by rememberSaveable { mutableStateOf(false) }
    var showCountPicker by remember { mutableStateOf(false) }
    // Draft radius is stored in km; values below 100 m fall back to the configured default.
    var radiusM by remember(draft) {
        val draftRadiusM = draft.radius * 1000f
        mutableFloatStateOf(
            (if (draftRadiusM < 100f) defaultRadiusM else draftRadiusM).coerceIn(minRadiusM, maxRadiusM)
        )
    }
    val draftLocation = remember(draft) {
        MapLocation(draft.latitude, draft.longitude, draft.locationLabel)
    }
    var selectedLocation by remember(draft) { mutableStateOf(draftLocation) }
    // Because requiresLocation is true, only the draft's own flag can confirm the place at first.
    var locationConfirmed by remember(draft) { mutableStateOf(draft.hasUserSelectedLocation || !requiresLocation) }
    var locationSelection by remember(draft) {
        mutableStateOf(if (draft.hasUserSelectedLocation) SelectedLocation(draftLocation) else EmptyPlaceholder.INSTANCE_HOLDER)
    }
    var category by remember(draft) { mutableStateOf(draft.selectedTags) }
    // The question's "#tag" words are its tags, as the feed search takes them.
    LaunchedEffect(questionText) { category = hashtagsOf(questionText) }
    // Kept as MutableState objects, not delegates, so addAttachment and SubmitValidator can write
    // the messages directly.
    val attachmentError = remember { mutableStateOf<String?>(null) }
    val submitError = remember { mutableStateOf<String?>(null) }
    // Set to Submitting in onConfirm and back to Idle on every outcome; isSubmitting blocks a
    // second post meanwhile.
    var submitState by remember { mutableStateOf(SubmitState.Idle) }
    var showLocationPicker by remember { mutableStateOf(false) }
    // Holds the latest pick by identity; a reverse-geocode result is applied only if its pick is
    // still this one.
    val latestPick = remember { mutableStateOf<MapLocation?>(null) }
    var showSubmitted by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val snackbarHostState = remember { SnackbarHostState() }
    var showPaymentSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Restored attachments have no thumbnail or bytes and a size of 0; they are assumed to be JPEG
    // and marked Ready. Built once, from the draft as it is on entry: each save changes the draft,
    // and a list rebuilt from it would lose the bytes of the files just picked.
    val localAttachments = remember {
        mutableStateListOf<LocalAttachment>().also { list ->
            list.addAll(
                draft.attachments.map { a ->
                    LocalAttachment(a, a, null, "image/jpeg", 0L, ByteArray(0), UploadState.Ready)
                }
            )
        }
    }
    // Tied to this composition, so a post or geocode lookup still running is cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()

    // The whole file is read into memory. A read failure gives an empty array, which addAttachment
    // rejects through its size check.
    val pickFileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            val resolver = context.contentResolver
            val mime = resolver.getType(uri) ?: ""
            val bytes = try {
                resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
            } catch (e: Exception) {
                ByteArray(0)
            }
            // Returns null for bytes that are not a decodable image, so such attachments have no
            // thumbnail.
            val thumbnail = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            addAttachment(localAttachments, mediaCfg, attachmentError, uri.lastPathSegment ?: "", mime, bytes, thumbnail)
        }
    }
    // The camera returns a preview bitmap; it is compressed to JPEG at quality 90 for the bytes
    // and also used as the thumbnail.
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        if (bitmap != null) {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            addAttachment(localAttachments, mediaCfg, attachmentError, "photo.jpg", "image/jpeg", out.toByteArray(), bitmap)
        }
    }
    // Reached only when openCamera found no permission. A grant opens the camera straight away; a
    // refusal shows the message in the attachment area.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        if (granted) {
            takePictureLauncher.launch(null)
        } else {
            attachmentError.value = "Camera permission is required to take photos."
        }
    }
    // Clears any earlier attachment message first, then opens the camera directly if permission is
    // already granted.
    val openCamera = {
        attachmentError.value = null
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePictureLauncher.launch(null)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // Keyed on Unit, so it runs once per entry into composition, with the draft as it was then.
    LaunchedEffect(Unit) {
        QuestionState.onScreenOpened(draft)
    }
    // Keyed on a copy of the list so that adding an attachment changes the key and restarts the
    // save; the radius goes back to km. A posted question's form (a pending question) saves no more.
    LaunchedEffect(questionText, radiusM, selectedLocation, locationConfirmed, category, localAttachments.toList()) {
        if (QuestionState.pendingQuestion == null) QuestionState.save(
            text = questionText,
            radiusKm = radiusM / 1000f,
            location = selectedLocation,
            hasLocation = locationConfirmed,
            category = category,
            attachments = localAttachments.toList(),
        )
    }

    val isSubmitting = submitState == SubmitState.Submitting
    val allAttachmentsReady = localAttachments.all { it.uploadState == UploadState.Ready }
    val walletVm: WalletViewModel = viewModel()
    val wallet by walletVm.uiState.collectAsState()
    // In paise; 0 until the wallet has loaded.
    val balance = ((wallet as? SuccessState)?.data?.balancePaise ?: 0L)
    // Example: 99 paise gives false and blocks posting; 100 gives true.
    val hasFunds = balance >= 100L
    // Each condition must hold. A blank text, an attachment not yet Ready or no signed-in session
    // each disables the button.
    val canSubmit = isVerified && !questionText.isBlank() && !isSubmitting && allAttachmentsReady && hasFunds

    // Opened only from onSubmit after the validator passes; onConfirm does the actual post.
    if (showPaymentSheet) {
        ModalBottomSheet(
            onDismissRequest = { showPaymentSheet = false },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
            containerColor = MaterialTheme.colorScheme.surface,
        ) {
            PaymentConfirmSheet(
                balance = balance,
                hasFunds = hasFunds,
                answererCount = answererCount,
                useCredits = useCredits,
                onDismiss = { showPaymentSheet = false },
                onConfirm = {
                    submitState = SubmitState.Submitting
                    scope.launch {
                        // NetworkBackendException is caught before Exception so the general
                        // handler does not take it; every such exception leads to the quota route.
                        try {
                        answererVm.submit(
                            questionText,
                            radiusM,
                            selectedLocation,
                            category,
                            answererCount,
                            localAttachments.toList(),
                            useCredits,
                        )
                        } catch (e: NetworkBackendException) {
                            // The monthly question quota is used up: the plan dialog (route QuotaExhausted) says so.
                            submitState = SubmitState.Idle
                            showPaymentSheet = false
                            navController.navigate(QuotaExhausted.INSTANCE)
                            return@launch
                        } catch (e: Exception) {
                            // Any other failure (a server error, a timeout) keeps the form and says why.
                            submitState = SubmitState.Idle
                            showPaymentSheet = false
                            snackbarHostState.showSnackbar(e.message ?: "Failed to post")
                            return@launch
                        }
                        // Success path: the flags are reset here because the catch blocks return
                        // before reaching it.
                        submitState = SubmitState.Idle
                        showPaymentSheet = false
                        showSubmitted = true
                        // A posted question becomes the pending one, whose answerers are picked next;
                        // its form leaves the back stack, and the next ask starts from an empty draft.
                        if (QuestionState.pendingQuestion != null) {
                            // Keeps only the currency. As a new draft object, it also resets every
                            // state remembered with the draft as key.
                            QuestionState.draftState.update { AskQuestionDraft(moneyCurrency = it.moneyCurrency) }
                            // popUpTo with inclusive removes the ask form itself, so Back from
                            // answerer selection does not return to it; launchSingleTop avoids a
                            // second copy of the route.
                            navController.navigate(AnswererSelection.INSTANCE) { launchSingleTop = true; popUpTo(AskQuestion.INSTANCE) { inclusive = true } }
                        }
                    }
                },
            )
        }
    }

    Scaffold(
        topBar = { AskQuestionTopBar(onBack = { navController.popBackStack() }) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent,
    ) { padding ->
        AskQuestionForm(
            contentPadding = padding,
            balance = balance,
            hasFunds = hasFunds,
            canSubmit = canSubmit,
            isSubmitting = isSubmitting,
            questionText = questionText,
            onQuestionTextChange = { questionText = it },
            focusRequester = focusRequester,
            attachments = localAttachments,
            attachmentError = attachmentError.value,
            onPickFile = { pickFileLauncher.launch("*/*") },
            onOpenCamera = openCamera,
            requiresLocation = requiresLocation,
            locationSelection = locationSelection,
            selectedLocation = selectedLocation,
            locationConfirmed = locationConfirmed,
            showLocationPicker = showLocationPicker,
            onShowLocationPickerChange = { showLocationPicker = it },
            onLocationSelected = { location ->
                selectedLocation = location
                latestPick.value = location
                locationSelection = SelectedLocation(location)
                locationConfirmed = true
                scope.launch {
                    // The pin is applied at once. Its label is replaced only if the lookup returns
                    // one and no later pick was made; otherwise the previous label stays.
                    val label = reverseGeocode(context, location.latitude, location.longitude)
                    // The === check drops a label that arrives after a newer pick. A null label
                    // leaves the pin's existing label.
                    if (label != null && latestPick.value === location) {
                        selectedLocation = MapLocation(location.latitude, location.longitude, label)
                    }
                }
            },
            radiusM = radiusM,
            minRadiusM = minRadiusM,
            maxRadiusM = maxRadiusM,
            onRadiusChange = { radiusM = it },
            useCredits = useCredits,
            onUseCreditsChange = { useCredits = it },
            answererCount = answererCount,
            minAnswerers = minAnswerers,
            maxAnswerers = maxAnswerers,
            onAnswererCountChange = { answererCount = it },
            showCountPicker = showCountPicker,
            onShowCountPickerChange = { showCountPicker = it },
            showTips = showTips,
            onShowTipsChange = { showTips = it },
            showSubmitted = showSubmitted,
            snackbarHostState = snackbarHostState,
            tags = category,
            submitError = submitError.value,
            onSubmit = {
                // The form's checks (a confirmed place when one is required, a long enough text)
                // come before the fee sheet.
                val submitted = mutableStateOf(false)
                SubmitValidator(
                    requiresLocation, mutableStateOf(isSubmitting), mutableStateOf(locationConfirmed), submitError,
                    mutableStateOf(questionText), submitted,
                ).invoke()
                if (submitted.value) {
                    // Reached only if the validator set submitted. It receives fresh copies of
                    // isSubmitting, locationConfirmed and the text, so only its writes to
                    // submitError and submitted reach this screen.
                    submitError.value = null
                    showPaymentSheet = true
                }
            },
        )
    }
}

/** Validates and appends a picked file; errors surfaced via [errorState]. */
fun addAttachment(
    list: MutableList<in LocalAttachment>,
    media: MobileMediaConfig?,
    errorState: MutableState<in String?>,
    name: String,
    mime: String,
    bytes: ByteArray,
    thumbnail: Bitmap?,
) {
    // Lower-cased once; the allowed-type match ignores case, and the stored attachment keeps the
    // lower-cased type.
    val mimeLc = mime.lowercase(Locale.ROOT)
    val sizeBytes = bytes.size.toLong()
    // Checks run in order and the first failure wins: missing config, then count, then type, then
    // size.
    val error = when {
        media == null -> "Media upload config unavailable. Refresh app config and try again."
        // Counts restored attachments too. Example: with a maximum of 5 and five already in the
        // list, the sixth is refused.
        list.size >= media.maxAttachments -> "You can attach up to ${media.maxAttachments} files."
        media.allowedMimeTypes.none { it.equals(mimeLc, ignoreCase = true) } ->
            "This file type is not supported."
        else -> {
            // Types starting with "video/" use the video limit; all others use the file limit.
            val limit = if (mimeLc.startsWith("video/")) media.maxVideoSizeBytes else media.maxFileSizeBytes
            // An empty file fails here as well and gets the size message. Example: a limit of
            // 10485760 bytes reads "Limit: 10 MB", and the division drops any remainder.
            if (sizeBytes > 0L && sizeBytes <= limit) {
                null
            } else {
                "This file is too large. Limit: ${limit / (1024 * 1024)} MB."
            }
        }
    }
    // On failure the list is left unchanged and only the message is set.
    if (error != null) {
        errorState.value = error
        return
    }
    // A valid file clears any earlier message before it is appended.
    errorState.value = null
    // The id comes from the current time in milliseconds; new attachments start Ready, with their
    // bytes held in memory.
    list.add(
        LocalAttachment(
            "local-" + System.currentTimeMillis(),
            name,
            thumbnail,
            mimeLc,
            bytes.size.toLong(),
            bytes,
            UploadState.Ready,
        )
    )
}

/** [addAttachment] against the media limits of the current runtime config. */
fun addAttachment(
    list: MutableList<in LocalAttachment>,
    errorState: MutableState<in String?>,
    name: String,
    mime: String,
    bytes: ByteArray,
    thumbnail: Bitmap?,
) = addAttachment(list, ThemeHolder.getTheme()?.routes?.askQuestion?.media, errorState, name, mime, bytes, thumbnail)

/** The tags a question names as "#tag", lower-cased and without the '#'. */
fun hashtagsOf(text: String): Set<String> =
    Regex("#([\\p{L}\\p{N}_-]+)").findAll(text).map { it.groupValues[1].lowercase() }.toSet()

/** Sets the loading flag of a failed post. */
fun setFlag(loading: MutableState<Boolean>, value: Boolean) {
    loading.value = value
}
