/*
 * No-argument action that calls a four-argument callback with a featured product's id, a link
 * option, its name and its uid. kind 0 passes null as the link option, and any other kind passes
 * LinkOptions.Reviews; the callback's result is discarded and Unit is returned.
 */
package app.birthday;

import app.catalog.FeaturedProductContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import shop.LinkOptions;

public final class ReviewSubmitAction implements Function0 {
    public final int kind;
    public final Function4 onSubmit;
    public final FeaturedProductContent review;

    public ReviewSubmitAction(Function4 onSubmit, FeaturedProductContent review, int i) {
        this.kind = i;
        this.onSubmit = onSubmit;
        this.review = review;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The product's fields are read from review each time the action runs, not when it
                // is built.
                FeaturedProductContent content = this.review;
                String productId = content.productId;
                String uid = content.uid;
                this.onSubmit.invoke(productId, null, content.productName, uid);
                return Unit.INSTANCE;
            default:
                FeaturedProductContent content2 = this.review;
                String productId2 = content2.productId;
                LinkOptions linkOption = LinkOptions.Reviews;
                String productName = content2.productName;
                String uid2 = content2.uid;
                this.onSubmit.invoke(productId2, linkOption, productName, uid2);
                return Unit.INSTANCE;
        }
    }
}
