package widgets

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Shared widgets, static as the Java restart lambdas call them. */
object WidgetComposables {
    /** An outlined button labelled [title], in the order the restart lambda hands its arguments (flags and composer first). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun LabeledAction(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, title: String, onClick: () -> Unit) {
        val button: @Composable () -> Unit = {
            OutlinedButton(onClick = onClick, modifier = modifier ?: Modifier) { Text(title) }
        }
        (button as (Composer, Int) -> Unit)(composer, 0)
    }
}
