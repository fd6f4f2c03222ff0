/*
 * Click callback for a product's links. The kind decides what goes to the stored two-argument
 * callback: the product id, optionally with LinkOptions.Reviews, or a ProductSection followed by
 * the product. The two constructors take the product and the callback in swapped order, and both
 * fill the fields identically.
 */
package app.compose3;

import app.components.ShopProduct;
import app.modal.ProductSection;
import shop.LinkOptions;

public final class ChipSelector implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ShopProduct item;
    public final kotlin.jvm.functions.Function2 onValueChanged;

    public ChipSelector(ShopProduct shopProduct, kotlin.jvm.functions.Function2 function2, int i) {
        this.kind = i;
        this.item = shopProduct;
        this.onValueChanged = function2;
    }

    public ChipSelector(kotlin.jvm.functions.Function2 function2, ShopProduct shopProduct, int i) {
        this.kind = i;
        this.onValueChanged = function2;
        this.item = shopProduct;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ShopProduct shopProduct = this.item;
                // A null product or id gives String.valueOf(null), so the callback receives the
                // text "null" rather than a null reference.
                this.onValueChanged.invoke(String.valueOf(shopProduct != null ? shopProduct.getId() : null), null);
                return kotlin.Unit.INSTANCE;
            case 1:
                ShopProduct shopProduct2 = this.item;
                // Kind 1 calls nothing at all when the product or its id is null.
                if (shopProduct2 != null) {
                    String id = shopProduct2.getId();
                    if (id != null) {
                        LinkOptions linkOptions = LinkOptions.Reviews;
                        this.onValueChanged.invoke(id, linkOptions);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                this.onValueChanged.invoke(ProductSection.REVIEWS, this.item);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.onValueChanged.invoke(ProductSection.FRAGRANCE, this.item);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.onValueChanged.invoke(ProductSection.OVERVIEW, this.item);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.onValueChanged.invoke(ProductSection.USAGE, this.item);
                return kotlin.Unit.INSTANCE;
            // Any kind above 5, and any negative kind, opens the ingredients section.
            default:
                this.onValueChanged.invoke(ProductSection.INGREDIENTS, this.item);
                return kotlin.Unit.INSTANCE;
        }
    }
}
