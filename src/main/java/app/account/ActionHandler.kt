package app.account

import androidx.compose.runtime.MutableState
import app.snackbar.SnackBarType as ShowEvent
import com.dorsazo.bbw.ui.nativeCommerce.components.Show
import com.dorsazo.bbw.ui.nativeCommerce.components.VisibilityState

class ActionHandler(
    private val fallbackMessage: String,
    private val text: MutableState<String>,
    private val show: MutableState<Pair<VisibilityState, Int>>
) : (ShowEvent, String?) -> Unit {

    override fun invoke(type: ShowEvent, event: String?) {
        // On success the event text is shown, or the fallback message if there is none; a null event
        // on other types becomes the string "null".
        val message = if (type == ShowEvent.SUCCESS) event ?: fallbackMessage else event.toString()
        text.value = message
        // The timestamp makes every event a distinct state value.
        show.value = Pair(Show(type), System.nanoTime().toInt())
    }
}
