/*
 * A no-argument callback that runs one of two actions, chosen from a flag fixed when it is built.
 */
package app.birthday

import app.catalog.FeaturedProductContent
import app.components.BagInfo

class DeferredAction(
    private val isButtonDisabled: Boolean,
    private val onAction: () -> Unit,
    private val onShowBagInfo: (BagInfo) -> Unit,
    private val props: FeaturedProductContent
) : () -> Unit {
    override fun invoke() {
        // When the flag is true, onAction runs. Otherwise the product's availability info goes to
        // onShowBagInfo.
        if (isButtonDisabled) {
            onAction()
        } else {
            onShowBagInfo(props.availabilityInfo)
        }
    }
}
