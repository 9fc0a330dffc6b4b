/*
 * Draws the settings screen with Compose. SettingsScreen collects the view model's state flow and
 * hands each snapshot to a Scaffold. The Scaffold's body, SettingsContent, shows a spinner, a load
 * error with retry, or the list of rows. Rows and switches call view-model setters directly or
 * pass the view model to ResetAction and AppearanceContent. The view model's show flags then
 * decide which of the logout, language and theme dialogs SettingsScreen draws over the Scaffold.
 * Two LaunchedEffects turn the saveSuccess and logoutRequested flags into navigation.
 */
package app.settings.screens

import app.i18n.I18n
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.dispatch.AppScreenContent
import app.config.AppLocale
import y0.p_2

/**
 * One tappable card row: an icon, a label stretching over the free width, and an optional value at
 * the right end. The tint colours icon, label and value alike, so passing the error colour, as the
 * Log out row does, turns the whole row red.
 */
@Composable
fun SettingsRow(
    icon: ImageVector,
    label: String,
    value: String? = null,
    tint: Color = MaterialTheme.colorScheme.onSurface,
    onClick: () -> Unit
) {
    // clickable sits on the full-width Surface, so a tap anywhere on the rounded card runs
    // onClick, not just a tap on the text.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        Row(
            Modifier.padding(horizontal = 14.dp, vertical = 13.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Icon(
                icon,
                null, tint = tint,
                modifier = Modifier.size(20.dp)
            )
            // weight(1f) gives the label all the width the icon and value leave, which pushes the
            // value to the right edge.
            Text(
                label,
                fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = tint,
                modifier = Modifier.weight(1f)
            )
            // Without a value the row has only icon and label; SettingsContent's Log out row
            // passes none.
            if (value != null) {
                Text(
                    value,
                    fontSize = 12.sp, color = tint
                )
            }
        }
    }
}

/**
 * Card row with a switch for a boolean preference. Unlike SettingsRow, the card itself is not
 * clickable, so only the Switch changes the value. The row draws whatever checked value it is
 * given and sends each flip to onChange, so it shows the new position only once the caller's state
 * changes.
 */
@Composable
fun SettingsToggleRow(icon: ImageVector, label: String, sub: String?, checked: Boolean, onChange: (Boolean) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        Row(
            Modifier.padding(horizontal = 14.dp, vertical = 11.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Icon(icon, null, modifier = Modifier.size(20.dp))
            // The weighted column takes the free width so the Switch stays at the right edge; a
            // null sub leaves the label alone in it.
            Column(Modifier.weight(1f)) {
                Text(
                    label,
                    fontSize = 14.sp, fontWeight = FontWeight.SemiBold
                )
                if (sub != null) {
                    Text(
                        sub,
                        fontSize = 11.sp
                    )
                }
            }
            Switch(
                checked = checked, onCheckedChange = onChange
            )
        }
    }
}

/**
 * Full-screen message that SettingsContent shows in place of the list while uiState.errorMessage
 * is set; its button only calls onRetry.
 */
@Composable
fun LoadErrorMessage(
    onRetry: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier comes first, so the Scaffold padding that SettingsContent passes in
    // applies before the 32 dp inset.
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            Icons.Filled.CloudOff,
            null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.error
        )
        Spacer(Modifier.height(16.dp))
        // The title text comes from I18n.lookup under the "settings" group and the
        // "load_error_title" key.
        Text(
            I18n.lookup("settings", "load_error_title", "Couldn't load preferences"),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = onRetry,
            modifier = Modifier.height(48.dp)
        ) {
            Text("Retry")
        }
    }
}

/**
 * The settings route: collects the view model's state, reacts to its one-shot flags, and draws a
 * dialog for each show flag that is true on top of the Scaffold.
 */
