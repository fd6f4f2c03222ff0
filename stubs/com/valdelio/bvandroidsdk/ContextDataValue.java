// Stand-in for the product-reviews SDK's answer of a review's author to one of the review form's questions (see BVSDK).
package com.valdelio.bvandroidsdk;

public class ContextDataValue {

    private String id;
    private String valueLabel;

    public String getId() {
        return id;
    }

    public String getValueLabel() {
        return valueLabel;
    }
}
