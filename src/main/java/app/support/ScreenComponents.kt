/*
 * Provides Compose pieces for a support screen: fixed-size tile buttons, an attachment preview
 * with a corner remove button, and the screen composable itself. drawNavigationContent keeps all
 * form state in remembered holders, registers two GetContent launchers whose callbacks get the
 * attachment list, starts two one-shot effects, and hands everything to ScreenBody inside a
 * Scaffold. A modal bottom sheet is composed only while checkInit is true and shares currentItems,
 * saveError and checkInit with SheetContent.
 */
@file:JvmName("ScreenComponents")

package app.support

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.network.MyQuestionDto
import app.network.TicketType
import androidx.navigation.NavController
import effects.AttachmentInitEffect
import screens.TopBarContent
import shared.ProviderFactory
import views.AttachmentResultCallback
import views.DismissAction
import views.ListLoadEffect
import widgets.SelectableLabel
import widgets.SheetContent

/**
 * Built once when the ScreenComponents class loads and shared by every caller; each is invoked as
 * composable content below.
 */
val lambdaOne: ProviderFactory = ProviderFactory(17)
val lambdaTwo: ProviderFactory = ProviderFactory(18)
val lambdaThree: ProviderFactory = ProviderFactory(14)
val lambdaFour: ProviderFactory = ProviderFactory(19)
val lambdaFive: ProviderFactory = ProviderFactory(20)
val lambdaSix: ProviderFactory = ProviderFactory(21)

/** The support screen's top bar title and back icon (AppScreenContent's top bar 23, its icon 22). */
@JvmField
val topBarTitle: @Composable () -> Unit = { lambdaOne() }

/**
 * JvmField exposes it as a static field of ScreenComponents with no getter.
 */
@JvmField
val navigationIcon: @Composable () -> Unit = { lambdaTwo() }

@Composable
fun drawLabeledIcon(icon: ImageVector, label: String, onClick: () -> Unit) {
    // An 80dp square card at half-alpha surfaceVariant with a faint 10% outline; the label is
    // always drawn unselected, matching the unselected look of drawSelectableIcon.
    Surface(
        onClick = onClick,
        modifier = Modifier.size(80.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)),
    ) {
        SelectableLabel(icon, false, label, 6)
    }
}

@Composable
fun drawFooterRow(attachment: SupportAttachment, onRemove: () -> Unit) {
    Box(
        modifier = Modifier.size(80.dp),
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            drawAttachmentPreview(attachment)
        }
        // Drawn after the preview, so Box layers this 20dp circle over its top-end corner, inset
        // 4dp; tapping it calls onRemove.
        Surface(
            onClick = onRemove,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp)
                .size(20.dp),
            shape = CircleShape,
            color = Color.Black.copy(alpha = 0.6f),
        ) {
            lambdaSix()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawNavigationContent(navController: NavController) {
    val context = LocalContext.current
    // Plain remember keeps these across recompositions but not when the screen leaves composition
    // or the activity is recreated.
    val title = remember { mutableStateOf<String?>(null) }
    val imageUri = remember { mutableStateOf("") }
    val externalUrl = remember { mutableStateOf("") }
    val saveError = remember { mutableStateOf<String?>(null) }
    val created = remember { mutableStateOf(false) }
    val createdPageUrl = remember { mutableStateOf<String?>(null) }
    val pendingMedia = remember { mutableStateOf<TicketType?>(null) }
    val formFields = remember { mutableStateListOf<SupportAttachment>() }
    val initializeChecklist = remember { AttachmentInitEffect(formFields, title, imageUri, 9) }
    // Keyed on Unit, so the effect runs once on entering composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit, initializeChecklist)
    // Each launcher opens a content picker for a MIME type string and passes the resulting Uri, or
    // null on cancel, to its callback; both callbacks share formFields.
    val photoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember { AttachmentResultCallback(formFields, 2) },
    )
    val videoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember { AttachmentResultCallback(formFields, 3) },
    )
    val currentItems = remember { mutableStateOf(emptyList<MyQuestionDto>()) }
    val checkInit = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val loadItems = remember { ListLoadEffect(currentItems, 1) }
    LaunchedEffect(Unit, loadItems)
    Scaffold(
        topBar = { TopBarContent(navController, 23) },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // State holders rather than plain values are passed, so ScreenBody works on the same
            // state that the sheet and effects use.
            ScreenBody(
                createdPageUrl,
                navController,
                scope,
                context,
                title,
                imageUri,
                checkInit,
                saveError,
                externalUrl,
                photoLauncher,
                videoLauncher,
                formFields,
                pendingMedia,
                created,
            )
        }
    }
    // The sheet exists only while checkInit is true; its remembered dismiss action is dropped when
    // the flag turns false and rebuilt the next time the sheet opens.
    if (checkInit.value) {
        val dismiss = remember { DismissAction(checkInit, 9) }
        ModalBottomSheet(
            onDismissRequest = dismiss,
        ) {
            SheetContent(currentItems, saveError, checkInit, 16)
        }
    }
}

@Composable
fun drawSelectableIcon(label: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // Selected tiles use the solid primary color with no border; unselected ones use half-alpha
    // surfaceVariant with a faint outline.
    val container = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
    val border = if (selected) null else BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.1f))
    // Height is fixed at 80dp after the caller's modifier, so width and other sizing come from the
    // caller.
    Surface(
        onClick = onClick,
        modifier = modifier.height(80.dp),
        shape = RoundedCornerShape(16.dp),
        color = container,
        border = border,
    ) {
        SelectableLabel(icon, selected, label, 6)
    }
}
