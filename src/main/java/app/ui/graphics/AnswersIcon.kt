package app.ui.graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon beside a question card's answer count. */
fun answersIcon(): ImageVector = Icons.Filled.QuestionAnswer
