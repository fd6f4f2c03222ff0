// Stand-in for the product-reviews SDK's review, as the reviews server sends it (see BVSDK).
package com.valdelio.bvandroidsdk;

import java.util.Date;
import java.util.Map;

public class Review {

    private String id;
    private String productId;
    private Integer rating;
    private String title;
    private String reviewText;
    private String userNickname;
    private String userLocation;
    private Date submissionTime;
    private Map<String, Badge> badges;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public Date getSubmissionDate() {
        return submissionTime;
    }

    public Map<String, Badge> getBadges() {
        return badges;
    }
}
