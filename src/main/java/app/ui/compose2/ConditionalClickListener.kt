package app.ui.compose2

import android.view.View

/** A view's tap listener that runs [onClick] unless [isDisabled]. */
class ConditionalClickListener(private val isDisabled: Boolean, private val onClick: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!isDisabled) onClick()
    }
}
