package app.bag;

import app.cart.DeliveryOptionsComponent;

/**
 * Command that carries one delivery options component.
 */
public final class BagEventCommand extends ViewModelCommand {
    public final DeliveryOptionsComponent payload;

    public BagEventCommand(DeliveryOptionsComponent payload) {
        this.payload = payload;
    }
}
