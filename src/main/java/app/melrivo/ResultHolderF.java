/*
 * DemoChild case that holds a ProductDetailComponent2, fixed in its payload at construction.
 */
package app.melrivo;

import app.listing2.ProductDetailComponent2;

public final class ResultHolderF extends DemoChild {
    public final ProductDetailComponent2 payload;

    public ResultHolderF(ProductDetailComponent2 productDetailComponent2) {
        this.payload = productDetailComponent2;
    }
}
