/*
 * Routes one callback value to one of two actions. Variants 0 and 1 choose by a Boolean, and
 * variants 2 and 3 run primaryAction and then may close a DismissibleScope. Any other variant
 * chooses by a link string.
 */
package app.compose3

import app.dialog.DismissibleScope

class NavigationCallback(
    val primaryAction: () -> Any?,
    val secondaryAction: (() -> Any?)?,
    // Selects which callback behaviour this instance implements.
    val variant: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                if (value as Boolean) {
                    primaryAction.invoke()
                } else {
                    // A false value requires secondaryAction, because when it is null the !!
                    // throws a NullPointerException.
                    secondaryAction!!.invoke()
                }
            }
            1 -> {
                if (value as Boolean) {
                    primaryAction.invoke()
                } else {
                    secondaryAction!!.invoke()
                }
            }
            2 -> {
                val scope = value as DismissibleScope
                // primaryAction runs before the close check, so the check sees any effect it had.
                primaryAction.invoke()
                val shouldClose = secondaryAction
                // Without a check callback the scope always closes.
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    scope.close()
                }
            }
            3 -> {
                val scope = value as DismissibleScope
                primaryAction.invoke()
                val shouldClose = secondaryAction
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    scope.close()
                }
            }
            else -> {
                val link = value as String
                // Only the exact strings "faq" and "terms" trigger an action, and any other link
                // is ignored.
                if (link == "faq") {
                    primaryAction.invoke()
                } else if (link == "terms") {
                    secondaryAction!!.invoke()
                }
            }
        }
    }
}
