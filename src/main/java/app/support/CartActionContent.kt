package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout2.ScreenComponentDelegate
import app.permission.PushNotificationPromptAction
import app.strings.AppStrings
import kotlinx.coroutines.launch

/**
 * The first start's push notifications screen: its texts and its two answers (allow, don't allow; the answer is
 * kept and the location screen follows).
 */
@Composable
fun CartActionContent(component: ScreenComponentDelegate, modifier: Modifier? = null) {
    val strings = AppStrings.current
    // The answers' labels, as the screen's action records them.
    EducationScreen(
        modifier, strings.pushNotificationsLabel(), strings.pushNotificationsPrompt(),
        listOf(true to "Allow", false to "Don't Allow").map { (allow, label) ->
            label to { component.scope.launch { PushNotificationPromptAction(component, allow)() }; Unit }
        },
    )
}

/** One of the first start's education screens: its title, its text and a button for each of its answers. */
@Composable
internal fun EducationScreen(modifier: Modifier?, title: String, text: String, answers: List<Pair<String, () -> Unit>>) {
    Column((modifier ?: Modifier).padding(16.dp)) {
        Text(title)
        Text(text)
        answers.forEach { (label, onClick) -> Button(onClick = onClick) { Text(label) } }
    }
}
