/*
 * DemoChild variant wrapping a ProductDetailComponent2, set once in the constructor.
 */
package app.melrivo;

import app.listing2.ProductDetailComponent2;

public final class ProductDetailComponentState extends DemoChild {
    public final ProductDetailComponent2 state;

    public ProductDetailComponentState(ProductDetailComponent2 state) {
        this.state = state;
    }
}
