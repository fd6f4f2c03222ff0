package o4

import android.content.Context
import android.widget.TextView
import com.alvenia.libs.formui.button.LBAFormButton

/** Shows [text], the screen's string already read in the app's language, in this view. */
fun TextView.translateAndBindText(text: String?) {
    this.text = text
}

/** Gives the form [button] its [text] and whether it can be pressed. */
fun translateAndBindButton(context: Context, button: LBAFormButton, isEnabled: Boolean, text: String?) {
    button.setText(text)
    button.isEnabled = isEnabled
}
