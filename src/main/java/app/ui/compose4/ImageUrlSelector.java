/*
 * When called with an integer, it compares that value with a threshold to pick one of two url and
 * label pairs. It then reports the choice to the ShopRootState through updateItemQuantity,
 * together with the source, the product id and whether the first pair was chosen.
 */
package app.ui.compose4;

import shop.ShopRootState;
import app.components.ShopProduct;
import app.pdp.PdpContent;

import kotlin.Unit;

public final class ImageUrlSelector implements kotlin.jvm.functions.Function1 {
    public final PdpContent product;
    public final int threshold;
    public final String urlA;
    public final String labelA;
    public final String urlB;
    public final String labelB;
    public final ShopRootState viewModel;
    public final String source;

    public ImageUrlSelector(int threshold, String urlA, String labelA, String urlB, String labelB, ShopRootState viewModel, String source, PdpContent product) {
        this.threshold = threshold;
        this.urlA = urlA;
        this.labelA = labelA;
        this.urlB = urlB;
        this.labelB = labelB;
        this.viewModel = viewModel;
        this.source = source;
        this.product = product;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // The first pair applies once the value reaches the threshold
        boolean z = this.threshold <= intValue;
        // Example: with threshold 3, input 5 selects urlA and labelA and passes true, while input
        // 2 selects urlB and labelB and passes false.
        hm.k pair = z ? new hm.k(this.urlA, this.labelA) : new hm.k(this.urlB, this.labelB);
        String str = (String) pair.a;
        String str2 = (String) pair.b;
        ShopRootState viewModel = this.viewModel;
        ShopProduct shopProduct = this.product.productDetail;
        // When productDetail is null, the id argument is the text "null", because String.valueOf
        // receives a null reference.
        viewModel.updateItemQuantity(this.source, String.valueOf(shopProduct != null ? shopProduct.id : null), str, z, str2);
        return Unit.INSTANCE;
    }

}
