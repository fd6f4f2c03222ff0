// Stand-in for the product-reviews SDK's review badge (see BVSDK).
package com.valdelio.bvandroidsdk;

public class Badge {

    public enum Type { Merit, Affiliation, Custom }

    private String id;
    private Type badgeType;

    public String getId() {
        return id;
    }

    public Type getType() {
        return badgeType;
    }
}
