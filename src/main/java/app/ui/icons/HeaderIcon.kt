package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon in a question card's header, beside the asker. */
fun headerIcon(): ImageVector = Icons.Filled.Person
