package shared

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

/**
 * The support screen's fixed slot contents (app/support/ScreenComponents.kt holds one instance per
 * kind): 14 the sheet's button label, 17 the top bar title, 18 its back icon, 19 and 20 the title
 * and description field labels, 21 the icon of an attachment's remove button.
 */
class ProviderFactory(val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            14 -> Text("Done")
            17 -> Text("Help & Support")
            18 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            19 -> Text("Title")
            20 -> Text("Description")
            else -> Icon(Icons.Filled.Close, contentDescription = "Remove", modifier = Modifier.padding(2.dp), tint = Color.White)
        }
    }
}
