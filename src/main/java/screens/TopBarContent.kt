package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.dispatch.AppScreenContent
import y0.p_2

/** A route's top bar: AppScreenContent's piece [kind] (23 the support screen's title and back button). */
@Composable
fun TopBarContent(navController: NavController, kind: Int) {
    AppScreenContent(navController as NavHostController, kind).invoke(p_2.of(currentComposer), 0)
}
