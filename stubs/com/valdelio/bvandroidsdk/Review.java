// Stand-in for the product-reviews SDK's review, as the reviews server sends it (see BVSDK).
package com.valdelio.bvandroidsdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
    private List<Photo> photos;
    private Map<String, ContextDataValue> contextDataValues;
    private Date lastModeratedTime;
    private String moderationStatus;
    private Integer totalPositiveFeedbackCount;
    private Integer totalNegativeFeedbackCount;
    private String authorId;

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

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<Badge> getBadgeList() {
        return badges == null ? new ArrayList<>() : new ArrayList<>(badges.values());
    }

    public List<ContextDataValue> getContextDataValueList() {
        return contextDataValues == null ? new ArrayList<>() : new ArrayList<>(contextDataValues.values());
    }

    public Date getLastModeratedDate() {
        return lastModeratedTime;
    }

    public String getModerationStatus() {
        return moderationStatus;
    }

    public int getTotalPositiveFeedbackCount() {
        return totalPositiveFeedbackCount == null ? 0 : totalPositiveFeedbackCount;
    }

    public int getTotalNegativeFeedbackCount() {
        return totalNegativeFeedbackCount == null ? 0 : totalNegativeFeedbackCount;
    }

    public String getAuthorId() {
        return authorId;
    }
}
