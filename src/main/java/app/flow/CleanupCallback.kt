package app.flow

import app.modal.NavigationAction
import app.modal.ShouldLaunchBrowser

/**
 * Shared callback: kind 0 records a browser launch request, kind 1 stores the remaining gift certificate ids and
 * any other kind stores the remaining gift card basket item ids.
 */
public class CleanupCallback(
    private val owner: RootComponentWrapper,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The List<String> casts check only that the value is a List, not its element type. A
     * non-NavigationAction value under kind 0 throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as NavigationAction
                // Other actions leave shouldLaunchBrowser unchanged. This class never resets it to
                // false.
                if (state is ShouldLaunchBrowser) {
                    owner.shouldLaunchBrowser = true
                }
            }

            1 -> {
                owner.userState.value = value as List<String>
            }

            else -> {
                owner.giftIds.value = value as List<String>
            }
        }
    }
}
