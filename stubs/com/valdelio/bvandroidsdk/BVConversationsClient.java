// Stand-in for the product-reviews SDK's conversations client (see BVSDK): it prepares the display requests the app
// makes, against the reviews server's data/products.json and data/reviews.json, and its feedback submissions.
package com.valdelio.bvandroidsdk;

public final class BVConversationsClient {

    private final BVSDK sdk;

    private BVConversationsClient(BVSDK sdk) {
        this.sdk = sdk;
    }

    public ProductPageCall prepareCall(ProductDisplayPageRequest request) {
        return new ProductPageCall(new LoadCall<>(sdk, "data/products.json", request.parameters, ProductDisplayPageResponse.class));
    }

    public LoadCall<BulkRatingsResponse> prepareCall(BulkRatingsRequest request) {
        return new LoadCall<>(sdk, "data/statistics.json", request.parameters, BulkRatingsResponse.class);
    }

    public LoadCall<ReviewResponse> prepareCall(ReviewsRequest request) {
        return new LoadCall<>(sdk, "data/reviews.json", request.parameters, ReviewResponse.class);
    }

    /** A feedback submission, sent as a POST. */
    public LoadCall<FeedbackSubmissionResponse> prepareCall(FeedbackSubmissionRequest request) {
        return new LoadCall<>(sdk, "POST", "data/submitfeedback.json", request.parameters, FeedbackSubmissionResponse.class);
    }

    /** A product page call: its answer's products carry the reviews that were included with them. */
    public static final class ProductPageCall {
        private final LoadCall<ProductDisplayPageResponse> call;

        ProductPageCall(LoadCall<ProductDisplayPageResponse> call) {
            this.call = call;
        }

        public ProductDisplayPageResponse loadSync() throws BazaarException {
            ProductDisplayPageResponse response = call.loadSync();
            response.attachIncludedReviews();
            return response;
        }

        /** Sends the request on a thread of its own and answers the callback there. */
        public void loadAsync(ConversationsDisplayCallback<? super ProductDisplayPageResponse> callback) {
            LoadCall.answer(this::loadSync, callback);
        }
    }

    public static final class Builder {
        private final BVSDK sdk;

        public Builder(BVSDK sdk) {
            this.sdk = sdk;
        }

        public BVConversationsClient build() {
            return new BVConversationsClient(sdk);
        }
    }
}
