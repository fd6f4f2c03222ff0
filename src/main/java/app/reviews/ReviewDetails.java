/*
 * Holds one review's fields, from text and moderation state to feedback counts, images, labels and
 * badges, with value equality over all thirteen fields. equals, hashCode and toString visit the
 * fields in the same declared order. equals calls equals on each reference field of this instance,
 * so those fields must be non-null when it runs.
 */
package app.reviews;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import dispatch.CameraUtils;

import helpers.ComposerHelper;

import app.consent3.EdgeUtils;

import telemetry2.HashCombiner;

public final class ReviewDetails {

    public final String id;
    public final String title;
    public final String reviewText;
    public final long lastModeratedDate;
    public final String moderationStatus;
    public final ArrayList images;
    /**
     * Map equality ignores insertion order, so two reviews whose labels differ only in order are
     * equal and hash alike, though toString prints each in its own insertion order.
     */
    public final LinkedHashMap reviewLabels;
    public final int rating;
    public final String userNickName;
    public final int positiveFeedbackCount;
    public final int negativeFeedbackCount;
    public final String authorId;
    public final ArrayList badges;

    /**
     * Stores the given list and map references without copying them, so later changes to those
     * objects show through in equality, hashing and toString.
     */
    public ReviewDetails(String id, String title, String reviewText, long lastModeratedDate, String moderationStatus, ArrayList images, LinkedHashMap reviewLabels, int rating, String userNickName, int positiveFeedbackCount, int negativeFeedbackCount, String authorId, ArrayList badges) {
        this.id = id;
        this.title = title;
        this.reviewText = reviewText;
        this.lastModeratedDate = lastModeratedDate;
        this.moderationStatus = moderationStatus;
        this.images = images;
        this.reviewLabels = reviewLabels;
        this.rating = rating;
        this.userNickName = userNickName;
        this.positiveFeedbackCount = positiveFeedbackCount;
        this.negativeFeedbackCount = negativeFeedbackCount;
        this.authorId = authorId;
        this.badges = badges;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewDetails)) return false;
        ReviewDetails that = (ReviewDetails) other;
        if (!this.id.equals(that.id)) return false;
        if (!this.title.equals(that.title)) return false;
        if (!this.reviewText.equals(that.reviewText)) return false;
        if (this.lastModeratedDate != that.lastModeratedDate) return false;
        if (!this.moderationStatus.equals(that.moderationStatus)) return false;
        if (!this.images.equals(that.images)) return false;
        if (!this.reviewLabels.equals(that.reviewLabels)) return false;
        if (this.rating != that.rating) return false;
        if (!this.userNickName.equals(that.userNickName)) return false;
        if (this.positiveFeedbackCount != that.positiveFeedbackCount) return false;
        if (this.negativeFeedbackCount != that.negativeFeedbackCount) return false;
        if (!this.authorId.equals(that.authorId)) return false;
        if (!this.badges.equals(that.badges)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in declared order through the combine helpers with multiplier 31,
        // starting from id's hash times 31, so the result depends on field order as well as on
        // values.
        int statusHash = HashCombiner.combine(ComposerHelper.combineHash(HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, 31, this.title), 31, this.reviewText), 31, this.lastModeratedDate), 31, this.moderationStatus);
        // images and reviewLabels are folded inline: each adds its hash to the running value,
        // which is then multiplied by 31 before the next field.
        int imagesHash = (this.images.hashCode() + statusHash) * 31;
        int labelsHash = (this.reviewLabels.hashCode() + imagesHash) * 31;
        int nickNameHash = HashCombiner.combine(EdgeUtils.hashCombine(this.rating, labelsHash, 31), 31, this.userNickName);
        int positiveHash = EdgeUtils.hashCombine(this.positiveFeedbackCount, nickNameHash, 31);
        int authorHash = HashCombiner.combine(EdgeUtils.hashCombine(this.negativeFeedbackCount, positiveHash, 31), 31, this.authorId);
        // badges' hash is added last with no trailing multiply, so the final term is not scaled by
        // 31.
        return this.badges.hashCode() + authorHash;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order under the label RatingsDetails, and passes badges
        // to CameraUtils.appendList with ")" as the suffix argument.
        StringBuilder sb = new StringBuilder("RatingsDetails(id=");
        sb.append(this.id).append(", title=").append(this.title).append(", reviewText=").append(this.reviewText).append(", lastModeratedDate=").append(this.lastModeratedDate).append(", moderationStatus=").append(this.moderationStatus).append(", images=").append(this.images).append(", reviewLabels=").append(this.reviewLabels).append(", rating=").append(this.rating).append(", userNickName=").append(this.userNickName).append(", positiveFeedbackCount=").append(this.positiveFeedbackCount).append(", negativeFeedbackCount=").append(this.negativeFeedbackCount).append(", authorId=").append(this.authorId).append(", badges=");
        return CameraUtils.appendList(sb, this.badges, ")");
    }
}