@Composable
fun SettingsScreen(
    navController: NavController,
    onBack: () -> Unit,
    viewModel: SettingsViewModel = viewModel()
) {
    // collectAsState recomposes the screen each time the view model emits a new state value.
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps the same snackbar host state across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    // LaunchedEffect is keyed on the flag, so it runs again only when saveSuccess changes. A value
    // that stays true therefore navigates to the "settings" route once, not on every
    // recomposition.
    LaunchedEffect(uiState.saveSuccess) {
        if (uiState.saveSuccess) {
            navController.navigate("settings")
        }
    }

    // Same pattern for logout: when logoutRequested turns true, the screen calls onBack once.
    LaunchedEffect(uiState.logoutRequested) {
        if (uiState.logoutRequested) {
            onBack()
        }
    }

    Scaffold(
        topBar = { SettingsTopBar(navController) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        SettingsContent(navController, viewModel, uiState, padding)
    }

    // Dismissing from outside and Cancel go through setShowLogoutConfirm(false); Log out clears
    // the session (SettingsContent kind 0, ResetAction kind 7).
    if (uiState.showLogoutConfirm) {
        // The buttons come from the SettingsContent(viewModel, kind) overload, invoked with the
        // current composer: kind 0 for the confirm button and kind 1 for the dismiss button.
        AlertDialog(
            onDismissRequest = { viewModel.setShowLogoutConfirm(false) },
            confirmButton = { SettingsContent(viewModel, 0).invoke(currentComposer, 0) },
            dismissButton = { SettingsContent(viewModel, 1).invoke(currentComposer, 0) },
            title = { Text("Log out") },
            text = { Text("Do you want to log out?") }
        )
    }
    if (uiState.showLanguagePicker) {
        // The dialog has no confirm button. It closes either by being dismissed or by a pick,
        // since setSelectedLanguage also sets showLanguagePicker to false in the same state
        // update.
        AlertDialog(
            onDismissRequest = { viewModel.setShowLanguagePicker(false) },
            confirmButton = {},
            title = { Text("Language") },
            text = { LanguageOptionsContent(viewModel, uiState.selectedLanguage, uiState.suggestedLanguage) }
        )
    }
    if (uiState.showThemePicker) {
        // In the same way, setTheme clears showThemePicker in the update that stores the chosen
        // theme.
        AlertDialog(
            onDismissRequest = { viewModel.setShowThemePicker(false) },
            confirmButton = {},
            title = { Text("Theme") },
            text = { ThemeOptionsContent(viewModel, uiState.theme) }
        )
    }
}

/** The settings screen's top bar: AppScreenContent's piece 19 (the back button and the settings title). */
@Composable
fun SettingsTopBar(navController: NavController) {
    // The cast needs navController to be a NavHostController; any other NavController throws
    // ClassCastException here.
    AppScreenContent(navController as NavHostController, 19).invoke(p_2.of(currentComposer), 0)
}

/** The settings top bar's back icon (AppScreenContent's piece 19). */
@JvmField
val headerIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

/** The settings list: language and theme pickers and log out; loading and load error take its place. */
@Composable
fun SettingsContent(navController: NavController, viewModel: SettingsViewModel, uiState: SettingsUiState, padding: PaddingValues) {
    // The order of the branches matters. isLoading wins over errorMessage, and a refresh sets
    // isLoading and clears errorMessage, so a refresh shows the spinner. A failed save in
    // SettingsViewModel also sets errorMessage, so it too replaces the list with LoadErrorMessage
    // until a refresh clears it.
    when {
        uiState.isLoading -> Column(Modifier.fillMaxSize().padding(padding), Arrangement.Center, Alignment.CenterHorizontally) {
            CircularProgressIndicator()
        }
        // Retry runs ResetAction with kind 3 on the view model; Modifier.padding(padding) keeps
        // the message clear of the top bar.
        uiState.errorMessage != null -> LoadErrorMessage({ ResetAction(viewModel, 3)() }, Modifier.padding(padding))
        else -> Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each picker row shows the string kept in uiState as it is, next to the label.
            SettingsRow(Icons.Filled.Language, "Language", uiState.selectedLanguage, onClick = { ResetAction(viewModel, 5)() })
            SettingsRow(Icons.Filled.Palette, "Theme", uiState.theme, onClick = { ResetAction(viewModel, 4)() })
            // The preference switches (AppearanceContent kind 0 rows); each change is saved.
            AppearanceContent(uiState.pushNotificationsEnabled, { on: Boolean -> viewModel.setPushNotifications(on) }, Icons.Filled.Notifications, "Notifications", null).invoke(currentComposer, 0)
            AppearanceContent(uiState.answererModeActive, { on: Boolean -> viewModel.setAnswererMode(on) }, Icons.Filled.Person, "Answerer mode", null).invoke(currentComposer, 0)
            // Free for chat is read from AppLocale's preferences flow, not from uiState; the ==
            // true check counts a null value as off.
            AppearanceContent(AppLocale.preferencesFlow.collectAsState().value.freeForChat == true, { on: Boolean -> viewModel.setFreeForChat(on) }, Icons.Filled.Forum, "Free for chat", null).invoke(currentComposer, 0)
            // Log out passes the error colour as its tint, which SettingsRow applies to both icon
            // and label.
            SettingsRow(Icons.AutoMirrored.Filled.Logout, "Log out", tint = MaterialTheme.colorScheme.error, onClick = { ResetAction(viewModel, 6)() })
        }
    }
}

/** The language picker's rows: ThemeOptionsContent kind 0 on the screen's state. */
@Composable
fun LanguageOptionsContent(viewModel: SettingsViewModel, selectedLanguage: String, suggestedLanguage: String?) {
    // Collects viewModel.uiState here and passes the State object itself, not a snapshot value, to
    // the ThemeOptionsContent overload.
    ThemeOptionsContent(viewModel, viewModel.uiState.collectAsState(), 0).invoke(currentComposer, 0)
}

/** The theme picker's rows: ThemeOptionsContent kind 1 on the screen's state. */
@Composable
fun ThemeOptionsContent(viewModel: SettingsViewModel, theme: String) {
    ThemeOptionsContent(viewModel, viewModel.uiState.collectAsState(), 1).invoke(currentComposer, 0)
}

/** The logout button's colours, for SettingsContent (Java can't call the mangled buttonColors). */
@Composable
fun errorButtonColors(): ButtonColors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)

/** The logout dialog's button labels (the texts of the dialog's buttons in SettingsScreen), for SettingsContent. */
@JvmField
val cachedLambda4: @Composable RowScope.() -> Unit = { Text("Log out") }

@JvmField
val cachedLambda5: @Composable RowScope.() -> Unit = { Text("Cancel") }
