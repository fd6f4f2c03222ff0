// Stand-in for the product-reviews SDK's photo of a review, with the address of its normal size (see BVSDK).
package com.valdelio.bvandroidsdk;

public class Photo {

    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String normalUrl;

        public String getNormalUrl() {
            return normalUrl;
        }
    }
}
