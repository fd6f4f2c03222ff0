// The personalization SDK's product context (a plain stand-in): the products of the page.
package net.context;

import net.model.ProductItem;

public final class ProductItemList {
    public ProductItem[] items = new ProductItem[0];

    public void setItems(ProductItem[] items) {
        this.items = items;
    }
}
