/*
 * Reads the loaded questions from items and writes two shared states: a tap stores the question's
 * id in selected and sets open to false, which removes the sheet that open composes. The column
 * scrolls vertically, so a long list stays reachable. With an empty list, only the closing button
 * shows.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network.MyQuestionDto
import app.support.lambdaThree

/**
 * The support screen's question picker sheet: the user's questions, a tap picks one as the
 * ticket's related session and closes the sheet.
 */
@Composable
fun SheetContent(items: MutableState<List<MyQuestionDto>>, selected: MutableState<String?>, open: MutableState<Boolean>, kind: Int) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        // items.value is read during composition, so the list recomposes as the loader fills it.
        for (question in items.value) {
            Text(
                question.body,
                modifier = Modifier.fillMaxWidth().clickable {
                    // The id, not the body, is what the ticket keeps as its related session.
                    selected.value = question.id
                    open.value = false
                }.padding(vertical = 12.dp),
            )
        }
        // Closes without choosing, so selected keeps whatever it held before.
        TextButton(onClick = { open.value = false }) { lambdaThree() }
    }
}
