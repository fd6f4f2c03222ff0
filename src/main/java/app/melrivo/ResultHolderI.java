/*
 * DemoChild case carrying a ProductDetailComponent, assigned once in the constructor.
 */
package app.melrivo;

import app.demo.ProductDetailComponent;

public final class ResultHolderI extends DemoChild {
    public final ProductDetailComponent payload;

    public ResultHolderI(ProductDetailComponent productDetailComponent) {
        this.payload = productDetailComponent;
    }
}
