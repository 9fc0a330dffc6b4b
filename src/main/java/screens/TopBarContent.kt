package screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.support.lambdaOne
import app.support.lambdaTwo

/** The support screen's top bar: its title and a back button that leaves the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarContent(navController: NavController, kind: Int) {
    TopAppBar(
        title = { lambdaOne() },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) { lambdaTwo() }
        },
    )
}
