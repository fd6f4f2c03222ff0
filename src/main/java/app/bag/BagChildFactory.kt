package app.bag

import app.cart.DeliveryOptionsComponent
import app.component2.ComponentContext

/** Makes the child of the bag's stack for a config, on the child's own context. */
object BagChildFactory {
    fun create(root: BagNativeCommerceRootComponent, config: Config, context: ComponentContext): ViewModelCommand = when (config) {
        BagNativeCommerce -> ViewModelOpenCommand(CartComponent(context))
        // No file hands the delivery options arguments or listeners.
        DeliveryOptions -> BagEventCommand(DeliveryOptionsComponent(context, null, null, null))
        // The scent subscription's info page: its back, questions and terms.
        BagScentScriptionInfoPage -> ScentScriptionActionsCommand(ScentScriptionClickAction(root, 3), ScentScriptionClickAction(root, 4), ScentScriptionClickAction(root, 5))
        // No file pushes these (ScentScriptionClickAction kinds 0 to 2) or gives the scent subscription's product list its
        // arguments; the gift card notice's command holds the listed app.flow.RootComponentWrapper.
        GiftCardNotSupport, ScentScriptionPLP ->
            throw IllegalStateException("$config is pushed by no file")
    }
}
