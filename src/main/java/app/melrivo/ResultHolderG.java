/*
 * Holds a ProductListComponent as a DemoChild, in a field set only by the constructor.
 */
package app.melrivo;

import app.listing2.ProductListComponent;

public final class ResultHolderG extends DemoChild {
    public final ProductListComponent payload;

    public ResultHolderG(ProductListComponent productListComponent) {
        this.payload = productListComponent;
    }
}
