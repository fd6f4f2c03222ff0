package callbacks

import androidx.activity.OnBackPressedCallback

/** A back press callback, enabled or not at first, that hands each back press to [onBackPressed] with itself. */
class BackPressedCallback(
    enabled: Boolean,
    private val onBackPressed: (BackPressedCallback) -> Unit,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBackPressed(this)
}
