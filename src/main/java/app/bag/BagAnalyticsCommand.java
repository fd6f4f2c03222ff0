package app.bag;

import app.listing2.ProductListComponent;

/**
 * Command that carries one product list component.
 */
public final class BagAnalyticsCommand extends ViewModelCommand {
    public final ProductListComponent payload;

    public BagAnalyticsCommand(ProductListComponent payload) {
        this.payload = payload;
    }
}
